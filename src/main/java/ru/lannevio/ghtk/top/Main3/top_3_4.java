/*
 * Shows one timetable screen: onCreate inflates activity_rasp_4 and starts MyTask. MyTask's
 * doInBackground queries the rasp_couple_3top table over JDBC off the main thread. Its
 * onPostExecute writes the first row's eight rasp_couple_ht_N columns into text1 to text8. The
 * connection, statement and result set are activity fields that the worker thread sets and the
 * main thread reads and closes once the query step has finished.
 */
package ru.lannevio.ghtk.top.Main3;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import ru.lannevio.ghtk.R;

public class top_3_4 extends AppCompatActivity {
    MyTask mt;
    /**
     * These three stay null if the step that would set them throws, and the null checks in
     * onPostExecute depend on that.
     */
    Connection connection = null;
    Statement statement = null;
    ResultSet rs = null;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;
    TextView text7;
    TextView text8;
    public final String TAG = "LOGGING: ";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_4);
        // Starting the task before the views are looked up still works: onPostExecute runs on the
        // main thread, which cannot run it until onCreate has returned and the TextView fields are
        // set.
        mt = new MyTask();
        mt.execute();
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);
        text4 = (TextView) findViewById(R.id.text4);
        text5 = (TextView) findViewById(R.id.text5);
        text6 = (TextView) findViewById(R.id.text6);
        text7 = (TextView) findViewById(R.id.text7);
        text8 = (TextView) findViewById(R.id.text8);
    }
    class MyTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            try {
                // Loads the MySQL driver class so DriverManager can resolve the jdbc:mysql URL.
                Class.forName("com.mysql.jdbc.Driver");
                // The login comes from the db.user and db.password system properties.
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db", System.getProperty("db.user"), System.getProperty("db.password"));
                String query1 = "select * from rasp_couple_3top";
                statement = connection.createStatement();
                rs = statement.executeQuery(query1);
            } catch (Exception e) {
                Log.e(TAG, "Ошибка загрузки базы: ", e);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Only the first row is read; if there is none, or loading failed, the labels keep
            // their layout text.
            try {
                // rs stays null when loading failed
                if (rs != null && rs.next())
                {
                    rs.getNString(1);
                    String lesson_1 = rs.getString("rasp_couple_ht_1");
                    String lesson_2 = rs.getString("rasp_couple_ht_2");
                    String lesson_3 = rs.getString("rasp_couple_ht_3");
                    String lesson_4 = rs.getString("rasp_couple_ht_4");
                    String lesson_5 = rs.getString("rasp_couple_ht_5");
                    String lesson_6 = rs.getString("rasp_couple_ht_6");
                    String lesson_7 = rs.getString("rasp_couple_ht_7");
                    String lesson_8 = rs.getString("rasp_couple_ht_8");
                    // A SQL NULL column gives the text "null" after the prefix, for example "Урок
                    // 1: null".
                    String s1 = "Урок 1: " + lesson_1;
                    String s2 = "Урок 2: " + lesson_2;
                    String s3 = "Урок 3: " + lesson_3;
                    String s4 = "Урок 4: " + lesson_4;
                    String s5 = "Урок 5: " + lesson_5;
                    String s6 = "Урок 6: " + lesson_6;
                    String s7 = "Урок 7: " + lesson_7;
                    String s8 = "Урок 8: " + lesson_8;
                    text1.setText(s1);
                    text2.setText(s2);
                    text3.setText(s3);
                    text4.setText(s4);
                    text5.setText(s5);
                    text6.setText(s6);
                    text7.setText(s7);
                    text8.setText(s8);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (rs != null) rs.close();
                    if (statement != null) statement.close();
                    if (connection != null) connection.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
