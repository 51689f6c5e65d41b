package c.a.a.a;

/**
 * Billing stand-in: the client type that MainActivity keeps.
 */
public abstract class a_2 {
}
