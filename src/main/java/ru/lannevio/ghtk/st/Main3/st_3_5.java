/*
 * Fills the eight lesson views of activity_rasp_5 from the first row of rasp_couple_3tm. The query
 * runs in MyTask off the main thread, and onPostExecute labels and shows the values. It then
 * closes the JDBC objects that both steps share through the activity's fields.
 */
package ru.lannevio.ghtk.st.Main3;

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

/**
 * Same as st_3_1 but with layout activity_rasp_5 and columns rasp_couple_pt_1 to rasp_couple_pt_8
 * from the same table.
 */
public class st_3_5 extends AppCompatActivity {

    public final String TAG = "LOGGING: ";
    /**
     * The connection, statement and result set are opened by doInBackground on a worker thread and
     * closed by onPostExecute on the main thread. These fields are how the two steps share them.
     */
    Connection connection = null;
    Statement statement = null;
    ResultSet rs = null;

    MyTask mt;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;
    TextView text7;
    TextView text8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_5);
        mt = new MyTask();
        // onPostExecute runs on the main thread, which is still inside this onCreate, so text1 to
        // text8 are bound before the task can write them.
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
                // Loads the MySQL driver so DriverManager accepts the jdbc:mysql URL.
                Class.forName("com.mysql.jdbc.Driver");
                // The credentials come from the db.user and db.password system properties.
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db", System.getProperty("db.user"),System.getProperty("db.password"));
                String query = "select * from rasp_couple_3tm";
                statement = connection.createStatement();
                rs = statement.executeQuery(query);
            } catch (Exception e) {
                // A missing driver, a refused connection or a failing query is only logged. Null
                // is returned anyway, and onPostExecute works with whatever was set.
                Log.e(TAG, "Ошибка загрузки базы: ", e);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // These empty defaults never reach a view, because views are set only inside the if,
            // after all eight columns are read.
            String res1 = "";
            String res2 = "";
            String res3 = "";
            String res4 = "";
            String res5 = "";
            String res6 = "";
            String res7 = "";
            String res8 = "";
            try {
                // rs stays null when the query failed
                if(rs != null && rs.next()){
                    // All reads, starting with column 1, come before any setText. A read that
                    // throws SQLException therefore leaves every view untouched.
                    rs.getNString(1);
                    res1 = rs.getString("rasp_couple_pt_1");
                    res2 = rs.getString("rasp_couple_pt_2");
                    res3 = rs.getString("rasp_couple_pt_3");
                    res4 = rs.getString("rasp_couple_pt_4");
                    res5 = rs.getString("rasp_couple_pt_5");
                    res6 = rs.getString("rasp_couple_pt_6");
                    res7 = rs.getString("rasp_couple_pt_7");
                    res8 = rs.getString("rasp_couple_pt_8");
                    // A SQL NULL column shows as "Урок 1: null".
                    res1 = "Урок 1: " + res1;
                    res2 = "Урок 2: " + res2;
                    res3 = "Урок 3: " + res3;
                    res4 = "Урок 4: " + res4;
                    res5 = "Урок 5: " + res5;
                    res6 = "Урок 6: " + res6;
                    res7 = "Урок 7: " + res7;
                    res8 = "Урок 8: " + res8;
                    text1.setText(res1);
                    text2.setText(res2);
                    text3.setText(res3);
                    text4.setText(res4);
                    text5.setText(res5);
                    text6.setText(res6);
                    text7.setText(res7);
                    text8.setText(res8);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Each close is guarded by a null check because doInBackground may have
                    // stopped before creating that resource. They close in reverse order of
                    // opening.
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
