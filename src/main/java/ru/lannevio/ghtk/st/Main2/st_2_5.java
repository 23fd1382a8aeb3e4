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

/**
 * Shows eight lessons from the first row of rasp_couple_2tm, using the rasp_couple_pt_1 to
 * rasp_couple_pt_8 columns.
 */
public class st_2_5 extends AppCompatActivity {
    public final String TAG = "LOGGING: ";
    TextView text1,text2,text3,text4,text5,text6,text7,text8;
    /**
     * These fields are written by the background task and read back in onPostExecute.
     */
    Connection connection = null;
    Statement statement = null;
    ResultSet rs = null;
    MyTask mt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_5);

        mt = new MyTask();
        // Starting the task before the views are looked up still works. onPostExecute runs on the
        // main thread, so it cannot run until onCreate returns and text1 to text8 are set.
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
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db", System.getProperty("db.user"), System.getProperty("db.password"));
                String query = "select * from rasp_couple_2tm";
                statement = connection.createStatement() ;
                rs = statement.executeQuery(query);
            }
            catch (Exception e){
                Log.e(TAG, "Ошибка загрузки базы: ", e);
                e.printStackTrace();
            }



            return null;

        }




        @Override
        public void onPostExecute(Void c)
        {
            super.onPostExecute(c);
            // nothing was loaded if the query failed
            if (rs == null) {
                return;
            }
            try {
                // Only the first row is read. An empty result leaves all eight views unchanged.
                if (rs.next()) {
                    rs.getNString(1);
                    // Column suffixes 1 to 8 map in order to text1 to text8.
                    String day = rs.getString("rasp_couple_pt_1");
                    String smm = rs.getString("rasp_couple_pt_2");
                    String tvm = rs.getString("rasp_couple_pt_3");
                    String chvm = rs.getString("rasp_couple_pt_4");
                    String pm = rs.getString("rasp_couple_pt_5");
                    String hm = rs.getString("rasp_couple_pt_6");
                    String vm1 = rs.getString("rasp_couple_pt_7");
                    String cht1 = rs.getString("rasp_couple_pt_8");




                    // A SQL NULL comes back from getString as null, so the concatenation shows
                    // "Урок 1: null".
                    String ttday = "Урок 1: " + day;
                    String m1m = "Урок 2: " + smm;
                    String tm = "Урок 3: " + tvm;
                    String chm = "Урок 4: " + chvm;
                    String tt1tm = "Урок 5: " + pm;
                    String tt1m = "Урок 6: " + hm;
                    String cht = "Урок 7: " + vm1;
                    String vt = "Урок 8: " + cht1;


                    text1.setText(ttday);
                    text2.setText(m1m);
                    text3.setText(tm);
                    text4.setText(chm);
                    text5.setText(tt1tm);
                    text6.setText(tt1m);
                    text7.setText(cht);
                    text8.setText(vt);

                }
            }
            catch (SQLException e){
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
