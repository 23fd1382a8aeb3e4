/*
 * Robolectric tests of the notices screen, reached by Start.walk("Объявления") and read line by
 * line with Start.texts. One test seeds the notices table through TimetableTest.connect and
 * expects the rows back in insertion order. The other points notices.url at an address the test
 * expects to fail and expects only the error line.
 */
package ru.lannevio.ghtk;

import static org.junit.Assert.assertEquals;
import static ru.lannevio.ghtk.Start.texts;
import static ru.lannevio.ghtk.Start.walk;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notices page, opened from the launcher, against the stand-in page that run.sh serves. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    @Test
    public void theNoticesShowOneALine() throws Exception {
        try (Connection c = TimetableTest.connect(); Statement s = c.createStatement();
             PreparedStatement insert = c.prepareStatement("insert into notices (text) values (?)")) {
            // Emptying the table first makes the expected list exactly these two rows.
            s.executeUpdate("delete from notices");
            insert.setString(1, "Занятия начинаются в 8:30");
            insert.executeUpdate();
            insert.setString(1, "Собрание в актовом зале");
            insert.executeUpdate();
        }
        assertEquals(Arrays.asList("Занятия начинаются в 8:30", "Собрание в актовом зале"), texts(walk("Объявления")));
    }

    @Test
    public void withNoPageTheErrorShows() {
        String page = System.getProperty("notices.url");
        System.setProperty("notices.url", "http://127.0.0.1:9/android/index.php");
        try {
            assertEquals(Arrays.asList("Ошибка: Нет Соединения с MySQL."), texts(walk("Объявления")));
        } finally {
            // The earlier value is restored in finally, so a failed assertion does not leave this
            // address for later tests.
            System.setProperty("notices.url", page);
        }
    }
}
