/*
 * Every level runs through line, which builds the tag and the message, and then hands the pair to
 * the matching android Log call.
 */
package com.ixlara.corelibrary.log;

import android.util.Log;

/**
 * Log lines under one tag. With arguments, a message holding '%' is a format string, any other
 * message is a tag followed by the text: {@code e("count %s", n)}, {@code i("sun", "start")}.
 */
public final class Logger {
    private static final String TAG = "IMRead";

    private Logger() {
    }

    public static void e(Object msg, Object... args) {
        String[] line = line(msg, args);
        Log.e(line[0], line[1]);
    }

    public static void i(Object msg, Object... args) {
        String[] line = line(msg, args);
        Log.i(line[0], line[1]);
    }

    public static void w(Object msg, Object... args) {
        String[] line = line(msg, args);
        Log.w(line[0], line[1]);
    }

    private static String[] line(Object msg, Object[] args) {
        String text = String.valueOf(msg);
        if (args == null || args.length == 0) {
            return new String[]{TAG, text};
        }
        // A message holding '%' tries String.format first. An illegal pattern, such as "100%" with
        // one argument, throws here, and the code falls back to joining the arguments.
        if (text.contains("%")) {
            try {
                return new String[]{TAG, String.format(text, args)};
            } catch (RuntimeException e) {
                // not a valid format: fall through and print the parts
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Object arg : args) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(arg);
        }
        // In the fallback, a message holding '%' keeps TAG and is itself dropped: ("a%q", 5) logs
        // "5" under TAG. Any other message becomes the tag.
        return new String[]{text.contains("%") ? TAG : text, sb.toString()};
    }
}
