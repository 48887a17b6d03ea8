/*
 * Walks the app from LaunchActivity as a user would, printing each screen's class name and every
 * visible non-empty text. After the main looper idles, it presses the guide button if the screen
 * has one. It then builds whatever activity the current one started, using that intent, and
 * repeats until a screen starts nothing.
 */
package cn.net.drarovo.study;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would: data file (system property pdu.json, default stubs/pdu.json),
 * the three permissions granted, then each screen that the previous one opened, with its texts.
 * Run it with: mvn -B -q test -Dtest=AppRun [-Dpdu.json=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The chosen data file is copied in before any activity is built, replacing any file left
        // from an earlier run.
        Files.copy(Paths.get(System.getProperty("pdu.json", "stubs/pdu.json")),
                new File(app.getFilesDir(), "pdu.json").toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            View guideButton = activity.findViewById(R.id.btn_start);
            if (guideButton != null) {
                System.out.println("(press " + ((TextView) guideButton).getText() + ")");
                guideButton.performClick();
            }
            // getNextStartedActivity takes the intent off the queue, so each started activity is
            // followed only once, and a screen that starts nothing ends the walk.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The activity is built with the intent that started it, so the extras that intent
            // carries reach it.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View view) {
        // Hidden subtrees are skipped whole, so blocks set to GONE print none of their texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
