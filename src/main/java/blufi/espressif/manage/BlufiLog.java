/*
 * Wraps android.util.Log with a minimum level that each instance holds. Each method writes only
 * when the level field's ordinal is at or below the ordinal of its own level, so NIL, the highest
 * ordinal, stops all four methods.
 */
package blufi.espressif.manage;

import android.util.Log;

public class BlufiLog {

    public static enum Level {
        V,
        D,
        I,
        W,
        E,
        NIL,
    }

    /**
     * Defaults to V, the lowest ordinal, so debug, info, warn and error all write until this field
     * is raised.
     */
    public Level level = Level.V;
    public final String tag;

    public BlufiLog(Class<?> clazz) {
        // The tag is the simple class name in brackets, for example "[BlufiManage]".
        this.tag = String.format("[%s]", clazz.getSimpleName());
    }

    public void debug(String msg) {
        if (level.ordinal() <= Level.D.ordinal()) {
            Log.d(tag, msg);
        }
    }

    public void error(String msg) {
        if (level.ordinal() <= Level.E.ordinal()) {
            Log.e(tag, msg);
        }
    }

    public void info(String msg) {
        if (level.ordinal() <= Level.I.ordinal()) {
            Log.i(tag, msg);
        }
    }

    public void warn(String msg) {
        if (level.ordinal() <= Level.W.ordinal()) {
            Log.w(tag, msg);
        }
    }
}
