package c.b.b.a.a;

import android.content.Context;

import c.b.b.a.e.a.cl2;
import c.b.b.a.e.a.xm2;

/**
 * Plain stand-in for an interstitial ad: a request loads it at once; showing it uses it up and
 * closes it, which its listener hears.
 */
public final class l {
    public final xm2 a = new xm2();
    /** How many times an ad was shown. */
    public int shown;
    private c_2 listener;

    public l(Context context) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(e request) {
        a.e = new cl2();
    }

    /** Shows the loaded ad; the player closes it. */
    public void e() {
        if (a.e == null || !a.e.loaded) {
            return;
        }
        a.e.loaded = false;
        shown++;
        if (listener != null) {
            listener.d();
        }
    }
}
