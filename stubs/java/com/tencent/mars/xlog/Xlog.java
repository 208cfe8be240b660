// Stand-in for mars xlog's Xlog (native log appender, not served): appends plain text lines to a daily log file.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_NONE = 6;

    private static final String LEVEL_NAMES = "VDIWEF";

    private static volatile int level = LEVEL_VERBOSE;
    private static PrintWriter writer;

    public static void setLogLevel(int newLevel) {
        level = newLevel;
    }

    /** Opens (appending) logDir/namePrefix_yyyyMMdd.xlog; later lines go there. */
    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                                 String namePrefix, int cacheDays) {
        appenderClose();
        setLogLevel(level);
        File dir = new File(logDir);
        dir.mkdirs();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        try {
            writer = new PrintWriter(new FileWriter(new File(dir, namePrefix + "_" + day + ".xlog"), true));
        } catch (IOException e) {
            writer = null;
        }
    }

    static synchronized void write(int lineLevel, String tag, String message) {
        if (writer == null || lineLevel < level) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        writer.println(time + " " + LEVEL_NAMES.charAt(lineLevel) + "/" + tag + ": " + message);
        writer.flush();
    }

    static synchronized void appenderClose() {
        if (writer != null) {
            writer.close();
            writer = null;
        }
    }
}
