/*
 * Day menu for activity_main3. Each of six day buttons opens its own schedule screen, with Monday
 * to Saturday mapped in order to top_3_1 through top_3_6.
 */
package ru.lannevio.ghtk.top.Main3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;

public class Maintop3 extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
    }

    /**
     * The method is public and takes one View parameter, the shape a layout onClick attribute
     * calls. The clicked view's id picks the case, and each case starts a single explicit Intent
     * for one class.
     */
    public void OnClicker(View view){
        switch (view.getId()) {

            case R.id.Monday:
                Intent intent2 = new Intent (this, top_3_1.class);
                startActivity(intent2);
                break;

            case R.id.Tuesday:
                Intent intent3 = new Intent (this, top_3_2.class);
                startActivity(intent3);
                break;

            case R.id.Wednesday:
                Intent intent4 = new Intent (this, top_3_3.class);
                startActivity(intent4);
                break;

            case R.id.Thursday:
                Intent intent5 = new Intent (this, top_3_4.class);
                startActivity(intent5);
                break;

            case R.id.Friday:
                Intent intent6 = new Intent (this, top_3_5.class);
                startActivity(intent6);
                break;

            case R.id.Saturday:
                Intent intent7 = new Intent (this, top_3_6.class);
                startActivity(intent7);
                break;

            // Clicks from views with any other id are ignored.
            default: break;

        }
    }


}
