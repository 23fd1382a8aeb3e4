/*
 * Loads and shows one day's timetable in activity_rasp_4. MyTask opens a MySQL connection and runs
 * the rasp_couple_1pr query in doInBackground. onPostExecute, on the main thread, puts the first
 * row's rasp_couple_ht_1 to rasp_couple_ht_8 values into eight TextViews and then releases the
 * result set, statement and connection. The task reaches all of this through the outer activity's
 * fields.
 */
package ru.lannevio.ghtk.pa.Main1;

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

public class pa_1_4 extends AppCompatActivity {

    /**
     * Eight lesson-slot views; textN shows the column suffixed _N.
     */
    TextView text1, text2, text3, text4, text5, text6, text7, text8;

    public final String TAG = "LOGGING: ";
    /**
     * Filled in by doInBackground, then used and closed by onPostExecute. AsyncTask makes the
     * background writes visible to the later step.
     */
    Connection connection = null;
    Statement statement = null;
    ResultSet rs = null;
    MyTask mt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_4);
        mt = new MyTask();
        // Executing before findViewById still leaves the views ready in time. onPostExecute cannot
        // run on the main thread while onCreate is still executing there.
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
            // Every exception type is caught here and logged. If the query never completed, rs
            // stays null, the display step is skipped, and cleanup still runs.
            try {
                Class.forName("com.mysql.jdbc.Driver");// MySQL database connection
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db", System.getProperty("db.user"), System.getProperty("db.password"));
                String query = "select * from rasp_couple_1pr";
                statement = connection.createStatement();
                rs = statement.executeQuery(query);
            } catch (Exception e) {
                Log.e(TAG, "Ошибка загрузки базы: ", e);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // rs stays null when the query failed
                if (rs != null && rs.next()){
                    rs.getNString(1);
                    // Just the first row is consumed; an empty result shows no lessons.
                    String t1 = rs.getString("rasp_couple_ht_1");
                    String t2 = rs.getString("rasp_couple_ht_2");
                    String t3 = rs.getString("rasp_couple_ht_3");
                    String t4 = rs.getString("rasp_couple_ht_4");
                    String t5 = rs.getString("rasp_couple_ht_5");
                    String t6 = rs.getString("rasp_couple_ht_6");
                    String t7 = rs.getString("rasp_couple_ht_7");
                    String t8 = rs.getString("rasp_couple_ht_8");
                    // When a column is NULL, the line reads "Урок 1: null", because concatenation
                    // prints a null reference as null.
                    String line1 = "Урок 1: " + t1;
                    String line2 = "Урок 2: " + t2;
                    String line3 = "Урок 3: " + t3;
                    String line4 = "Урок 4: " + t4;
                    String line5 = "Урок 5: " + t5;
                    String line6 = "Урок 6: " + t6;
                    String line7 = "Урок 7: " + t7;
                    String line8 = "Урок 8: " + t8;
                    text1.setText(line1);
                    text2.setText(line2);
                    text3.setText(line3);
                    text4.setText(line4);
                    text5.setText(line5);
                    text6.setText(line6);
                    text7.setText(line7);
                    text8.setText(line8);
                }
            }
            catch (SQLException e) {
                e.printStackTrace();
            } finally {
                // Always reached after the display attempt. It closes the result set, then the
                // statement, then the connection, skipping any that are null.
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
