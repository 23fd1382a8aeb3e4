/*
 * Shows eight lesson entries by querying a MySQL table on a background thread and writing the
 * first row's values into eight text views. onCreate inflates the layout, starts MyTask and then
 * looks up the views. doInBackground stores the connection, statement and result set in the
 * activity's fields. onPostExecute, which AsyncTask runs on the UI thread, reads those fields,
 * fills the views and closes all three. A failure is logged and leaves the views as the layout
 * defines them.
 */
package ru.lannevio.ghtk.pv.Main2;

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

public class pv_2_3 extends AppCompatActivity {
    public final String TAG = "LOGGING: ";
    TextView text1,text2,text3,text4,text5,text6,text7,text8;

    /**
     * Written by doInBackground on the worker thread, then read and closed by onPostExecute on the
     * UI thread; each stays null if the step that sets it never ran.
     */
    Connection connection=null;
    Statement statement = null;
    ResultSet rs = null;
    MyTask mt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_3);
        // Starting the task before the views are looked up works because onPostExecute is posted
        // to the UI thread and cannot run until onCreate returns, by which point text1 to text8
        // are set.
        mt=new MyTask();
        mt.execute();
        text1 = (TextView)findViewById(R.id.text1);
        text2 = (TextView)findViewById(R.id.text2);
        text3 = (TextView)findViewById(R.id.text3);
        text4 = (TextView)findViewById(R.id.text4);
        text5 = (TextView)findViewById(R.id.text5);
        text6 = (TextView)findViewById(R.id.text6);
        text7 = (TextView)findViewById(R.id.text7);
        text8 = (TextView)findViewById(R.id.text8);
    }
    class MyTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            try {
                Class.forName("com.mysql.jdbc.Driver");
                // The user and password come from the JVM system properties db.user and
                // db.password; System.getProperty returns null for an unset one, and that null
                // goes to the driver.
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db",System.getProperty("db.user"), System.getProperty("db.password"));
                String select = "select * from rasp_couple_2p";
                statement = connection.createStatement();
                rs = statement.executeQuery(select);

            } catch (Exception e) {
                // Catching Exception covers the driver class lookup as well as SQL errors; any
                // field assigned before the failure keeps its value and is still closed in
                // onPostExecute.
                Log.e(TAG, "Ошибка загрузки базы: ", e);
                e.printStackTrace();

            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                // rs stays null when the query failed
                if (rs != null && rs.next()) {
                    rs.getNString(1);
                    // Only the first row is used. All eight columns are read before any view
                    // changes, so an SQLException from a missing column leaves every view
                    // untouched; a SQL NULL returns null and shows as, for example, Урок 3: null.
                    String couple_1 = rs.getString("rasp_couple_sr_1");
                    String couple_2 = rs.getString("rasp_couple_sr_2");
                    String couple_3 = rs.getString("rasp_couple_sr_3");
                    String couple_4 = rs.getString("rasp_couple_sr_4");
                    String couple_5 = rs.getString("rasp_couple_sr_5");
                    String couple_6 = rs.getString("rasp_couple_sr_6");
                    String couple_7 = rs.getString("rasp_couple_sr_7");
                    String couple_8 = rs.getString("rasp_couple_sr_8");
                    String strtext1 = "Урок 1: " + couple_1;
                    String strtext2 = "Урок 2: " + couple_2;
                    String strtext3 = "Урок 3: " + couple_3;
                    String strtext4 = "Урок 4: " + couple_4;
                    String strtext5 = "Урок 5: " + couple_5;
                    String strtext6 = "Урок 6: " + couple_6;
                    String strtext7 = "Урок 7: " + couple_7;
                    String strtext8 = "Урок 8: " + couple_8;
                    text1.setText(strtext1);
                    text2.setText(strtext2);
                    text3.setText(strtext3);
                    text4.setText(strtext4);
                    text5.setText(strtext5);
                    text6.setText(strtext6);
                    text7.setText(strtext7);
                    text8.setText(strtext8);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Closed in the reverse order of creation; the null checks cover runs where
                    // doInBackground stopped before creating one of them.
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
