/*
 * Reads a schedule row from MySQL and puts eight values into text views. onCreate sets the layout,
 * starts MyTask and looks up text1 to text8. doInBackground runs the JDBC connect and query on a
 * worker thread and leaves the results in the connection, statement and rs fields. onPostExecute
 * consumes them on the main thread, writing the first row's rasp_couple_sb_1 to rasp_couple_sb_8
 * columns, and always closes what was opened.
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

public class ks_2_6 extends AppCompatActivity {

    MyTask mt;
    public final String TAG = "LOGGING: ";

    TextView text1, text2, text3, text4, text5, text6, text7, text8;

    /**
     * Filled on a worker thread and consumed on the main thread in onPostExecute; these JDBC
     * objects are closed there once read.
     */
    Connection connection = null;
    Statement statement = null;
    ResultSet rs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_6);
        mt = new MyTask();
        // Execution begins before the views are found. That is enough, since onPostExecute cannot
        // run on the main thread until onCreate has returned and the TextView fields are assigned.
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
                // Loading the driver class makes DriverManager able to open the jdbc:mysql URL
                // that follows.
                Class.forName("com.mysql.jdbc.Driver");
                // The login comes from the system properties db.user and db.password, which may be
                // null if they were never set.
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db", System.getProperty("db.user"), System.getProperty("db.password"));
                String Query = "select * from rasp_couple_2ks";
                statement = connection.createStatement();
                // rs is deliberately left open; it is read and closed later, on the main thread.
                rs = statement.executeQuery(Query);
            } catch (Exception e) {
                // A failure at any step is logged and swallowed. Fields assigned before it stay
                // set and are closed later; rs stays null, so no view is updated.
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
                    String Urok1_sb = rs.getString("rasp_couple_sb_1");
                    String Urok2_sb = rs.getString("rasp_couple_sb_2");
                    String Urok3_sb = rs.getString("rasp_couple_sb_3");
                    String Urok4_sb = rs.getString("rasp_couple_sb_4");
                    String Urok5_sb = rs.getString("rasp_couple_sb_5");
                    String Urok6_sb = rs.getString("rasp_couple_sb_6");
                    String Urok7_sb = rs.getString("rasp_couple_sb_7");
                    String Urok8_sb = rs.getString("rasp_couple_sb_8");
                    // The text shown is the lesson prefix plus the column value: "X" gives "Урок
                    // 1: X", and a SQL NULL gives "Урок 1: null".
                    String urok1_sb = "Урок 1: " + Urok1_sb;
                    String urok2_sb = "Урок 2: " + Urok2_sb;
                    String urok3_sb = "Урок 3: " + Urok3_sb;
                    String urok4_sb = "Урок 4: " + Urok4_sb;
                    String urok5_sb = "Урок 5: " + Urok5_sb;
                    String urok6_sb = "Урок 6: " + Urok6_sb;
                    String urok7_sb = "Урок 7: " + Urok7_sb;
                    String urok8_sb = "Урок 8: " + Urok8_sb;
                    text1.setText(urok1_sb);
                    text2.setText(urok2_sb);
                    text3.setText(urok3_sb);
                    text4.setText(urok4_sb);
                    text5.setText(urok5_sb);
                    text6.setText(urok6_sb);
                    text7.setText(urok7_sb);
                    text8.setText(urok8_sb);
                }
            } catch (SQLException e) {
                // After a read error the views keep their layout text; the finally block below
                // still runs.
                e.printStackTrace();
            } finally {
                try {
                    // Each object is closed only if doInBackground got far enough to create it,
                    // from result set back to connection.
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
