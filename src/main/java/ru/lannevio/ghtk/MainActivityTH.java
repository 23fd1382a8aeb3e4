/*
 * Fetches a notices page over HTTP on a background thread and shows its text as a vertical stack
 * of TextViews. onCreate calls loadNotices, which starts one MyTask. doInBackground stores the
 * page text, or a fixed error message, in body. onPostExecute then runs on the main thread, splits
 * body into pieces and appends one view per piece to the HUI layout.
 */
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

    /**
     * Counts started loads. loadNotices only starts a task while this is 0, and nothing resets it,
     * so each activity instance runs at most one fetch.
     */
    int loads = 0;
    LinearLayout list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);

        loadNotices();
    }

    public void loadNotices(){
        if (loads<1){
            loads++;
            MyTask mt = new MyTask();
            mt.execute();
        }

    }
    class MyTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written by doInBackground and read by onPostExecute. AsyncTask runs these two steps in
         * that order, so body is set before it is split.
         */
        String body;
        @Override
        protected Void doInBackground(Void... params) {
            Document doc = null;
            try {
                // The URL comes from the notices.url system property, or a built-in default when
                // that is absent. An IOException is caught and leaves doc null, which selects the
                // error text below.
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
            // Splits on the literal word split. For example, "A split B" gives "A " and " B". Text
            // without that word gives one element holding everything, so an error message still
            // shows as a single notice.
            String[] notices = body.split("split");
            for (int i = 0; i != notices.length; i++){
                TextView notice = new TextView(getApplicationContext());
                notice.setText(notices[i]);
                notice.setPadding(0, 50, 0,0);
                notice.setTextColor(getResources().getColor(R.color.menu));
                list = (LinearLayout) findViewById(R.id.HUI);
                list.addView(notice);
            }

        }
    }

}
