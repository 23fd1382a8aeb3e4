/*
 * Fetches the first row of a MySQL schedule table and shows eight lessons from it in the
 * activity_rasp_4 layout. onCreate starts MyTask and binds the eight TextViews. The background
 * step opens the connection and runs the query, storing connection, statement and result in
 * activity fields. The main-thread callback reads the columns ending ht_1 to ht_8 from those
 * fields, writes them to the views and then closes everything.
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

public class ks_4_4 extends AppCompatActivity {

    MyTask mt; //переменная вызова функций

    public final String TAG = "LOGGING: ";

    TextView text1, text2, text3, text4, text5, text6, text7, text8;

    /**
     * Written by doInBackground and read and closed by onPostExecute, so these three fields pass
     * the query between threads; each remains null if its step failed.
     */
    Connection connection = null;

    Statement statement = null;
    ResultSet rs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rasp_4);
        mt = new MyTask();
        // onPostExecute cannot run before onCreate returns, because it is posted to the main
        // thread, so the lookups below are done by the time the views are filled.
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

    class MyTask extends AsyncTask<Void, Void, Void> { //загрузка расписания из БД в фоновом потоке

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Loading this class registers the MySQL driver with DriverManager before
                // getConnection is called.
                Class.forName("com.mysql.jdbc.Driver");
                // User and password are read from system properties; an unset property is passed
                // as null.
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db",
                        System.getProperty("db.user"), System.getProperty("db.password"));

                // Подготовка
                String sql = "select * from rasp_couple_4ks";
                statement = connection.createStatement();                       // подготавливаем соединение для посыла запросов
                rs = statement.executeQuery(sql);                               // выполняем запрос к БД, результат получаем в rs
            } catch (Exception e) {
                // Catching Exception covers the driver lookup, the connect and the query; any of
                // them leaves rs null.
                Log.e(TAG, "Ошибка загрузки базы: ", e);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // запрос не выполнился
                if (rs == null) {
                    // The finally block still runs after this return, closing a connection that
                    // opened before a failed createStatement or query.
                    return;
                }
                // читаем только первую строку
                if (rs.next()) {
                    // выделяем данные
                    rs.getNString(1);

                    // Only the first row is read; an empty result skips this block, and an SQL
                    // NULL comes back as null and prints as "Урок N: null".
                    String lesson1 = rs.getString("rasp_couple_ht_1");
                    String lesson2 = rs.getString("rasp_couple_ht_2");
                    String lesson3 = rs.getString("rasp_couple_ht_3");
                    String lesson4 = rs.getString("rasp_couple_ht_4");
                    String lesson5 = rs.getString("rasp_couple_ht_5");
                    String lesson6 = rs.getString("rasp_couple_ht_6");
                    String lesson7 = rs.getString("rasp_couple_ht_7");
                    String lesson8 = rs.getString("rasp_couple_ht_8");

                    // тут работаем с полученными данными
                    String text01 = "Урок 1: "+lesson1;
                    String text02 = "Урок 2: "+lesson2;
                    String text03 = "Урок 3: "+lesson3;
                    String text04 = "Урок 4: "+lesson4;
                    String text05 = "Урок 5: "+lesson5;
                    String text06 = "Урок 6: "+lesson6;
                    String text07 = "Урок 7: "+lesson7;
                    String text08 = "Урок 8: "+lesson8;

                    // выводим на экран
                    text1.setText(text01);
                    text2.setText(text02);
                    text3.setText(text03);
                    text4.setText(text04);
                    text5.setText(text05);
                    text6.setText(text06);
                    text7.setText(text07);
                    text8.setText(text08);
                }
            } catch (SQLException e) {
                // The error is only printed; views not yet reached keep their layout text.
                e.printStackTrace();
            } finally {
                try {
                    // Closes in reverse order of creation; the null checks skip whatever was never
                    // opened, such as rs after a failed query.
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
