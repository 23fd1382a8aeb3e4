/*
 * Loads one day's lessons from MySQL and shows them on the activity_rasp_2 screen. onCreate starts
 * MyTask, then binds text1 to text8. The task's background step queries rasp_couple_2p and keeps
 * the connection, statement and result set open in the activity. Its UI-thread step takes the
 * first row's columns rasp_couple_vt_1 to rasp_couple_vt_8 and writes them as "Урок N: value". It
 * always finishes by closing the JDBC objects that were opened.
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

public class pv_2_2 extends AppCompatActivity {
    /**
     * The single loader started from onCreate.
     */
    MyTask mt;
    // Константа, необходимая для вывода в Logcat
    public final String TAG = "LOGGING: ";
    // Создаем коннекшн
    Connection connection = null;
    /**
     * Written on the background thread and read on the UI thread by onPostExecute. AsyncTask makes
     * values set in doInBackground visible there.
     */
    Statement statement = null;
    ResultSet rs = null;

    /**
     * Each view receives one lesson: text1 gets column rasp_couple_vt_1, and so on up to text8.
     */
    TextView text1, text2, text3, text4, text5, text6, text7, text8;

    /**
     * Первоначальное создание экрана
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rasp_2);
        // Запускаем поток соединения с базой MySQL
        this.mt = new MyTask();
        // The views are bound after the task starts. onPostExecute is queued on the UI thread and
        // cannot run before onCreate ends, so they are ready by then.
        this.mt.execute();

        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);
        text4 = (TextView) findViewById(R.id.text4);
        text5 = (TextView) findViewById(R.id.text5);
        text6 = (TextView) findViewById(R.id.text6);
        text7 = (TextView) findViewById(R.id.text7);
        text8 = (TextView) findViewById(R.id.text8);

    }

    /**
     * Класс, отвечающий за соединение с базой MySQL
     */
    class MyTask extends AsyncTask<Void, Void, Void> {

        /**
         * Подключается к базе и выполняет запрос в фоновом потоке
         *
         * @param params входящие параметры
         * @return всегда null
         */
        @Override
        public Void doInBackground(Void... params) {
            // The broad catch means no failure leaves this method: on a missing driver, a refused
            // login or a query error, the unreached fields stay null.
            try {
                // Загружаем jdbc-драйвер для mysql
                Class.forName("com.mysql.jdbc.Driver");
                // Коннектимся к базе MySQL
                // в Параметрах указываем соответственно:
                // Адрес базы
                // Логин
                // Пароль
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db", System.getProperty("db.user"), System.getProperty("db.password"));
                // Создаем запрос
                String sql = "select * from rasp_couple_2p";
                // Получаем результат
                statement = connection.createStatement();
                // The result set is not closed here, since onPostExecute still has to read from
                // it.
                rs = statement.executeQuery(sql);

            } catch (Exception e) { //отлавливаем ошибку подключения
                Log.e(TAG, "Ошибка загрузки базы: ", e);
                e.printStackTrace();
            }
            // Nothing is returned through the type parameters; the shared fields carry the data.
            return null;
        }

        /**
         * Runs on the UI thread after the background step, whether or not that step succeeded.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // One rs.next() call means only the first row is displayed. An empty result leaves the
            // layout text unchanged.
            try {
                // rs остается null, если подключение не удалось
                if (rs != null && rs.next()) {
                    // Получаем текст из первой строки нашей таблицы и выводим
                    // в текстовые вью
                    rs.getNString(1);
                    // Reading by column label throws SQLException if a label is absent, and then
                    // none of the eight views change.
                    String Num1 = rs.getString("rasp_couple_vt_1");
                    String Num2 = rs.getString("rasp_couple_vt_2");
                    String Num3 = rs.getString("rasp_couple_vt_3");
                    String Num4 = rs.getString("rasp_couple_vt_4");
                    String Num5 = rs.getString("rasp_couple_vt_5");
                    String Num6 = rs.getString("rasp_couple_vt_6");
                    String Num7 = rs.getString("rasp_couple_vt_7");
                    String Num8 = rs.getString("rasp_couple_vt_8");

                    // A NULL cell yields a null string, which concatenation prints as, for
                    // example, "Урок 5: null".
                    String couple1 = "Урок 1: " + Num1;
                    String couple2 = "Урок 2: " + Num2;
                    String couple3 = "Урок 3: " + Num3;
                    String couple4 = "Урок 4: " + Num4;
                    String couple5 = "Урок 5: " + Num5;
                    String couple6 = "Урок 6: " + Num6;
                    String couple7 = "Урок 7: " + Num7;
                    String couple8 = "Урок 8: " + Num8;

                    // Safe to touch views here because this method runs on the UI thread.
                    text1.setText(couple1);
                    text2.setText(couple2);
                    text3.setText(couple3);
                    text4.setText(couple4);
                    text5.setText(couple5);
                    text6.setText(couple6);
                    text7.setText(couple7);
                    text8.setText(couple8);
                }
            } catch (SQLException e) {
                // A failed read is only printed; the finally block below still closes what was
                // opened.
                e.printStackTrace();
            } finally {
                try {
                    // Closes in reverse order of opening. Null checks handle partial setups: if
                    // the query failed, only the connection, and possibly the statement, are
                    // non-null.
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
