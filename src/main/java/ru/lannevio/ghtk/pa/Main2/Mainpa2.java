/*
 * Shows a menu of day buttons and starts one of six timetable activities for the tapped day; it
 * keeps no state of its own.
 */
package ru.lannevio.ghtk.pa.Main2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;

public class Mainpa2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same activity_main3 layout as Mainks2, so its buttons carry the Monday to Saturday
        // ids used below.
        setContentView(R.layout.activity_main3);
    }
    /**
     * Maps each day button id to the activity pa_2_1 through pa_2_6, in weekday order; an unlisted
     * id does nothing.
     */
    public void OnClicker(View view){
        switch (view.getId()){
            case R.id.Monday:
                // An explicit Intent names the target class directly, so no intent filter is
                // needed to resolve it.
                Intent intent = new Intent(this, pa_2_1.class);
                startActivity(intent);
                break;
            case R.id.Tuesday:
                Intent intent1 = new Intent(this, pa_2_2.class);
                startActivity(intent1);
                break;
            case R.id.Wednesday:
                Intent intent2 = new Intent(this, pa_2_3.class);
                startActivity(intent2);
                break;
            case R.id.Thursday:
                Intent intent3 = new Intent(this, pa_2_4.class);
                startActivity(intent3);
                break;
            case R.id.Friday:
                Intent intent4 = new Intent(this, pa_2_5.class);
                startActivity(intent4);
                break;
            case R.id.Saturday:
                Intent intent5 = new Intent(this, pa_2_6.class);
                startActivity(intent5);
                break;
        }
    }
}
