package c.b.b.a.e.a;

/**
 * Ad stand-in: the interstitial's delegate; e is the loaded ad, null before any request.
 */
public final class xm2 {
    public cl2 e;
}
