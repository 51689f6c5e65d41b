package c.b.b.a.a;

/**
 * Ad stand-in: listens to an interstitial; d() is heard when the ad is closed.
 */
public abstract class c_2 {
    public void d() {
    }
}
