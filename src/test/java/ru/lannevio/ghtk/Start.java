package ru.lannevio.ghtk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start of the app here (./run.sh start [LABEL …]): runs MainActivity under Robolectric, taps
 * in turn the buttons that show the labels of target/start-labels.txt, and writes every screen that
 * it reaches to target/start.txt, as "== <activity>" and then its texts. The tests walk the app
 * through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        List<String> labels = Files.readAllLines(Paths.get("target/start-labels.txt"), UTF_8);
        // Autoflush writes each line at once, so target/start.txt keeps every screen reached
        // before a failed tap.
        try (PrintStream out = new PrintStream(new FileOutputStream("target/start.txt"), true, "UTF-8")) {
            Activity screen = launch();
            print(out, screen);
            for (String label : labels) {
                try {
                    screen = tap(screen, label);
                } catch (AssertionError e) {
                    // The failure message goes into the file before the rethrow, so the output
                    // ends with the step where the walk stopped.
                    out.println(e.getMessage());
                    throw e;
                }
                print(out, screen);
            }
        }
    }

    static void print(PrintStream out, Activity screen) {
        out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(screen)) {
            out.println(text);
        }
    }

    /** Opens the launcher, then taps the buttons that show these labels; returns the last screen. */
    static Activity walk(String... labels) {
        Activity screen = launch();
        for (String label : labels) {
            screen = tap(screen, label);
        }
        return screen;
    }

    /** Background tasks run in place, so a screen's lessons have loaded once it is shown. */
    static Activity launch() {
        // Set before the activity is built. Otherwise the lessons would still be loading when
        // setup() returns, and the texts would be read too early.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return show(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static Activity show(Intent intent) {
        try {
            // The started intent must name its component. An implicit intent has no component
            // here, and this lookup fails on it.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            // Runs what the setup posted to the main looper, so the screen's texts are final when
            // it is returned.
            shadowOf(Looper.getMainLooper()).idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the button that shows this label and returns the screen that the tap starts. */
    static Activity tap(Activity screen, String label) {
        for (TextView view : views(screen)) {
            // Only Buttons match, although views() also returns plain TextViews. If two buttons
            // show the same label, the first in layout order is tapped.
            if (view instanceof Button && label.contentEquals(view.getText())) {
                view.performClick();
                // Null when the click started no activity. Each started intent is read once, so a
                // later tap never sees this one.
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    throw new AssertionError("«" + label + "» opens nothing");
                }
                return show(next);
            }
        }
        throw new AssertionError("no button «" + label + "» on " + screen.getClass().getSimpleName());
    }

    /** The texts of the screen's views. */
    static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(screen)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /** The screen's TextViews and Buttons, in layout order. */
    static List<TextView> views(Activity screen) {
        // Starts at the content root, so only views the activity set as its content are searched.
        return views(screen.findViewById(android.R.id.content), new ArrayList<TextView>());
    }

    static List<TextView> views(View view, List<TextView> found) {
        // Button is a TextView, so buttons are collected here. A TextView's children are not
        // searched, and views that are neither kind are skipped.
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), found);
            }
        }
        return found;
    }
}
