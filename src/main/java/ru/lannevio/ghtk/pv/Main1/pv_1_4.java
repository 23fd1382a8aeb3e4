/*
 * Reads one day's lessons from a MySQL schedule table and displays them in eight TextViews.
 * onCreate starts MyTask. Its doInBackground opens a JDBC connection, selects from rasp_couple_1p
 * and parks the connection, statement and result set in the activity's fields. Its onPostExecute
 * runs on the main thread, turns the first row's rasp_couple_ht_1 to _8 columns into numbered
 * lesson lines and then closes all three JDBC objects. The shared fields are the only link between
 * the two steps.
 */
package ru.lannevio.ghtk.pv.Main1;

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

public class pv_1_4 extends AppCompatActivity {

    public final String TAG = "LOGGING: ";
    /**
     * Assigned on the background thread and used and closed on the main thread in onPostExecute;
     * each remains null if creation never happened.
     */
    Connection connection = null;
    Statement statement = null;
    ResultSet rs = null;
    MyTask mt;
    TextView text1, text2, text3, text4, text5, text6, text7, text8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_4);

        // Executing before the lookups is fine because onPostExecute waits in the main thread's
        // queue until onCreate returns.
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
                Class.forName("com.mysql.jdbc.Driver");

                connection = DriverManager.getConnection
                        ("jdbc:mysql://db.example:3306/schedule_db", System.getProperty("db.user"), System.getProperty("db.password"));

                String SQL = "select * from rasp_couple_1p";

                statement = connection.createStatement();
                rs = statement.executeQuery(SQL);

            } catch (Exception e) {
                // Any exception is logged and swallowed, so onPostExecute runs with partial state.
                // For example, a failed executeQuery leaves rs null but connection open until the
                // finally block closes it.
                Log.e(TAG, "Ошибка загрузки базы: ", e);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // rs stays null when the query failed
                if (rs != null && rs.next()) {

                    rs.getNString(1);

                    // Values come from the first row only; extra rows are discarded when rs is
                    // closed.
                    String text01 = rs.getString("rasp_couple_ht_1");
                    String text02 = rs.getString("rasp_couple_ht_2");
                    String text03 = rs.getString("rasp_couple_ht_3");
                    String text04 = rs.getString("rasp_couple_ht_4");
                    String text05 = rs.getString("rasp_couple_ht_5");
                    String text06 = rs.getString("rasp_couple_ht_6");
                    String text07 = rs.getString("rasp_couple_ht_7");
                    String text08 = rs.getString("rasp_couple_ht_8");

                    // A NULL column is concatenated as the text null, giving e.g. "Урок 7: null".
                    String line1 = "Урок 1: " + text01;
                    String line2 = "Урок 2: " + text02;
                    String line3 = "Урок 3: " + text03;
                    String line4 = "Урок 4: " + text04;
                    String line5 = "Урок 5: " + text05;
                    String line6 = "Урок 6: " + text06;
                    String line7 = "Урок 7: " + text07;
                    String line8 = "Урок 8: " + text08;

                    text1.setText(line1);
                    text2.setText(line2);
                    text3.setText(line3);
                    text4.setText(line4);
                    text5.setText(line5);
                    text6.setText(line6);
                    text7.setText(line7);
                    text8.setText(line8);

                }

            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Runs whether a row was shown or not, releasing the result set, statement and
                    // connection in reverse order of creation.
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
