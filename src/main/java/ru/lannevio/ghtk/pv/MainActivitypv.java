/*
 * Entry screen for two schedule menus: OnClicker starts Mainpv1 for the activity_ks view and
 * Mainpv2 for activity_ks2.
 */
package ru.lannevio.ghtk.pv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;
import ru.lannevio.ghtk.pv.Main1.Mainpv1;
import ru.lannevio.ghtk.pv.Main2.Mainpv2;

public class MainActivitypv extends AppCompatActivity {

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p);

       }

    /**
     * Any other view id matches no case and starts nothing.
     */
    public void OnClicker(View v){
        switch (v.getId()) {
            case R.id.activity_ks:
                Intent intent = new Intent(this, Mainpv1.class);
                startActivity(intent);
                break;
            case R.id.activity_ks2:
                Intent intent2 = new Intent(this, Mainpv2.class);
                startActivity(intent2);
                break;



        }
    }
    }
