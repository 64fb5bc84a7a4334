/*
 * Wraps four android.util.Log levels. Each call splits its varargs into format arguments and an
 * optional trailing Throwable, formats with String.format only when arguments remain, and hands
 * the Throwable to Log.
 */
package com.yy.mobile.util.log;

import android.util.Log;

import java.util.Arrays;

/** Logging through android.util.Log; a trailing Throwable argument is logged as the throwable. */
public final class MLog {
    private MLog() {
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, message(format, args), throwable(args));
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, message(format, args), throwable(args));
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, message(format, args), throwable(args));
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, message(format, args), throwable(args));
    }

    public static void error(String tag, Throwable t) {
        // Uses the throwable's string form as the message.
        Log.e(tag, String.valueOf(t), t);
    }

    private static Throwable throwable(Object[] args) {
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }

    private static String message(String format, Object[] args) {
        if (throwable(args) != null) {
            args = Arrays.copyOf(args, args.length - 1);
        }
        // Example: debug("T", "n=%d", 5, e) logs "n=5" with e, while debug("T", "100%") has no
        // arguments, so the text is logged unformatted.
        return args != null && args.length > 0 ? String.format(format, args) : format;
    }
}
