package c.a.a.a;

/**
 * Billing stand-in: the result of a billing call; a response code of 0 is OK.
 */
public final class e {
    public final int a;

    public e(int responseCode) {
        this.a = responseCode;
    }
}
