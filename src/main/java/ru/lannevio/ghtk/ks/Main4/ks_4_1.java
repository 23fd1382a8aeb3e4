/*
 * Opened from Mainks4 for the Monday button, it fetches the first row of a MySQL schedule table
 * and fills eight text views with its "pn" lesson columns. onCreate sets the layout, starts MyTask
 * and then binds the views. The task connects and executes the query in the background, keeping
 * the JDBC objects in activity fields. onPostExecute, on the UI thread, copies lessons 1 to 8 into
 * the views and then closes the result set, statement and connection.
 */
package ru.lannevio.ghtk.ks.Main4;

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

public class ks_4_1 extends AppCompatActivity {
    /**
     * Bound in onCreate and only modified by onPostExecute on the UI thread.
     */
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;
    TextView text7;
    TextView text8;

    public final String TAG = "LOGGING: ";
    /**
     * Filled in by doInBackground and consumed and closed by onPostExecute; a null field means the
     * step that creates it was not reached.
     */
    Connection connection = null; // это интерфейс, с помощью которого осуществляется подключение к базе данных и это будет Connect
    Statement statement = null; // это тот интерфейс, посредством которого осущуствуются запросы к базе и это будет Statement
    ResultSet rs = null; // это интерфейс, посредством которого мы будем получать данные
    MyTask mt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_1);

        // Executing before the views are found is fine: onPostExecute is posted to the UI thread
        // and cannot run until onCreate has returned.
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
    class MyTask extends AsyncTask<Void, Void, Void> { // вся работа с инетом должна быть в отдельном потоке
        @Override
        public Void doInBackground(Void... params) {
            try {
                String ip_db = "jdbc:mysql://db.example:3306/schedule_db"; // имя хоста и имя БД
                // When the property is absent this is null, and null credentials go straight to
                // getConnection.
                String user = System.getProperty("db.user"); // имя пользователя
                String pass = System.getProperty("db.password"); // пароль
                // Class loading registers the MySQL driver with DriverManager, letting
                // getConnection accept the jdbc:mysql URL.
                Class.forName("com.mysql.jdbc.Driver"); // загружаем драйвер MySQL
                connection = DriverManager.getConnection(ip_db, user, pass); // подключаемся к БД, используя наш Connect

                String SQL = "select * from rasp_couple_4ks"; // назначение запроса
                statement = connection.createStatement(); // готовим statement для выполнения запроса в БД
                rs = statement.executeQuery(SQL); // выполняем запрос

            } catch (Exception e) {
                Log.e(TAG, "Ошибка загрузки базы: ", e);
                e.printStackTrace();
            }
            return null;
        }
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                // Moves to the first row and uses only that one; an empty result or failed load
                // leaves the layout's text unchanged.
                if (rs != null && rs.next()) {
                    rs.getNString(1);

                    // A NULL column is returned as null and displayed as "null" after its label.
                    String lesson1 = rs.getString("rasp_couple_pn_1"); // получаем урок 1
                    String lesson2 = rs.getString("rasp_couple_pn_2"); // получаем урок 2
                    String lesson3 = rs.getString("rasp_couple_pn_3"); // получаем урок 3
                    String lesson4 = rs.getString("rasp_couple_pn_4"); // получаем урок 4
                    String lesson5 = rs.getString("rasp_couple_pn_5");
                    String lesson6 = rs.getString("rasp_couple_pn_6");
                    String lesson7 = rs.getString("rasp_couple_pn_7");
                    String lesson8 = rs.getString("rasp_couple_pn_8");   // получаем урок N

                    // For example, "Physics" in rasp_couple_pn_1 is shown as "Урок 1: Physics".
                    String pn1 = "Урок 1: " + lesson1;
                    String pn2 = "Урок 2: " + lesson2;
                    String pn3 = "Урок 3: " + lesson3;
                    String pn4 = "Урок 4: " + lesson4;
                    String pn5 = "Урок 5: " + lesson5;
                    String pn6 = "Урок 6: " + lesson6;
                    String pn7 = "Урок 7: " + lesson7;
                    String pn8 = "Урок 8: " + lesson8;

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
                e.printStackTrace();
            } finally {
                // Always runs, even when no row was read; the result set, statement and connection
                // close in that order, each only if it exists.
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
