/*
 * Shows the menu layout activity_main3 and turns a tap on one of six buttons into a launch of the
 * matching activity, st_1_1 through st_1_6. It keeps no state between taps.
 */
package ru.lannevio.ghtk.st.Main1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;

public class Mainst1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
    }

    /**
     * A public void method that takes a View is the form Android needs for a handler named in a
     * layout onClick attribute. target.getId() picks the destination. An id outside the six cases
     * falls to default and starts nothing.
     */
    public void  OnClicker(View target) {
        Intent intent;
        switch (target.getId()){
            case R.id.Monday:
                intent = new Intent(this, st_1_1.class);
                startActivity(intent);
                break;
            case R.id.Tuesday:
                intent = new Intent(this, st_1_2.class);
                startActivity(intent);
                break;
            case R.id.Wednesday:
                intent = new Intent(this, st_1_3.class);
                startActivity(intent);
                break;
            case R.id.Thursday:
                intent = new Intent(this, st_1_4.class);
                startActivity(intent);
                break;
            case R.id.Friday:
                intent = new Intent(this, st_1_5.class);
                startActivity(intent);
                break;
            case R.id.Saturday:
                intent = new Intent(this, st_1_6.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
