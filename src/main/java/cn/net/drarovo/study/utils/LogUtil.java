/*
 * Single entry point for error logs; each message goes to Logger.e unchanged.
 */
package cn.net.drarovo.study.utils;

import com.orhanobut.logger.Logger;

/**
 * 日志工具 (经 SkbApp 配置的 Logger 输出)
 */
public class LogUtil {
    public static void e(String msg) {
        Logger.e(msg);
    }
}
