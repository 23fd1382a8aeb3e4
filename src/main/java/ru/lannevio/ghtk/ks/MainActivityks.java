/*
 * Top-level menu that opens one of four sub-menus. OnClicker picks the activity by the clicked
 * view's id: activity_ks through activity_ks4 start Mainks1 through Mainks4, and any other id
 * starts nothing.
 */
package ru.lannevio.ghtk.ks;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;
import ru.lannevio.ghtk.ks.Main1.Mainks1;
import ru.lannevio.ghtk.ks.Main2.Mainks2;
import ru.lannevio.ghtk.ks.Main3.Mainks3;
import ru.lannevio.ghtk.ks.Main4.Mainks4;

public class MainActivityks extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
    }

    /**
     * Each case builds an explicit Intent naming the target class and starts it from this
     * activity. Ids outside the four cases fall through the switch without any effect.
     */
    public void OnClicker(View view) {
        switch (view.getId()){
            case R.id.activity_ks:
                Intent intent2 = new Intent(this, Mainks1.class);
                startActivity(intent2);
                break;
            case R.id.activity_ks2:
                Intent intent3 = new Intent(this, Mainks2.class);
                startActivity(intent3);
                break;
            case R.id.activity_ks3:
                Intent intent4 = new Intent(this, Mainks3.class);
                startActivity(intent4);
                break;
            case R.id.activity_ks4:
                Intent intent5 = new Intent(this, Mainks4.class);
                startActivity(intent5);
                break;
        }
    }

}
