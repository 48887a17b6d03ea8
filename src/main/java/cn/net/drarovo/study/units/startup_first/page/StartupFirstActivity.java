/*
 * First-start guide screen: its start button opens the home unit through Pdu's openUnit command
 * and finishes the guide, so the guide leaves the back stack.
 */
package cn.net.drarovo.study.units.startup_first.page;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.net.drarovo.study.Config;
import cn.net.drarovo.study.R;
import cn.net.drarovo.study.utils.CommonUtil;
import cn.net.liantigou.pdu.Pdu;

/**
 * 启动引导单元: 按钮打开首页单元
 */
public class StartupFirstActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup_first);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // options and action are null here, so the command text carries only the unit key.
                Pdu.cmd.run(StartupFirstActivity.this, "openUnit", CommonUtil.genClickEventJson(Config.HOME, null, null));
                finish();
            }
        });
    }
}
