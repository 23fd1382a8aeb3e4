/*
 * Shows eight lesson lines for one day, read from a MySQL table. onCreate shows activity_rasp_1,
 * starts MyTask and then binds text1 to text8. MyTask connects and runs the query on a worker
 * thread and stores the Connection, Statement and ResultSet in this activity's fields.
 * onPostExecute then runs on the UI thread, copies the first row's rasp_couple_pn_1 to
 * rasp_couple_pn_8 columns into the TextViews and closes all three JDBC objects. The fields are
 * the only hand-off between the two steps, so a failure in the background leaves rs null and the
 * screen shows whatever text the layout has.
 */
package ru.lannevio.ghtk.ks.Main3;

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

public class ks_3_1 extends AppCompatActivity{

    /**
     * These are the eight schedule lines in order: text1 gets lesson 1 and text8 gets lesson 8.
     */
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;
    TextView text7;
    TextView text8;

    public final String TAG="LOGGING: ";

    /**
     * MyTask.doInBackground writes these on a worker thread, and onPostExecute reads and closes
     * them on the UI thread. Each one stays null if the step that would set it fails.
     */
    Connection connection=null;
    Statement statement=null;
    ResultSet rs=null;
    MyTask mt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_1);

        // Starting the task before the findViewById calls works because onPostExecute is posted to
        // the main thread. That thread is still busy running onCreate, so the views are bound
        // before any result is written to them.
        mt=new MyTask();
        mt.execute();

        text1=(TextView)findViewById(R.id.text1);
        text2=(TextView)findViewById(R.id.text2);
        text3=(TextView)findViewById(R.id.text3);
        text4=(TextView)findViewById(R.id.text4);
        text5=(TextView)findViewById(R.id.text5);
        text6=(TextView)findViewById(R.id.text6);
        text7=(TextView)findViewById(R.id.text7);
        text8=(TextView)findViewById(R.id.text8);
    }

    /**
     * All three type parameters are Void: the task takes no input, reports no progress and hands
     * its results back through the activity's fields instead of a return value.
     */
    class MyTask extends AsyncTask<Void, Void, Void> {
        // Loads the schedule table off the UI thread
        @Override
        public Void doInBackground(Void... params) {
                                try {
                    // Loading the driver class lets it register itself with DriverManager, and
                    // getConnection needs that registration to find a driver for the jdbc:mysql
                    // URL.
                    Class.forName("com.mysql.jdbc.Driver");
                    // The user name and password come from JVM system properties. The connection
                    // is left open when this method returns so that onPostExecute can still read
                    // from rs.
                    connection = DriverManager.getConnection(
                            "jdbc:mysql://db.example:3306/schedule_db",
                            System.getProperty("db.user"), System.getProperty("db.password"));
                    // The query fetches the whole table, but later only the first row is read, and
                    // only its pn columns.
                    String query = "select * from rasp_couple_3ks";
                    statement = connection.createStatement();
                    rs = statement.executeQuery(query);
                }
                catch (Exception e) {
                    // Any failure, such as a missing driver or a refused connection, is logged and
                    // swallowed. rs stays null, and onPostExecute treats a null rs as no data.
                    Log.e(TAG, "Ошибка загрузки базы: ", e);
                    e.printStackTrace();
                }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // rs.next() moves to the first row. If the table is empty it returns false, the
                // TextViews are left as they are, and the finally block still closes everything.
                if (rs != null && rs.next()){

                    rs.getNString(1);
                    // getString returns null for an SQL NULL, so a NULL in rasp_couple_pn_3 is
                    // displayed as "Урок 3: null".
                    String lesson1=rs.getString("rasp_couple_pn_1");
                    String lesson2=rs.getString("rasp_couple_pn_2");
                    String lesson3=rs.getString("rasp_couple_pn_3");
                    String lesson4=rs.getString("rasp_couple_pn_4");
                    String lesson5=rs.getString("rasp_couple_pn_5");
                    String lesson6=rs.getString("rasp_couple_pn_6");
                    String lesson7=rs.getString("rasp_couple_pn_7");
                    String lesson8=rs.getString("rasp_couple_pn_8");

                    // Each line is a fixed numbered label followed by the column value, and the
                    // label number matches the column suffix.
                    String pn1="Урок 1: " + lesson1;
                    String pn2="Урок 2: " + lesson2;
                    String pn3="Урок 3: " + lesson3;
                    String pn4="Урок 4: " + lesson4;
                    String pn5="Урок 5: " + lesson5;
                    String pn6="Урок 6: " + lesson6;
                    String pn7="Урок 7: " + lesson7;
                    String pn8="Урок 8: " + lesson8;

                    text1.setText(pn1);
                    text2.setText(pn2);
                    text3.setText(pn3);
                    text4.setText(pn4);
                    text5.setText(pn5);
                    text6.setText(pn6);
                    text7.setText(pn7);
                    text8.setText(pn8);
                }
            }
            catch (SQLException e) {
                // All eight columns are read before any setText call, so an SQLException here
                // leaves every TextView unchanged.
                e.printStackTrace();
            } finally {
                try {
                    // Objects are closed in reverse order of creation, result set first and
                    // connection last, and only those that were actually created. This runs
                    // whether or not a row was shown.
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
