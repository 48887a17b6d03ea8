package cn.net.drarovo.study;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import cn.net.drarovo.study.pdu.utils.Style;
import cn.net.drarovo.study.pdu.widget.Alert;
import cn.net.drarovo.study.utils.CommonUtil;
import cn.net.liantigou.pdu.Pdu;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动页 (申请权限后初始化 Pdu 并打开启动单元)
 */
public class LaunchActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    int READ_PHONE_STATE_CODE = 0;
    String appName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);

        appName = getResources().getString(R.string.app_name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs in onResume rather than onCreate, so coming back from the settings
        // screen re-checks and continues once all three permissions are granted. hasPermissions is
        // true only if every entry in perms is granted. A permission callback that already finished
        // this screen has done its part, so a resume after the dialog does nothing.
        if (isFinishing()) {
            return;
        }
        if (EasyPermissions.hasPermissions(this, perms)) {
            initPdu();
            startUp();
        } else {
            EasyPermissions.requestPermissions(this, "使用"+appName+"需要获取唯一设备号，请前往应用设置中打开 > 访问手机识别码权限", READ_PHONE_STATE_CODE, perms);
        }
    }

    /**
     * 初始化 Pdu
     */
    private void initPdu() {
        // For example, "cn.net.drarovo.study" becomes "cn.net.drarovo.study.units".
        String unitFolderPath = BuildConfig.APPLICATION_ID + ".units";
        Pdu.init(getApplicationContext(), BuildConfig.MYAPP_KEY, BuildConfig.MYAPP_VERSION, unitFolderPath);
        SkbApp.style = Style.getInstance();
    }

    /**
     * 启动页打开
     */
    private void startUp(){
        String cmdType = "openUnit";
        String cmdParam = CommonUtil.genClickEventJson(Config.STARTUP, null, null);
        Pdu.cmd.run(this, cmdType, cmdParam);
        // Finishing keeps Back from returning to the launch screen.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, onPermissionsGranted and onPermissionsDenied are never called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // perms holds only the permissions granted now; start up only once all of them are held.
        if (EasyPermissions.hasPermissions(this, this.perms)) {
            initPdu();
            startUp();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the first denied permission is checked. If the system will no longer show the
        // prompt, settings is opened and this screen finishes. Otherwise the screen stays, so
        // onResume re-checks on return.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, perms.get(0))) {
            Alert.open("使用"+appName+"需要获取唯一设备号，请前往应用设置中打开 > 访问手机识别码权限");
            startActivity(getAppDetailSettingIntent());
            finish();
        } else {
            startActivity(getAppDetailSettingIntent());
            Alert.open("使用"+appName+"需要获取唯一设备号，请前往应用设置中打开 > 访问手机识别码权限");
        }
    }

    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // The settings screen gets its own task, because this activity may finish right after
        // starting it.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Level 9 and up use the app-details action with a "package:" URI; the older class-name
        // route covers 8 and below. Together the two branches cover every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }


}
