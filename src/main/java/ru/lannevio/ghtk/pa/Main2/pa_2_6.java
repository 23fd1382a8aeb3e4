/*
 * Fetches a lesson schedule row and shows it as eight labelled lines. onCreate launches a
 * background task that loads the MySQL JDBC driver, connects and selects all rows of
 * rasp_couple_2pr, then looks up eight text fields. When the task completes, onPostExecute on the
 * main thread reads columns rasp_couple_sb_1 to rasp_couple_sb_8 from the first row and sets each
 * field to "Урок N: " and the value. The connection, statement and result set sit in activity
 * fields, so opening happens on the worker and reading and closing happen on the main thread.
 */
package ru.lannevio.ghtk.pa.Main2;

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

public class pa_2_6 extends AppCompatActivity {
    public final String TAG="LOGGING: ";
    /**
     * Assigned in the background step and closed after display; null if getConnection did not
     * succeed.
     */
    Connection connection=null;
    Statement statement=null;
    /**
     * Non-null only after a successful query; when null, onPostExecute only runs the cleanup.
     */
    ResultSet rs=null;
    //Объявление экземпляра класса
    MyTask mt;
    //Текстовые поля для позиций
    TextView text1, text2, text3, text4, text5, text6, text7, text8;

    @Override //Переопределение вызываемой функции
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout activity_rasp_6 needs text1 to text8. They are looked up after execute() but
        // before onPostExecute, because that callback runs on the main thread only after onCreate
        // returns.
        setContentView(R.layout.activity_rasp_6);
        //Запускаем процесс получения данных
        mt = new MyTask();
        mt.execute();

        //Подключение переменных к полям
        text1 = (TextView)findViewById(R.id.text1);
        text2 = (TextView)findViewById(R.id.text2);
        text3 = (TextView)findViewById(R.id.text3);
        text4 = (TextView)findViewById(R.id.text4);
        text5 = (TextView)findViewById(R.id.text5);
        text6 = (TextView)findViewById(R.id.text6);
        text7 = (TextView)findViewById(R.id.text7);
        text8 = (TextView)findViewById(R.id.text8);

    }

    //Дополнительный класс для запуска запроса к БД
    class MyTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... params){
            try {
                // Makes the MySQL driver known to DriverManager.
                Class.forName("com.mysql.jdbc.Driver");
                // The credentials come from the db.user and db.password system properties, and an
                // unset property is passed as null.
                connection = DriverManager.getConnection("jdbc:mysql://db.example:3306/schedule_db", System.getProperty("db.user"), System.getProperty("db.password"));

                // All rows are selected, though only the first is shown.
                String SQL = "select * from rasp_couple_2pr";
                statement = connection.createStatement();
                rs = statement.executeQuery(SQL);
            } catch (Exception e) {
                // The error is logged and the task completes normally, so onPostExecute still runs
                // and closes what was opened.
                Log.e(TAG, "Ошибка загрузки базы: ", e);
                e.printStackTrace();
            }
            // The result reaches onPostExecute through rs rather than through this return value.
            return null;
        }

        @Override
        public void onPostExecute(Void params){
            super.onPostExecute(params);
            try {
                //Переносим полученные названия во временные переменные
                if (rs != null && rs.next()){
                    // Reached only when the result has a first row; an empty result keeps the
                    // layout text.
                    rs.getNString(1);
                    // A column name that is absent from the result throws SQLException, and no
                    // text is then set.
                    String str1 = rs.getString("rasp_couple_sb_1");
                    String str2 = rs.getString("rasp_couple_sb_2");
                    String str3 = rs.getString("rasp_couple_sb_3");
                    String str4 = rs.getString("rasp_couple_sb_4");
                    String str5 = rs.getString("rasp_couple_sb_5");
                    String str6 = rs.getString("rasp_couple_sb_6");
                    String str7 = rs.getString("rasp_couple_sb_7");
                    String str8 = rs.getString("rasp_couple_sb_8");

                    //Формируем подписи для каждого урока
                    String temp1 = "Урок 1: " + str1;
                    // A NULL value turns into the string "null", as in "Урок 2: null".
                    String temp2 = "Урок 2: " + str2;
                    String temp3 = "Урок 3: " + str3;
                    String temp4 = "Урок 4: " + str4;
                    String temp5 = "Урок 5: " + str5;
                    String temp6 = "Урок 6: " + str6;
                    String temp7 = "Урок 7: " + str7;
                    String temp8 = "Урок 8: " + str8;

                    //Вставляем обработанные тексты в каждое поле
                    text1.setText(temp1);
                    // The main thread runs onPostExecute, so these setText calls can touch the
                    // views directly.
                    text2.setText(temp2);
                    text3.setText(temp3);
                    text4.setText(temp4);
                    text5.setText(temp5);
                    text6.setText(temp6);
                    text7.setText(temp7);
                    text8.setText(temp8);
                }
            } catch(SQLException e){
                // Every read finishes before any setText, so an exception here keeps all eight
                // fields as they were.
                e.printStackTrace();
            } finally {
                try {
                    // Closed in the reverse of opening order, in finally so it also runs after an
                    // error; the null checks skip objects that were never opened.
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
