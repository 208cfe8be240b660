// Stand-in for mars xlog's Log: writes each line through Xlog's appender file.
package com.tencent.mars.xlog;

public class Log {

    private static String withTrace(String message, Throwable throwable) {
        return message + '\n' + android.util.Log.getStackTraceString(throwable);
    }

    public static void v(String tag, String message) {
        Xlog.write(Xlog.LEVEL_VERBOSE, tag, message);
    }

    public static void d(String tag, String message) {
        Xlog.write(Xlog.LEVEL_DEBUG, tag, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        Xlog.write(Xlog.LEVEL_DEBUG, tag, withTrace(message, throwable));
    }

    public static void i(String tag, String message) {
        Xlog.write(Xlog.LEVEL_INFO, tag, message);
    }

    public static void w(String tag, String message) {
        Xlog.write(Xlog.LEVEL_WARNING, tag, message);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Xlog.write(Xlog.LEVEL_WARNING, tag, withTrace(message, throwable));
    }

    public static void e(String tag, String message) {
        Xlog.write(Xlog.LEVEL_ERROR, tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Xlog.write(Xlog.LEVEL_ERROR, tag, withTrace(message, throwable));
    }

    public static void appenderClose() {
        Xlog.appenderClose();
    }
}
