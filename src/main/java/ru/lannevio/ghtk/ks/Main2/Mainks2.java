/*
 * Shows a menu of day buttons and opens one of six timetable screens, ks_2_1 through ks_2_6, for
 * the tapped day; it keeps no state.
 */
package ru.lannevio.ghtk.ks.Main2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;

public class Mainks2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_main3 layout must give its day buttons the ids matched in OnClicker.
        setContentView(R.layout.activity_main3);
    }
    /**
     * Maps the Monday to Saturday button ids, in that order, to ks_2_1 through ks_2_6 using
     * explicit Intents. A view with any other id is ignored.
     */
    public void OnClicker(View view) {
        switch (view.getId()){
            case R.id.Monday:
                Intent intent2 = new Intent(this, ks_2_1.class);
                startActivity(intent2);
                break;
            case R.id.Tuesday:
                Intent intent3 = new Intent(this, ks_2_2.class);
                startActivity(intent3);
                break;
            case R.id.Wednesday:
                Intent intent4 = new Intent(this, ks_2_3.class);
                startActivity(intent4);
                break;
            case R.id.Thursday:
                Intent intent5 = new Intent(this, ks_2_4.class);
                startActivity(intent5);
                break;
            case R.id.Friday:
                Intent intent6 = new Intent(this, ks_2_5.class);
                startActivity(intent6);
                break;
            case R.id.Saturday:
                Intent intent7 = new Intent(this, ks_2_6.class);
                startActivity(intent7);
                break;
        }
    }
}
