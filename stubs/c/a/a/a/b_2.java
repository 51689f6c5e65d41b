package c.a.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.BiConsumer;

/**
 * Plain stand-in for the store's billing client. The store itself (prices, the player's owned
 * purchases) is the static state below. A purchase answers unpaid (cancelled) unless a test has
 * called approveNextPurchase().
 */
public class b_2 extends a_2 {
    /** Purchases the player owns and has not consumed. */
    public static final List<Purchase> OWNED = Collections.synchronizedList(new ArrayList<>());
    /** The store's price of each product; any other product costs DEFAULT_PRICE. */
    public static final Map<String, String> PRICES = new HashMap<>();
    public static final String DEFAULT_PRICE = "£0.99";
    private static boolean approveNext;
    private static int orders;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "billing");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BiConsumer<e, List<Purchase>> purchasesListener;
    private boolean ready;

    public b_2(BiConsumer<e, List<Purchase>> purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** A test's own call: the next purchase goes through. */
    public static synchronized void approveNextPurchase() {
        approveNext = true;
    }

    static synchronized String price(String sku) {
        return PRICES.getOrDefault(sku, DEFAULT_PRICE);
    }

    /**
     * Always reports OK; the real billing client can report a failed setup.
     */
    public void startConnection(c_2 listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.a(p.OK);
        });
    }

    /** Whether the connection is ready. */
    public boolean a() {
        return ready;
    }

    /** The client's current state as a result. */
    public e c() {
        return ready ? p.OK : p.j;
    }

    /** Runs the callable off the main thread; past the timeout it is cancelled and onTimeout runs. */
    public Future<?> e(Callable<?> callable, long timeoutMs, Runnable onTimeout) {
        Future<?> future = executor.submit(callable);
        if (onTimeout != null) {
            mainHandler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }

    /**
     * Answers at once with no purchase screen, unlike the real billing flow.
     */
    public void launchBillingFlow(Activity activity, SkuDetails details) {
        boolean paid;
        synchronized (b_2.class) {
            paid = approveNext;
            approveNext = false;
        }
        if (!paid) {
            mainHandler.post(() -> purchasesListener.accept(p.USER_CANCELED, null));
            return;
        }
        Purchase purchase = new Purchase(details.b(), "token-" + (++orders));
        OWNED.add(purchase);
        mainHandler.post(() -> purchasesListener.accept(p.OK, Collections.singletonList(purchase)));
    }

    public void consumeAsync(String purchaseToken, BiConsumer<e, String> listener) {
        boolean owned;
        synchronized (OWNED) {
            owned = OWNED.removeIf(purchase -> purchase.getPurchaseToken().equals(purchaseToken));
        }
        e result = owned ? p.OK : p.e;
        mainHandler.post(() -> listener.accept(result, purchaseToken));
    }
}
