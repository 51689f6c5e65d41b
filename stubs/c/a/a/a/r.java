package c.a.a.a;

/**
 * Billing stand-in: one product id of a details query.
 */
public final class r {
    public final String a;

    public r(String sku) {
        this.a = sku;
    }
}
