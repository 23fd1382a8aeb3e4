/*
 * Entry menu built from activity_tm. OnClicker sends each of three button ids to Mainst1, Mainst2
 * or Mainst3. Mainst1 in turn opens the per-day schedule screens, which gives a two-level menu.
 */
package ru.lannevio.ghtk.st;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;
import ru.lannevio.ghtk.st.Main1.Mainst1;
import ru.lannevio.ghtk.st.Main2.Mainst2;
import ru.lannevio.ghtk.st.Main3.Mainst3;

public class MainActivityst extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tm);
    }

    public void  OnClicker(View target) {
        Intent intent;
        // The clicked view's id selects the target. Any other id falls to default and starts
        // nothing.
        switch (target.getId()){
            case R.id.activity_ks:
                intent = new Intent(this, Mainst1.class);
                startActivity(intent);
                break;
            case R.id.activity_ks2:
                intent = new Intent(this, Mainst2.class);
                startActivity(intent);
                break;
            case R.id.activity_ks3:
                intent = new Intent(this, Mainst3.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
