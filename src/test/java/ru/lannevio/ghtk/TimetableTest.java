package ru.lannevio.ghtk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static ru.lannevio.ghtk.Start.texts;
import static ru.lannevio.ghtk.Start.walk;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Walks the app from the launcher to day screens, on rows that each test puts in itself. */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    /**
     * Order matters: the last test matches the n-th day button with DAYS[n]. More than six day
     * buttons would run past the end.
     */
    static final String[] DAYS = {"pn", "vt", "sr", "ht", "pt", "sb"};

    static final String URL = "jdbc:mysql://db.example:3306/schedule_db";

    /** The timetable keeper's account: the app's own may only read. */
    static Connection connect() throws SQLException {
        return DriverManager.getConnection(URL, "db_editor", "EDITOR_PASSWORD");
    }

    /** The account that the day screens log in with, from the same settings. */
    static Connection connectAsApp() throws SQLException {
        return DriverManager.getConnection(URL, System.getProperty("db.user"), System.getProperty("db.password"));
    }

    /** Leaves in the table one row, whose every lesson names its table, day and number. */
    static void fill(String table) throws SQLException {
        // Builds, for example, rasp_couple_pn_1 … rasp_couple_sb_8: 6 days × 8 = 48 lesson
        // columns, plus group_name, for 49 placeholders.
        StringBuilder columns = new StringBuilder("group_name");
        StringBuilder marks = new StringBuilder("?");
        for (String day : DAYS) {
            for (int n = 1; n <= 8; n++) {
                columns.append(", rasp_couple_").append(day).append('_').append(n);
                marks.append(", ?");
            }
        }
        try (Connection c = connect(); Statement s = c.createStatement();
             PreparedStatement insert = c.prepareStatement(
                     "insert into " + table + " (" + columns + ") values (" + marks + ")")) {
            // Clearing first leaves exactly the one row inserted below, whatever an earlier test
            // left.
            s.executeUpdate("delete from " + table);
            insert.setString(1, "Группа " + table);
            // Index 1 is group_name. The loops run in the same day and number order as the column
            // list.
            int i = 2;
            for (String day : DAYS) {
                for (int n = 1; n <= 8; n++) {
                    insert.setString(i++, lesson(table, day, n));
                }
            }
            insert.executeUpdate();
        }
    }

    static String lesson(String table, String day, int n) {
        // For example, lesson("rasp_couple_1ks", "pn", 3) is "Предмет 3 pn rasp_couple_1ks". Each
        // text is unique, so a wrong table, day or number fails the comparison.
        return "Предмет " + n + " " + day + " " + table;
    }

    /** The eight lines that a day screen shows for the table's row. */
    static List<String> lessons(String table, String day) {
        List<String> lines = new ArrayList<>();
        for (int n = 1; n <= 8; n++) {
            lines.add("Урок " + n + ": " + lesson(table, day, n));
        }
        return lines;
    }

    @Test
    public void aDayShowsItsCoursesLessonsForThatDay() throws Exception {
        fill("rasp_couple_1ks");
        fill("rasp_couple_2p");
        fill("rasp_couple_3tm");
        assertEquals(lessons("rasp_couple_1ks", "pn"), texts(walk("КС", "1 курс", "Понедельник")));
        assertEquals(lessons("rasp_couple_2p", "sr"), texts(walk("ПВ", "2 курс", "Среда")));
        assertEquals(lessons("rasp_couple_3tm", "ht"), texts(walk("ТМ", "3 курс", "Четверг")));
    }

    @Test
    public void paShowsItsOwnTimetableNotPvs() throws Exception {
        // Both tables get rows, so a ПА screen that read rasp_couple_2p would show 2p texts and
        // fail.
        fill("rasp_couple_2pr");
        fill("rasp_couple_2p");
        assertEquals(lessons("rasp_couple_2pr", "vt"), texts(walk("ПА", "2 курс", "Вторник")));
    }

    @Test
    public void topOpensItsThirdCoursesDays() throws Exception {
        fill("rasp_couple_3top");
        assertEquals(lessons("rasp_couple_3top", "pn"), texts(walk("ТОП", "Понедельник")));
    }

    /**
     * Every day screen that the launcher leads to shows its own day's lessons from its own
     * course's table.
     */
    @Test
    public void everyDayScreenShowsItsOwnDayFromItsOwnCoursesTable() throws Exception {
        for (String table : new String[] {"1ks", "2ks", "3ks", "4ks", "1p", "2p", "1pr", "2pr", "1tm", "2tm", "3tm", "3top"}) {
            fill("rasp_couple_" + table);
        }
        String[][] sections = {{"КС", "ks"}, {"ПВ", "p"}, {"ПА", "pr"}, {"ТМ", "tm"}, {"ТОП", "top"}};
        int screens = 0;
        for (String[] section : sections) {
            List<String> courses = texts(walk(section[0]));
            // ТОП holds only the third course: its button opens the day menu.
            boolean thirdOnly = courses.get(0).equals("Понедельник");
            for (String course : thirdOnly ? Arrays.asList("3 курс") : courses) {
                // For example, "2 курс" in section ПА gives rasp_couple_2pr. Only the first
                // character is read, so course numbers must be one digit.
                String table = "rasp_couple_" + course.charAt(0) + section[1];
                List<String> path = new ArrayList<>();
                path.add(section[0]);
                if (!thirdOnly) {
                    path.add(course);
                }
                List<String> days = texts(walk(path.toArray(new String[0])));
                for (int day = 0; day < days.size(); day++) {
                    path.add(days.get(day));
                    // Each walk starts again from the launcher. The path is the failure message,
                    // so it names the screen that differed.
                    assertEquals(path.toString(), lessons(table, DAYS[day]), texts(walk(path.toArray(new String[0]))));
                    path.remove(path.size() - 1);
                    screens++;
                }
            }
        }
        // 12 tables × 6 days = 72. This fails if a section shows a course or day too many or too
        // few.
        assertEquals(12 * 6, screens);
        // Each screen closes its connection once it has shown its lessons.
        assertEquals("open sessions of the app's account", 0, openSessionsBesidesOwn());
    }

    /** The sessions of the app's account that the server still holds, other than this check's own. */
    static int openSessionsBesidesOwn() throws Exception {
        try (Connection c = connectAsApp();
             Statement s = c.createStatement()) {
            int others = 0;
            // A closed session leaves the server's list a moment after the client has closed it.
            for (int tries = 0; tries < 50; tries++) {
                // The "- 1" drops this check's own connection. substring_index keeps the user part
                // of current_user()'s "user@host".
                try (ResultSet r = s.executeQuery("select count(*) - 1 from information_schema.processlist"
                        + " where user = substring_index(current_user(), '@', 1)")) {
                    r.next();
                    others = r.getInt(1);
                }
                if (others == 0) {
                    break;
                }
                Thread.sleep(100);
            }
            return others;
        }
    }

    @Test
    public void theAppsAccountMayOnlyRead() throws Exception {
        try (Connection c = connectAsApp();
             Statement s = c.createStatement()) {
            // The read must succeed first, so a failed delete cannot come from having no access at
            // all.
            s.executeQuery("select * from rasp_couple_1ks").close();
            try {
                s.executeUpdate("delete from rasp_couple_1ks");
                fail("the app's account deleted the timetable");
            } catch (SQLException expected) {
                // Only error code 1142 passes. Any other SQLException, such as a lost connection,
                // fails the test.
                assertEquals(1142, expected.getErrorCode());
            }
        }
    }

    @Test
    public void aCourseWithNoRowKeepsTheLayoutText() throws Exception {
        try (Connection c = connect(); Statement s = c.createStatement()) {
            // With no row in the table, the day screen keeps its layout labels, "Урок n:" with
            // nothing after them.
            s.executeUpdate("delete from rasp_couple_4ks");
        }
        assertEquals(Arrays.asList("Урок 1:", "Урок 2:", "Урок 3:", "Урок 4:", "Урок 5:", "Урок 6:", "Урок 7:", "Урок 8:"),
                texts(walk("КС", "4 курс", "Пятница")));
    }
}
