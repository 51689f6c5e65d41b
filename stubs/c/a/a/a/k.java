package c.a.a.a;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.listeners.SkuQueryHandler;

/**
 * Billing stand-in: the product details query; the store's price of each id goes to the handler
 * on the main thread.
 */
public final class k implements Callable<Void> {
    public final b_2 a;
    public final String b;
    public final List<r> c;
    public final SkuQueryHandler d;

    public k(b_2 client, String type, List<r> skus, SkuQueryHandler handler) {
        this.a = client;
        this.b = type;
        this.c = skus;
        this.d = handler;
    }

    @Override
    public Void call() {
        List<SkuDetails> details = new ArrayList<>();
        for (r sku : c) {
            details.add(new SkuDetails(sku.a, b_2.price(sku.a)));
        }
        new Handler(Looper.getMainLooper()).post(() -> d.a(p.OK, details));
        return null;
    }
}
