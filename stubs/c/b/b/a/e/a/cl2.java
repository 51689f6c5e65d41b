package c.b.b.a.e.a;

import android.os.RemoteException;

/**
 * Ad stand-in: a loaded interstitial, used up once shown.
 */
public final class cl2 {
    public boolean loaded = true;

    /** Whether the ad is loaded and not yet shown. */
    public boolean j0() throws RemoteException {
        return loaded;
    }
}
