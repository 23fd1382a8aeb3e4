/*
 * Loads one timetable row for the activity_rasp_4 screen. onCreate starts MyTask; doInBackground
 * connects to MySQL over JDBC and runs the query on a worker thread, storing the connection,
 * statement and result set in activity fields. onPostExecute reads the first row on the main
 * thread, writes eight labelled rasp_couple_ht_ columns into text1 to text8 and then closes the
 * result set, statement and connection in that order.
 */
package ru.lannevio.ghtk.st.Main2;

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

public class st_2_4 extends AppCompatActivity {
    public final String TAG = "LOGGING: ";
    TextView text1,text2,text3,text4,text5,text6,text7,text8;
    /**
     * Shared between threads: doInBackground assigns these and onPostExecute reads and closes
     * them, relying on AsyncTask to publish the background writes to the main thread.
     */
    Connection connection = null;
    Statement statement = null;
    ResultSet rs = null;
    MyTask mt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_4);

        // The views are looked up after execute, which is fine since onPostExecute only runs on
        // the main thread once onCreate has finished.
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
    class MyTask extends AsyncTask<Void, Void, Void>
    {




        @Override
        public Void doInBackground(Void... params) {


            try {
                Class.forName("com.mysql.jdbc.Driver");
                // User and password are read from JVM system properties; when a property is unset,
                // null is passed in its place.
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db", System.getProperty("db.user"), System.getProperty("db.password"));
                String query = "select * from rasp_couple_2tm";
                statement = connection.createStatement() ;
                // Kept open in a field for onPostExecute, so the connection and statement must
                // outlive this method.
                rs = statement.executeQuery(query);
            }
            catch (Exception e){
                // Any exception, driver loading included, leaves rs null for onPostExecute to
                // detect.
                Log.e(TAG, "Ошибка загрузки базы: ", e);
                e.printStackTrace();
            }



            return null;

        }




        @Override
        public void onPostExecute(Void c)
        {
            super.onPostExecute(c);
            try {
                // nothing was loaded if the query failed
                if (rs == null) {
                    return;
                }
                // Reads at most one row; with no rows the TextViews keep whatever the layout gave
                // them.
                if (rs.next()) {
                    rs.getNString(1);
                    String rasp_1 = rs.getString("rasp_couple_ht_1");
                    String rasp_2 = rs.getString("rasp_couple_ht_2");
                    String rasp_3 = rs.getString("rasp_couple_ht_3");
                    String rasp_4 = rs.getString("rasp_couple_ht_4");
                    String rasp_5 = rs.getString("rasp_couple_ht_5");
                    String rasp_6 = rs.getString("rasp_couple_ht_6");
                    String rasp_7 = rs.getString("rasp_couple_ht_7");
                    String rasp_8 = rs.getString("rasp_couple_ht_8");




                    // A NULL column yields null from getString, and concatenation turns it into
                    // the text "null", e.g. "Урок 5: null".
                    String out1 = "Урок 1: " + rasp_1;
                    String out2 = "Урок 2: " + rasp_2;
                    String out3 = "Урок 3: " + rasp_3;
                    String out4 = "Урок 4: " + rasp_4;
                    String out5 = "Урок 5: " + rasp_5;
                    String out6 = "Урок 6: " + rasp_6;
                    String out7 = "Урок 7: " + rasp_7;
                    String out8 = "Урок 8: " + rasp_8;


                    text1.setText(out1);
                    text2.setText(out2);
                    text3.setText(out3);
                    text4.setText(out4);
                    text5.setText(out5);
                    text6.setText(out6);
                    text7.setText(out7);
                    text8.setText(out8);

                }
            }
            catch (SQLException e){
                e.printStackTrace();
            } finally {
                try {
                    // Reached even through the early return, so resources opened before a failed
                    // query are released.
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
