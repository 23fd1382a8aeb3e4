/*
 * Shows the start screen and sends each button tap through one shared click handler to a separate
 * activity; the screen itself holds no state.
 */
package ru.lannevio.ghtk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.ks.MainActivityks;
import ru.lannevio.ghtk.pa.MainActivitypa;
import ru.lannevio.ghtk.pv.MainActivitypv;
import ru.lannevio.ghtk.st.MainActivityst;
import ru.lannevio.ghtk.top.Main3.Maintop3;

/**
 * Launcher: one button a section, each opening that section's course menu, and one for the
 * notices page.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No click listener is set in code, so OnClicker is reached only if the layout wires it to
        // the buttons, which is why it stays public and takes a single View.
        setContentView(R.layout.activity_main);
    }

    /**
     * Picks the target by the tapped view's id. Each case builds an explicit Intent for one
     * activity class and starts it on top of this screen. An id not listed matches no case and the
     * tap does nothing.
     */
    public void OnClicker(View view) {
        switch (view.getId()){
            case R.id.ks:
                Intent intent2 = new Intent(this, MainActivityks.class);
                startActivity(intent2);
                break;
            case R.id.pv:
                Intent intent3 = new Intent(this, MainActivitypv.class);
                startActivity(intent3);
                break;
            case R.id.pa:
                Intent intent4 = new Intent(this, MainActivitypa.class);
                startActivity(intent4);
                break;
            case R.id.st:
                Intent intent5 = new Intent(this, MainActivityst.class);
                startActivity(intent5);
                break;
            case R.id.top:
                Intent intent6 = new Intent(this, Maintop3.class);
                startActivity(intent6);
                break;
            case R.id.th:
                Intent intent7 = new Intent(this, MainActivityTH.class);
                startActivity(intent7);
                break;
        }
    }
}
