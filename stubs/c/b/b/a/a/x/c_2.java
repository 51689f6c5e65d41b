package c.b.b.a.a.x;

/**
 * Ad stand-in: told when the ad service has started.
 */
public interface c_2 {
    void a(b_2 status);
}
