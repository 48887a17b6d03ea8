/*
 * Covers LaunchActivity's permission handling and the startup units that follow it. With all three
 * permissions granted it opens the startup unit at once; otherwise it asks. Depending on the
 * answer it then goes on once, sends the user to app settings and stays, or shows a toast, opens
 * settings and finishes. The tests also check the first-start guide and its button.
 */
package cn.net.drarovo.study;

import android.content.Intent;
import android.content.pm.PackageManager;

import cn.net.drarovo.study.units.home.page.HomeActivity;
import cn.net.drarovo.study.units.startup.page.StartupActivity;
import cn.net.drarovo.study.units.startup_first.page.StartupFirstActivity;
import cn.net.liantigou.pdu.Pdu;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {
    /**
     * One entry per requested permission, all of them denied.
     */
    static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
            PackageManager.PERMISSION_DENIED};

    @Before
    public void writeData() throws Exception {
        // Unmodified stub data is written before each test, so every launch has a data file to
        // read.
        data();
    }

    @Test
    public void launchWithPermissionsOpensStartupUnit() {
        grant();
        assertTrue(launch().isFinishing());
        assertNotNull(SkbApp.style);
        // By now launch has set up the style and the data store, and the subject read here comes
        // from the stub file.
        assertEquals("kuaiji", Pdu.dp.get("p.user.setting.subject"));
        next(StartupActivity.class);
    }

    @Test
    public void launchAsksForPermissionsAndGoesOnOnceWhenGranted() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity launch = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(launch).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(PERMS, request.requestedPermissions);
        // Clears anything started during setup, so the assertions below see only what the result
        // and the resume cause.
        shadowOf(launch).clearNextStartedActivities();
        controller.pause();
        grant();
        // A new int array holds zeros, and PERMISSION_GRANTED is 0, so all three permissions are
        // reported granted.
        launch.onRequestPermissionsResult(0, PERMS, new int[PERMS.length]);
        controller.resume();
        assertEquals(StartupActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        // No second start: handling the result and then resuming must open the startup unit only
        // once.
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void someGrantedOpensSettingsWithoutStartingUp() {
        LaunchActivity launch = launch();
        shadowOf(launch).clearNextStartedActivities();
        // Only the first permission is really granted, which matches the results array passed
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS[0]);
        launch.onRequestPermissionsResult(0, PERMS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A partly granted request opens this app's settings and does not go on to the startup
        // unit.
        assertEquals("package:cn.net.drarovo.study", shadowOf(launch).getNextStartedActivity().getDataString());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void deniedForGoodOpensSettingsAndFinishes() {
        LaunchActivity launch = launch();
        launch.onRequestPermissionsResult(0, PERMS, DENIED);
        // idle lets the posted toast show before its text is read.
        idle();
        assertEquals("使用学习需要获取唯一设备号，请前往应用设置中打开 > 访问手机识别码权限", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(launch).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:cn.net.drarovo.study", settings.getDataString());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void deniedWhileTheSystemStillAsksOpensSettingsAndStays() {
        LaunchActivity launch = launch();
        // With the rationale flag set the system would still ask again, so the activity opens
        // settings without finishing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(PERMS[0], true);
        launch.onRequestPermissionsResult(0, PERMS, DENIED);
        assertEquals("package:cn.net.drarovo.study", shadowOf(launch).getNextStartedActivity().getDataString());
        assertFalse(launch.isFinishing());
    }

    @Test
    public void startupOpensGuideOnFirstStartAndHomeAfter() {
        grant();
        launch();
        assertTrue(next(StartupActivity.class).isFinishing());
        next(StartupFirstActivity.class);
        // Preferences last through the whole test, so the second launch finds the started flag
        // that the first one set and goes to home.
        launch();
        next(StartupActivity.class);
        next(HomeActivity.class);
    }

    @Test
    public void guideButtonOpensHome() {
        grant();
        launch();
        next(StartupActivity.class);
        StartupFirstActivity guide = next(StartupFirstActivity.class);
        guide.findViewById(R.id.btn_start).performClick();
        // The guide finishes itself once its button has opened home.
        assertTrue(guide.isFinishing());
        next(HomeActivity.class);
    }
}
