/*
 * Shows a set of day buttons and opens a separate schedule screen for whichever one is pressed.
 * OnClicker compares the clicked view's id against six layout ids and starts the matching activity
 * with an explicit Intent. Each of those screens then loads its own data.
 */
package ru.lannevio.ghtk.pv.Main1;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;

public class Mainpv1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
    }

    /**
     * A view id that matches none of the six cases drops out of the switch and starts nothing, so
     * a new button needs its own case here.
     */
    public void OnClicker(View v){
        switch (v.getId()){
            case R.id.Monday:
                Intent intent = new Intent(this,pv_1_1.class);
                startActivity(intent);
                break;
            case R.id.Tuesday:
                Intent intent2 = new Intent(this,pv_1_2.class);
                startActivity(intent2);
                break;
            case R.id.Wednesday:
                Intent intent3 = new Intent(this,pv_1_3.class);
                startActivity(intent3);
                break;
            case R.id.Thursday:
                Intent intent4 = new Intent(this,pv_1_4.class);
                startActivity(intent4);
                break;
            case R.id.Friday:
                Intent intent5 = new Intent(this,pv_1_5.class);
                startActivity(intent5);
                break;
            case R.id.Saturday:
                Intent intent6 = new Intent(this,pv_1_6.class);
                startActivity(intent6);
                break;

        }
    }
}
