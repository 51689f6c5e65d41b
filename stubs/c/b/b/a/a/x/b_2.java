package c.b.b.a.a.x;

/**
 * Ad stand-in: the ad service's start-up status.
 */
public final class b_2 {
}
