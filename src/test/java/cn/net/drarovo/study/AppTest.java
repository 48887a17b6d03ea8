/*
 * Checks what the application object sets up when it starts: the context, the image folder, the
 * Bugly and Beta upgrade settings, and the crash handler. It then calls the upgrade listener and
 * the crash handler directly and checks the toasts and log lines they produce.
 */
package cn.net.drarovo.study;

import cn.net.drarovo.study.pdu.utils.CrashHandler;
import cn.net.drarovo.study.units.startup.page.StartupActivity;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AppTest extends AppTestBase {
    /**
     * Set by the recording handler, so it holds the last throwable that CrashHandler passed on.
     */
    static Throwable handedOn;

    /** The handler that is there before SkbApp starts, which CrashHandler must hand on to. */
    @BeforeClass
    public static void recordCrashes() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn = e);
    }

    @Test
    public void appStartSetsUpModules() {
        assertSame(RuntimeEnvironment.getApplication(), SkbApp.getmContext());
        // The folder must both end with /zjt/image/ and exist on disk, since setImageDownPath
        // creates it.
        assertTrue(SkbApp.imageDownPath.endsWith("/zjt/image/"));
        assertTrue(new File(SkbApp.imageDownPath).isDirectory());
        assertTrue(Bugly.applicationContext instanceof SkbApp);
        assertFalse(Beta.autoCheckUpgrade);
        assertTrue(Beta.canShowUpgradeActs.contains(StartupActivity.class));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void upgradeListenerSaysWhetherAnUpdateDownloads() {
        Beta.upgradeListener.onUpgrade(0, null, true, false);
        // idle runs the work posted to the main thread, so the toast exists before it is read.
        idle();
        assertEquals("没有更新", ShadowToast.getTextOfLatestToast());

        UpgradeInfo update = new UpgradeInfo(null);
        update.apkUrl = "https://apk.invalid/study.apk";
        Beta.upgradeListener.onUpgrade(0, update, true, false);
        idle();
        assertEquals("正在下载更新，请稍候", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("strategy.apkUrl=https://apk.invalid/study.apk"));
    }

    @Test
    public void crashIsLoggedAndHandedOn() {
        RuntimeException crash = new RuntimeException("boom");
        // Calls whatever default handler is installed, which appStartSetsUpModules shows is
        // CrashHandler, so this one call tests both the logging and the passing on.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, handedOn);
        assertTrue(logged("java.lang.RuntimeException: boom"));
    }

    @Test
    public void weiboShareCallbackOpensAndCloses() {
        // The share callback activity must already be finishing once setup completes.
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }
}
