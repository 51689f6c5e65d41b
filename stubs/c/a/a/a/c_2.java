package c.a.a.a;

/**
 * Billing stand-in: told the result of setting up the billing connection.
 */
public interface c_2 {
    void a(e billingResult);
}
