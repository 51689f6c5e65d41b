package c.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.b.b.a.a.x.b_2;
import c.b.b.a.a.x.c_2;

/**
 * Plain stand-in for the ad service's start-up: it reports to the listener on the main thread.
 */
public final class MobileAds {
    public static void initialize(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
