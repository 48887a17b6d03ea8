/*
 * Application class that sets up app-wide services and shared static state. The constructor
 * registers the WeChat, Weibo and QQ share keys. MultiDex is installed in attachBaseContext, which
 * runs before onCreate. onCreate then fills the static context, main-thread handler and image
 * path, and configures Bugly, Picasso, Logger and the crash handler in that order. Other classes
 * read these static fields; style stays null until the launch screen sets it.
 */
package cn.net.drarovo.study;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.net.drarovo.study.pdu.utils.CrashHandler;
import cn.net.drarovo.study.pdu.utils.Style;
import cn.net.drarovo.study.pdu.widget.Alert;
import cn.net.drarovo.study.units.startup.page.StartupActivity;
import cn.net.drarovo.study.units.startup_first.page.StartupFirstActivity;
import cn.net.drarovo.study.utils.CommonUtil;
import cn.net.drarovo.study.utils.LogUtil;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class SkbApp extends MultiDexApplication {
    /**
     * Null until onCreate runs, so getmContext returns null if it is called earlier.
     */
    private static Context mContext;
    public static RefWatcher refWatcher;
    /**
     * Created in onCreate, which runs on the main thread, so a Handler built with no arguments
     * binds to the main looper and runs posted work there.
     */
    public static Handler mainHandler;
    public static int area3_lastPosition = -1;
    //对话框相关样式对象
    public static Style style;
    public static String imageDownPath;//图片下载本地存储路径
    /**
     * Runs before onCreate, so the share platform keys are already registered by the time
     * UMShareAPI.get is called.
     */
    public SkbApp() {
        // 微信
        PlatformConfig.setWeixin(BuildConfig.WEIXIN_APPID, BuildConfig.WEIXIN_SECRET);
        // 新浪微博
        PlatformConfig.setSinaWeibo(BuildConfig.SINA_APPID, BuildConfig.SINA_SECRET, "http://sns.whalecloud.com");
        // QQ空间
        PlatformConfig.setQQZone(BuildConfig.QQ_APPID, BuildConfig.QQ_APPKEY);
    }

    /**
     * 获取Context
     *
     * @return 应用 Context
     */
    public static Context getmContext() {
        return mContext;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        UMShareAPI.get(this);
        mContext = this;
        mainHandler = new Handler();
        imageDownPath= CommonUtil.setImageDownPath();
        // Bugly
        initBugly();
        // Picasso
        configPicasso();
        // Logger
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .tag("SKB2")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        CrashHandler.getInstance().init(this);

    }

    private void initBugly()
    {
        // With no delay and automatic checks off, Bugly only checks for an upgrade when asked.
        Beta.initDelay = 0;
        Beta.autoCheckUpgrade = false;//禁止自动检测

        // 设置更新图标,默认为应用图标
        Beta.largeIconId = R.mipmap.ic_launcher;
        // 设置Notification上的图标,默认为应用图标
        Beta.smallIconId = R.mipmap.ic_launcher;
        // 设置保存apk文件的位置
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.enableHotfix = false;
        // Upgrade dialogs appear only while one of these two activities is in front.
        Beta.canShowUpgradeActs.add(StartupActivity.class);
        Beta.canShowUpgradeActs.add(StartupFirstActivity.class);
        // A non-null strategy means an upgrade exists, so the download starts at once; a null
        // strategy shows "no update". ret, isManual and isSilence are not read.
        Beta.upgradeListener = new UpgradeListener()
        {

            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence)
            {

                if (strategy != null)
                {
                    // 下载更新包
                    LogUtil.e("strategy.apkUrl="+strategy.apkUrl);
                    Beta.startDownload();
                    Alert.open("正在下载更新，请稍候");
                }
                else
                {
                    Alert.open("没有更新");
                }
            }
        };
        // Called last because Bugly reads the Beta fields set above when it starts.
        Bugly.init(this, BuildConfig.Bugly_APPID, BuildConfig.DEBUG);
    }

    private void configPicasso() {
        // Limiting the list to HTTP/1.1 turns off HTTP/2 for image downloads; OkHttp requires
        // HTTP/1.1 to be in the list.
        List<Protocol> protocols = Collections.singletonList(Protocol.HTTP_1_1);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .protocols(protocols)
                .build();
        Picasso picasso = new Picasso.Builder(this)
                .downloader(new OkHttp3Downloader(okHttpClient))
                .build();
        // Must run before Picasso's default instance is first used, and only once; otherwise
        // Picasso throws IllegalStateException.
        Picasso.setSingletonInstance(picasso);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, makes classes in the secondary dex files loadable
        // before any of them are used.
        MultiDex.install(this);
    }
}
