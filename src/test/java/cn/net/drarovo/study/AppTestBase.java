/*
 * Shared Robolectric setup for the app tests. Each test writes the data file, grants permissions
 * and launches LaunchActivity. It then follows the activities the app started one at a time,
 * idling the main looper and searching the captured log. Picasso's singleton is cleared after
 * every test.
 */
package cn.net.drarovo.study;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app's own classes as the app joins them, on the data the Pdu stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Same order as the request LaunchActivity is expected to make, so a results array passed back
     * indexes the same permissions.
     */
    static final String[] PERMS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Robolectric makes a new SkbApp per test, and Picasso takes a singleton only once. */
    @After
    public void resetPicasso() throws Exception {
        // If Picasso renames this private field, getDeclaredField throws NoSuchFieldException and
        // every test fails after it has run.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** stubs/pdu.json with each pair of strings replaced, as the Pdu data file. */
    static void data(String... replacements) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/pdu.json")), StandardCharsets.UTF_8);
        // Pairs are applied in order with String.replace, which changes every occurrence, and an
        // odd count throws ArrayIndexOutOfBoundsException on the last key. For example,
        // data("\"options\": \"grid\"", "\"options\": \"roll\"") turns every grid menu into a roll
        // menu.
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        // Every caller writes this file before launch, so the app starts on the edited data.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pdu.json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
    }

    static LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** Builds the next activity the app started, which must be of this class. */
    static <T extends Activity> T next(Class<T> expected) {
        // Each call takes one started intent off the queue. If nothing was started, intent is null
        // and the next line throws NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building with the started intent passes its extras, and the idle after setup runs the
        // work the activity posted while starting.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean logged(String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            boolean all = true;
            for (String part : parts) {
                // An entry matches only if its message contains every part. With no parts the
                // first entry matches, and an empty log always gives false.
                all &= item.msg.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
