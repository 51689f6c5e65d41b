package c.b.d.m;

/**
 * Gives the user-agent string.
 */
public interface f {
    String a();
}
