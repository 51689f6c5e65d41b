package b.h.c;

/**
 * Stand-in for the compat helper whose static lock object c.b.d.l.a_2 reads.
 */
public class a_2 {
    public static final Object a = new Object();
}
