/*
 * Routes log lines for two sides, proxy and core, and each side has its own listener, console
 * switch and minimum level. A line passes only if it meets both minimum levels, and it is printed
 * to logcat only if both console switches are on. It goes to a single listener, the proxy's when
 * one is set. Settings and that choice are read under the class lock, while printing and the
 * listener call happen after the lock is released.
 */
package cdn.proxy.internal;

import android.util.Log;

import cdn.proxy.LogLevel;
import cdn.proxy.listener.LogListener;

/**
 * Log hub. Each setting has two slots: proxy=true for the client facade, false for the core in the
 * service. A line goes to the proxy slot's listener if set, else to the core slot's; so when both
 * sides share a process a line is not delivered twice (the core's listener forwards over the binder
 * to the same place). Logcat output needs both console flags on; a line must reach both levels.
 */
public class Q2cdnLog {
    private static final LogListener[] listeners = new LogListener[2];
    private static final boolean[] console = {true, true};
    private static final LogLevel[] levels = {LogLevel.DEBUG, LogLevel.DEBUG};

    /**
     * Index 1 holds the proxy side and index 0 the core side.
     */
    private static int slot(boolean proxy) {
        return proxy ? 1 : 0;
    }

    public static synchronized void setListener(LogListener listener, boolean proxy) {
        listeners[slot(proxy)] = listener;
    }

    public static synchronized void setConsoleEnabled(boolean enabled, boolean proxy) {
        console[slot(proxy)] = enabled;
    }

    public static synchronized void setLevel(LogLevel level, boolean proxy) {
        // A null level is ignored, and the old level is kept.
        if (level != null) {
            levels[slot(proxy)] = level;
        }
    }

    public static void info(String tag, String msg) {
        log(LogLevel.INFO, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        log(LogLevel.WARN, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        log(LogLevel.WARN, tag, msg, tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        log(LogLevel.ERROR, tag, msg, tr);
    }

    private static void log(LogLevel level, String tag, String msg, Throwable tr) {
        LogListener listener;
        boolean toConsole;
        synchronized (Q2cdnLog.class) {
            // The stricter level wins: with core at DEBUG and proxy at WARN, info lines are
            // dropped and warn lines pass.
            if (level.code < levels[0].code || level.code < levels[1].code) {
                return;
            }
            listener = listeners[1] != null ? listeners[1] : listeners[0];
            toConsole = console[0] && console[1];
        }
        if (toConsole) {
            // Any level other than ERROR or WARN prints at INFO priority.
            int priority = level == LogLevel.ERROR ? Log.ERROR : level == LogLevel.WARN ? Log.WARN : Log.INFO;
            Log.println(priority, tag, tr == null ? msg : msg + '\n' + Log.getStackTraceString(tr));
        }
        if (listener != null) {
            try {
                // A warning with tag Net reads "[W][Net] msg", followed by the throwable's text
                // when one is given; the stack trace goes only to logcat.
                listener.onLog("[" + level.name().charAt(0) + "][" + tag + "] " + msg + (tr == null ? "" : " " + tr));
            } catch (Throwable ignored) {
                // a failing listener must not break the caller
            }
        }
    }
}
