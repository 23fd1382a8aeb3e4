/*
 * Entry screen for this section: it shows activity_p and, when one of two views is clicked, opens
 * either Mainpa1 or Mainpa2.
 */
package ru.lannevio.ghtk.pa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;
import ru.lannevio.ghtk.pa.Main1.Mainpa1;
import ru.lannevio.ghtk.pa.Main2.Mainpa2;

public class MainActivitypa extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p);
    }

    /**
     * Starts the activity that matches the clicked view's id. Any id other than activity_ks or
     * activity_ks2 matches no case, so the click starts nothing.
     */
    public void OnClicker(View view){
        switch (view.getId()){
            case R.id.activity_ks:
                Intent intent = new Intent(this, Mainpa1.class);
                startActivity(intent);
                break;
            case R.id.activity_ks2:
                Intent intent1 = new Intent(this, Mainpa2.class);
                startActivity(intent1);
                break;
        }
    }
}
