package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Billing stand-in: the query of the purchases that the player owns.
 */
public final class i implements Callable<Purchase.a_2> {
    public final b_2 a;
    public final String b;

    public i(b_2 client, String type) {
        this.a = client;
        this.b = type;
    }

    @Override
    public Purchase.a_2 call() {
        synchronized (b_2.OWNED) {
            return new Purchase.a_2(p.OK, new ArrayList<>(b_2.OWNED));
        }
    }
}
