/*
 * Shows a day menu and, on a tap, opens the schedule activity for that day. OnClicker switches on
 * the tapped view's id and starts one of six activities, ks_4_1 to ks_4_6, with an explicit
 * Intent.
 */
package ru.lannevio.ghtk.ks.Main4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;

public class Mainks4 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
    }

    /**
     * Public with a single View parameter, the signature a layout onClick attribute calls; ids
     * other than the six listed match no case and nothing happens.
     */
    public void OnClicker(View view){
        switch (view.getId() ) {
            case R.id.Monday: {
                // Monday opens ks_4_1 and each later day opens the next class, through Saturday
                // opening ks_4_6.
                Intent intent = new Intent(this, ks_4_1.class);
                startActivity(intent);
                break;
            }
            case R.id.Tuesday: {
                Intent intent = new Intent(this, ks_4_2.class);
                startActivity(intent);
                break;
            }
            case R.id.Wednesday: {
                Intent intent = new Intent(this, ks_4_3.class);
                startActivity(intent);
                break;
            }
            case R.id.Thursday: {
                Intent intent = new Intent(this, ks_4_4.class);
                startActivity(intent);
                break;
            }
            case R.id.Friday: {
                Intent intent = new Intent(this, ks_4_5.class);
                startActivity(intent);
                break;
            }
            case R.id.Saturday : {
                Intent intent = new Intent(this, ks_4_6.class);
                startActivity(intent);
                break;
            }
        }
    }
}
