/*
 * Shows the first row of a MySQL query in eight text views. onCreate launches MyTask; its
 * doInBackground connects over JDBC and stores connection, statement and rs in fields on a worker
 * thread. onPostExecute, on the main thread, reads the rasp_couple_ht_1 to rasp_couple_ht_8
 * columns into text1 to text8 and then closes the stored objects. ks_2_3, ks_2_5 and ks_2_6 issue
 * the same query and differ only in layout and column suffix.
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

public class ks_2_4 extends AppCompatActivity {

    MyTask mt;
    public final String TAG = "LOGGING: ";

    TextView text1, text2, text3, text4, text5, text6, text7, text8;

    /**
     * Shared between doInBackground on a worker thread and onPostExecute on the main thread, which
     * closes them.
     */
    Connection connection = null;
    Statement statement = null;
    ResultSet rs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_4);
        // Launching before findViewById is fine: onPostExecute is queued on the main thread and
        // runs only after onCreate finishes assigning text1 to text8.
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
                // Initialising the driver class makes it available to DriverManager for the mysql
                // URL.
                Class.forName("com.mysql.jdbc.Driver");
                // Credentials are read from the system properties db.user and db.password; a
                // missing property yields null.
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db", System.getProperty("db.user"), System.getProperty("db.password"));
                String Query = "select * from rasp_couple_2ks";
                statement = connection.createStatement();
                // On success rs is left open for onPostExecute; the Void return value carries
                // nothing.
                rs = statement.executeQuery(Query);
            } catch (Exception e) {
                // Errors from any step are only logged. Whatever was assigned before the error
                // stays in its field for the finally block in onPostExecute to close.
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
                    // Only the first row is used; its _ht columns 1 to 8 map in order to text1 to
                    // text8.
                    String Urok1_ht = rs.getString("rasp_couple_ht_1");
                    String Urok2_ht = rs.getString("rasp_couple_ht_2");
                    String Urok3_ht = rs.getString("rasp_couple_ht_3");
                    String Urok4_ht = rs.getString("rasp_couple_ht_4");
                    String Urok5_ht = rs.getString("rasp_couple_ht_5");
                    String Urok6_ht = rs.getString("rasp_couple_ht_6");
                    String Urok7_ht = rs.getString("rasp_couple_ht_7");
                    String Urok8_ht = rs.getString("rasp_couple_ht_8");
                    // For example, "X" in rasp_couple_ht_1 shows as "Урок 1: X", and a NULL column
                    // shows as "Урок 1: null".
                    String urok1_ht = "Урок 1: " + Urok1_ht;
                    String urok2_ht = "Урок 2: " + Urok2_ht;
                    String urok3_ht = "Урок 3: " + Urok3_ht;
                    String urok4_ht = "Урок 4: " + Urok4_ht;
                    String urok5_ht = "Урок 5: " + Urok5_ht;
                    String urok6_ht = "Урок 6: " + Urok6_ht;
                    String urok7_ht = "Урок 7: " + Urok7_ht;
                    String urok8_ht = "Урок 8: " + Urok8_ht;
                    text1.setText(urok1_ht);
                    text2.setText(urok2_ht);
                    text3.setText(urok3_ht);
                    text4.setText(urok4_ht);
                    text5.setText(urok5_ht);
                    text6.setText(urok6_ht);
                    text7.setText(urok7_ht);
                    text8.setText(urok8_ht);
                }
            } catch (SQLException e) {
                // On a read error the views keep their layout text, and the finally block still
                // closes the JDBC objects.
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
