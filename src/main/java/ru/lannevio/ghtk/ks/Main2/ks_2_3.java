/*
 * Fills eight text views on a screen from one row of a MySQL table. onCreate starts a MyTask,
 * whose doInBackground opens the JDBC connection and runs the query on a worker thread, leaving
 * connection, statement and rs in activity fields. onPostExecute then runs on the main thread,
 * reads the rasp_couple_sr_1 to rasp_couple_sr_8 columns of the first row into text1 to text8, and
 * closes all three JDBC objects. The fields are the only link between the two halves; AsyncTask
 * runs onPostExecute only after doInBackground returns.
 */
package ru.lannevio.ghtk.ks.Main2;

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

public class ks_2_3 extends AppCompatActivity {

    MyTask mt;
    public final String TAG = "LOGGING: ";

    TextView text1, text2, text3, text4, text5, text6, text7, text8;

    /**
     * Written on the background thread in doInBackground and read on the main thread in
     * onPostExecute, which closes them.
     */
    Connection connection = null;
    Statement statement = null;
    ResultSet rs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_3);
        // The task starts before the views are looked up. This works because onPostExecute is
        // posted to the main thread and cannot run until onCreate has returned and all eight
        // fields are set.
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
                // Loading the driver class registers it with DriverManager, so the jdbc:mysql URL
                // below can be resolved.
                Class.forName("com.mysql.jdbc.Driver");
                // User and password come from the JVM system properties db.user and db.password;
                // when either is unset, null is passed.
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db", System.getProperty("db.user"), System.getProperty("db.password"));
                // The query returns every row of the table, but onPostExecute reads only the
                // first.
                String Query = "select * from rasp_couple_2ks";
                statement = connection.createStatement();
                rs = statement.executeQuery(Query);
            } catch (Exception e) {
                // Any failure lands here: a missing driver, a failed connection or a failed query.
                // Fields set before the failure keep their values, so connection can be open while
                // rs stays null.
                Log.e(TAG, "Ошибка загрузки базы: ", e);
                e.printStackTrace();
            }
            return null;
        }
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // rs stays null when loading failed
                if (rs != null && rs.next()) {
                    rs.getNString(1);
                    String Urok1_sr = rs.getString("rasp_couple_sr_1");
                    String Urok2_sr = rs.getString("rasp_couple_sr_2");
                    String Urok3_sr = rs.getString("rasp_couple_sr_3");
                    String Urok4_sr = rs.getString("rasp_couple_sr_4");
                    String Urok5_sr = rs.getString("rasp_couple_sr_5");
                    String Urok6_sr = rs.getString("rasp_couple_sr_6");
                    String Urok7_sr = rs.getString("rasp_couple_sr_7");
                    String Urok8_sr = rs.getString("rasp_couple_sr_8");
                    // A column value "X" becomes "Урок 1: X"; a SQL NULL, which getString returns
                    // as null, becomes "Урок 1: null".
                    String urok1_sr = "Урок 1: " + Urok1_sr;
                    String urok2_sr = "Урок 2: " + Urok2_sr;
                    String urok3_sr = "Урок 3: " + Urok3_sr;
                    String urok4_sr = "Урок 4: " + Urok4_sr;
                    String urok5_sr = "Урок 5: " + Urok5_sr;
                    String urok6_sr = "Урок 6: " + Urok6_sr;
                    String urok7_sr = "Урок 7: " + Urok7_sr;
                    String urok8_sr = "Урок 8: " + Urok8_sr;
                    text1.setText(urok1_sr);
                    text2.setText(urok2_sr);
                    text3.setText(urok3_sr);
                    text4.setText(urok4_sr);
                    text5.setText(urok5_sr);
                    text6.setText(urok6_sr);
                    text7.setText(urok7_sr);
                    text8.setText(urok8_sr);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closed in reverse order of creation, and only those objects that
                    // doInBackground managed to set.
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
