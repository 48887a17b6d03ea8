/*
 * Startup screen: it starts an upgrade check, then picks the guide unit on the very first start
 * and the home unit on every later one. It opens that unit through Pdu's openUnit command and
 * finishes itself, so Back does not return here.
 */
package cn.net.drarovo.study.units.startup.page;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.net.drarovo.study.Config;
import cn.net.drarovo.study.R;
import cn.net.drarovo.study.utils.CommonUtil;
import cn.net.liantigou.pdu.Pdu;

import com.tencent.bugly.beta.Beta;

/**
 * 启动单元: 检查更新, 首次启动打开引导单元, 之后打开首页单元
 */
public class StartupActivity extends AppCompatActivity {
    public static final String PREFS = "startup";
    public static final String STARTED = "started";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);
        Beta.checkUpgrade();
        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);
        String unitKey = sp.getBoolean(STARTED, false) ? Config.HOME : Config.STARTUP_FIRST;
        // The flag is written before the unit opens, so a second start goes to home even if the
        // guide was never completed.
        sp.edit().putBoolean(STARTED, true).apply();
        Pdu.cmd.run(this, "openUnit", CommonUtil.genClickEventJson(unitKey, null, null));
        finish();
    }
}
