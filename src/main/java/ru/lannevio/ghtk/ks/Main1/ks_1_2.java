/*
 * Shows eight lessons for one day of the schedule, read from the same MySQL table as the other day
 * screens. onCreate starts MyTask, and doInBackground opens a JDBC connection and selects all rows
 * of rasp_couple_1ks into rs. onPostExecute reads the vt columns of the first row into text1–text8
 * with lesson labels, then closes rs, the statement and the connection. Only the layout and the
 * column prefix differ from the other day screens.
 */
package ru.lannevio.ghtk.ks.Main1;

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

public class ks_1_2 extends AppCompatActivity {
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;
    TextView text7;
    TextView text8;
    public final String TAG = "LOGGING: ";
    MyTask mt;
    /**
     * Shared between the background step that opens these and the main-thread step that closes
     * them. They stay null when connecting fails.
     */
    Connection connection = null;
    Statement statement = null;
    ResultSet rs = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_2);
        mt = new MyTask();
        // Started before the views are found. This is still ordered, because onPostExecute runs on
        // the main thread only after onCreate has finished.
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

                final String DB_URL = "jdbc:mysql://db.example:3306/schedule_db";
                Class.forName("com.mysql.jdbc.Driver");
                // User and password are read from the db.user and db.password system properties.
                // Any failure here is logged, and rs stays null.
                connection = DriverManager.getConnection(DB_URL, System.getProperty("db.user"), System.getProperty("db.password"));
                String query = "select * from rasp_couple_1ks";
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
                // Only the first row is used. When rs is null or the table has no rows, the views
                // keep their layout text.
                if (rs != null && rs.next()){
                    rs.getNString(1);
                    String rasp1 = rs.getString("rasp_couple_vt_1");
                    String rasp2 = rs.getString("rasp_couple_vt_2");
                    String rasp3 = rs.getString("rasp_couple_vt_3");
                    String rasp4 = rs.getString("rasp_couple_vt_4");
                    String rasp5 = rs.getString("rasp_couple_vt_5");
                    String rasp6 = rs.getString("rasp_couple_vt_6");
                    String rasp7 = rs.getString("rasp_couple_vt_7");
                    String rasp8 = rs.getString("rasp_couple_vt_8");

                    // A null column value becomes the text null after the label.
                    String T1 = "Урок 1: "+rasp1;
                    String T2 = "Урок 2: "+rasp2;
                    String T3 = "Урок 3: "+rasp3;
                    String T4 = "Урок 4: "+rasp4;
                    String T5 = "Урок 5: "+rasp5;
                    String T6 = "Урок 6: "+rasp6;
                    String T7 = "Урок 7: "+rasp7;
                    String T8 = "Урок 8: "+rasp8;

                    text1.setText(T1);
                    text2.setText(T2);
                    text3.setText(T3);
                    text4.setText(T4);
                    text5.setText(T5);
                    text6.setText(T6);
                    text7.setText(T7);
                    text8.setText(T8);



                }


            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closes the result set, statement and connection in that order. One catch
                    // covers all three, so an exception on one skips those after it.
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
