/*
 * Weekly menu screen. A tap on one of six day buttons opens the matching schedule activity: Monday
 * through Saturday map to pv_2_1 through pv_2_6.
 */
package ru.lannevio.ghtk.pv.Main2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;

/**
 * Holds no state; all behaviour is the id-to-activity switch in OnClicker.
 */
public class Mainpv2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

    }

    // Нажатие на дни недели
    public void OnClicker(View v) {
        // Dispatches on the clicked view's id. Each case builds an explicit Intent for one
        // activity class and starts it on top of this screen.
        switch (v.getId()) {
            case R.id.Monday:
                Intent Monday = new Intent(this, pv_2_1.class);
                startActivity(Monday);
                break;

            case R.id.Tuesday:
                Intent Tuesday = new Intent(this, pv_2_2.class);
                startActivity(Tuesday);
                break;

            case R.id.Wednesday:
                Intent Wednesday = new Intent(this, pv_2_3.class);
                startActivity(Wednesday);
                break;

            case R.id.Thursday:
                Intent Thursday = new Intent(this, pv_2_4.class);
                startActivity(Thursday);
                break;

            case R.id.Friday:
                Intent Friday = new Intent(this, pv_2_5.class);
                startActivity(Friday);
                break;

            case R.id.Saturday:
                Intent Saturday = new Intent(this, pv_2_6.class);
                startActivity(Saturday);
                break;

            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
