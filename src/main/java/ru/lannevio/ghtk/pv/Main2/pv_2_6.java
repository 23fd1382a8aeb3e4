/*
 * Reads lesson entries for this screen from the first row of the MySQL table shared with the other
 * pv_2 activities, taking the rasp_couple_sb_ columns into the eight text views of
 * activity_rasp_6. MyTask does the query off the UI thread and leaves connection, statement and
 * result set in activity fields. onPostExecute consumes them on the UI thread and then closes
 * them. On any error the cause is logged and the views stay as the layout defines them.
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

public class pv_2_6 extends AppCompatActivity {
    public final String TAG = "LOGGING: ";
    TextView text1,text2,text3,text4,text5,text6,text7,text8;
    /**
     * Bridges the two task callbacks: assigned during doInBackground, closed in onPostExecute's
     * finally block, null if never opened.
     */
    Connection connection=null;
    Statement statement = null;
    ResultSet rs = null;
    MyTask mt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_6);
        // Views are looked up after execute(), yet they are ready in time, because onPostExecute
        // only runs on the UI thread once onCreate has finished.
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
                // db.user and db.password are read from system properties; if one is absent the
                // driver receives null for it.
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db",System.getProperty("db.user"), System.getProperty("db.password"));
                String select = "select * from rasp_couple_2p";
                statement = connection.createStatement();
                rs = statement.executeQuery(select);

            } catch (Exception e) {
                // Whatever failed, the fields set so far remain, rs is null, and onPostExecute
                // only closes what exists.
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
                    // Only the first row counts. The eight reads all happen before the views are
                    // touched, so an SQLException partway through leaves every view unchanged; a
                    // NULL column shows as "null", e.g. Урок 8: null.
                    String couple_1 = rs.getString("rasp_couple_sb_1");
                    String couple_2 = rs.getString("rasp_couple_sb_2");
                    String couple_3 = rs.getString("rasp_couple_sb_3");
                    String couple_4 = rs.getString("rasp_couple_sb_4");
                    String couple_5 = rs.getString("rasp_couple_sb_5");
                    String couple_6 = rs.getString("rasp_couple_sb_6");
                    String couple_7 = rs.getString("rasp_couple_sb_7");
                    String couple_8 = rs.getString("rasp_couple_sb_8");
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
                    // Released in reverse order of opening, and only those that doInBackground
                    // actually managed to create.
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
