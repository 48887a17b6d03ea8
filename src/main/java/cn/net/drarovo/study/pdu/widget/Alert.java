/*
 * Shows a short toast with the application context, posting it to the main handler so callers on
 * any thread can use it.
 */
package cn.net.drarovo.study.pdu.widget;

import android.widget.Toast;

import cn.net.drarovo.study.SkbApp;

/**
 * 提示信息 (在主线程显示, 回调可能来自其他线程)
 */
public class Alert {
    public static void open(final String msg) {
        SkbApp.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SkbApp.getmContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
