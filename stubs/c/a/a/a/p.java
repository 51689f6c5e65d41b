package c.a.a.a;

/**
 * Billing stand-in: the results that the billing calls answer with.
 */
public final class p {
    public static final e OK = new e(0);
    public static final e USER_CANCELED = new e(1);
    public static final e e = new e(5);
    public static final e h = new e(6);
    public static final e j = new e(-1);
    public static final e k = new e(-3);
}
