package c.b.b.a.a.w;

import android.util.Log;

/**
 * Ad stand-in: the ad service's logger.
 */
public final class a_2 {
    public static void d3(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
