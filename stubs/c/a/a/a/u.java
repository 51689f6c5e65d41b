package c.a.a.a;

import app.listeners.SkuQueryHandler;

/**
 * Billing stand-in: run on the main thread when a details query times out.
 */
public final class u implements Runnable {
    public final SkuQueryHandler a;

    public u(SkuQueryHandler handler) {
        this.a = handler;
    }

    @Override
    public void run() {
        a.a(p.k, null);
    }
}
