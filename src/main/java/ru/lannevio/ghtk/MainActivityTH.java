package ru.lannevio.ghtk;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MainActivityTH extends AppCompatActivity {

    int q = 0;
    LinearLayout r1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);

        Bombommatherfucker();
    }

    public void Bombommatherfucker(){
        if (q<1){
            q++;
            MyTask mt = new MyTask();
            mt.execute();
        }

    }
    class MyTask extends AsyncTask<Void, Void, Void> {
        String body;
        @Override
        protected Void doInBackground(Void... params) {
            Document doc = null;
            try {
                doc = Jsoup.connect(System.getProperty("notices.url", "http://203.0.113.10/android/index.php")).get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (doc != null) {
                body = doc.text();
            } else {
                body = "Ошибка: Нет Соединения с MySQL.";
            }
                return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            String[] aT2 = body.split("split");
            for (int i = 0; i != aT2.length; i++){
                TextView t1 = new TextView(getApplicationContext());
                t1.setText(aT2[i]);
                t1.setPadding(0, 50, 0,0);
                t1.setTextColor(getResources().getColor(R.color.menu));
                r1 = (LinearLayout) findViewById(R.id.HUI);
                r1.addView(t1);
            }

        }
    }

}
