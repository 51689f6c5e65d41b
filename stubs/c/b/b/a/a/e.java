package c.b.b.a.a;

/**
 * Ad stand-in: an ad request, made from its builder a_2.
 */
public final class e {
    public e(a_2 builder) {
    }

    public static final class a_2 {
    }
}
