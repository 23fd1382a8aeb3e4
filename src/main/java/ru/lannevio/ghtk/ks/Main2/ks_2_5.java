/*
 * Loads one database row and displays eight of its columns. MyTask.doInBackground loads the MySQL
 * driver, connects and executes the query off the main thread, storing the results in the
 * connection, statement and rs fields. MyTask.onPostExecute runs afterwards on the main thread,
 * takes the first row's rasp_couple_pt_1 to rasp_couple_pt_8 values, prefixes each with its lesson
 * number, sets text1 to text8, and closes the JDBC objects. onCreate only sets the layout, starts
 * the task and binds the views.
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

public class ks_2_5 extends AppCompatActivity {

    MyTask mt;
    public final String TAG = "LOGGING: ";

    TextView text1, text2, text3, text4, text5, text6, text7, text8;

    /**
     * Set on a worker thread and read on the main thread after the task ends; connection,
     * statement and rs are closed once read.
     */
    Connection connection = null;
    Statement statement = null;
    ResultSet rs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_5);
        mt = new MyTask();
        // The views are bound after execute(), yet before any result arrives: the result callback
        // needs the main thread, which stays busy until onCreate returns.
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
                // Loading this class registers the MySQL driver so that getConnection accepts the
                // jdbc:mysql URL.
                Class.forName("com.mysql.jdbc.Driver");
                // db.user and db.password are JVM system properties; when they are absent the
                // connection is attempted with null values.
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db", System.getProperty("db.user"), System.getProperty("db.password"));
                // The same table as the other ks_2 screens is queried in full; only the first row
                // is displayed.
                String Query = "select * from rasp_couple_2ks";
                statement = connection.createStatement();
                rs = statement.executeQuery(Query);
            } catch (Exception e) {
                // On failure nothing is shown and rs usually stays null, though connection or
                // statement may already be set; onPostExecute closes any that are non-null.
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
                    String Urok1_pt = rs.getString("rasp_couple_pt_1");
                    String Urok2_pt = rs.getString("rasp_couple_pt_2");
                    String Urok3_pt = rs.getString("rasp_couple_pt_3");
                    String Urok4_pt = rs.getString("rasp_couple_pt_4");
                    String Urok5_pt = rs.getString("rasp_couple_pt_5");
                    String Urok6_pt = rs.getString("rasp_couple_pt_6");
                    String Urok7_pt = rs.getString("rasp_couple_pt_7");
                    String Urok8_pt = rs.getString("rasp_couple_pt_8");
                    // With "X" in rasp_couple_pt_1, text1 reads "Урок 1: X"; a NULL column reads
                    // "Урок 1: null".
                    String urok1_pt = "Урок 1: " + Urok1_pt;
                    String urok2_pt = "Урок 2: " + Urok2_pt;
                    String urok3_pt = "Урок 3: " + Urok3_pt;
                    String urok4_pt = "Урок 4: " + Urok4_pt;
                    String urok5_pt = "Урок 5: " + Urok5_pt;
                    String urok6_pt = "Урок 6: " + Urok6_pt;
                    String urok7_pt = "Урок 7: " + Urok7_pt;
                    String urok8_pt = "Урок 8: " + Urok8_pt;
                    text1.setText(urok1_pt);
                    text2.setText(urok2_pt);
                    text3.setText(urok3_pt);
                    text4.setText(urok4_pt);
                    text5.setText(urok5_pt);
                    text6.setText(urok6_pt);
                    text7.setText(urok7_pt);
                    text8.setText(urok8_pt);
                }
            } catch (SQLException e) {
                // If reading fails, the views keep their layout text, and the finally block still
                // releases the JDBC objects.
                e.printStackTrace();
            } finally {
                try {
                    // Resources are released from the innermost outward: result set, statement,
                    // then connection.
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
