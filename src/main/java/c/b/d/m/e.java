package c.b.d.m;

/**
 * A library's name and version.
 */
public abstract class e {
    public abstract String a();

    public abstract String b();
}
