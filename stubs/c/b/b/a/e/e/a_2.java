package c.b.b.a.e.e;

import android.util.Log;

/**
 * Stand-in for the billing library's logger.
 */
public final class a_2 {
    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
