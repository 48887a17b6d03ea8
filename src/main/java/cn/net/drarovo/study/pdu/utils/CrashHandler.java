/*
 * Logs every uncaught exception and then passes it on to the handler that was installed before.
 * init installs the one shared instance as the process-wide default handler and keeps the handler
 * it replaced. uncaughtException logs the thread name and stack trace through LogUtil, then calls
 * that earlier handler.
 */
package cn.net.drarovo.study.pdu.utils;

import android.content.Context;
import android.util.Log;

import cn.net.drarovo.study.utils.LogUtil;

/**
 * 未捕获异常: 记录日志后交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    /**
     * Null when no default handler existed before the first init; a crash is then only logged and
     * goes no further.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not make this handler its own successor.
        if (current != this) {
            // Without this check a second init would store this instance here, and
            // uncaughtException would then call itself with no end.
            defaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogUtil.e("crash in " + t.getName() + ": " + Log.getStackTraceString(e));
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
