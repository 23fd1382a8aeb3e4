/*
 * Opens one of six per-day screens from a single click handler. The activity shows activity_main3,
 * and OnClicker maps the clicked view's id to the activity class for that day, starting it with an
 * explicit Intent.
 */
package ru.lannevio.ghtk.st.Main3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;

public class Mainst3 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
    }

    /**
     * Dispatches on the clicked view's id: Monday through Saturday start st_3_1 through st_3_6, in
     * that order, each with a fresh explicit Intent. Any other id matches no case and does
     * nothing. A new day button therefore needs both a layout id and a case here. The View
     * parameter is used only for its id.
     */
    public void OnClicker(View v){
        switch (v.getId()){
            case R.id.Monday:
                Intent intent2 = new Intent(this, st_3_1.class);
                startActivity(intent2);
                break;
            case R.id.Tuesday:
                Intent intent3 = new Intent(this, st_3_2.class);
                startActivity(intent3);
                break;
            case R.id.Wednesday:
                Intent intent4 = new Intent(this, st_3_3.class);
                startActivity(intent4);
                break;
            case R.id.Thursday:
                Intent intent5 = new Intent(this, st_3_4.class);
                startActivity(intent5);
                break;
            case R.id.Friday:
                Intent intent6 = new Intent(this, st_3_5.class);
                startActivity(intent6);
                break;
            case R.id.Saturday:
                Intent intent7 = new Intent(this, st_3_6.class);
                startActivity(intent7);
                break;
        }
    }
}
