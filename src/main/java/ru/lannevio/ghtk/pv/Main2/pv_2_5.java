/*
 * Fetches the first row of the MySQL table also used by pv_2_3 and pv_2_4 and puts its
 * rasp_couple_pt_ columns into the eight text views of activity_rasp_5. onCreate starts MyTask,
 * whose doInBackground opens the connection, statement and result set and leaves them in activity
 * fields. onPostExecute runs on the UI thread, labels each value and closes the three resources.
 * Failures are logged and the views keep their layout text.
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

public class pv_2_5 extends AppCompatActivity {
    public final String TAG = "LOGGING: ";
    TextView text1,text2,text3,text4,text5,text6,text7,text8;
    /**
     * Set on the background thread and used on the UI thread after the task ends; stays null if
     * opening the connection failed.
     */
    Connection connection=null;
    Statement statement = null;
    ResultSet rs = null;
    MyTask mt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_5);
        // The task is started before text1 to text8 are found, which is fine since its
        // onPostExecute is queued on the UI thread and runs only after onCreate has returned.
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
                // Missing db.user or db.password system properties give null values, which are
                // passed straight to getConnection.
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db",System.getProperty("db.user"), System.getProperty("db.password"));
                String select = "select * from rasp_couple_2p";
                statement = connection.createStatement();
                rs = statement.executeQuery(select);
            } catch (Exception e) {
                // Broad catch: a missing driver, a refused connection or a bad query all land
                // here, leaving rs null so no view is changed.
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
                    // Later rows, if any, are ignored. Every column is fetched before the first
                    // setText, so one failing read leaves all views unchanged; a NULL cell becomes
                    // the text "null", as in Урок 2: null.
                    String couple_1 = rs.getString("rasp_couple_pt_1");
                    String couple_2 = rs.getString("rasp_couple_pt_2");
                    String couple_3 = rs.getString("rasp_couple_pt_3");
                    String couple_4 = rs.getString("rasp_couple_pt_4");
                    String couple_5 = rs.getString("rasp_couple_pt_5");
                    String couple_6 = rs.getString("rasp_couple_pt_6");
                    String couple_7 = rs.getString("rasp_couple_pt_7");
                    String couple_8 = rs.getString("rasp_couple_pt_8");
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
                    // Closing runs whether or not filling the views succeeded; null checks skip
                    // objects that doInBackground never created.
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
