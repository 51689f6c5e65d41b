/*
 * Receives the result of the product details query started by BillingStartListener. When the
 * result's a field is 0 and the list is non-null, it first asks the billing client for "inapp"
 * purchases, waiting up to 5000 ms, and passes the first purchase found, if any, to handleProduct.
 * It then walks the details list, comparing each entry's b() with the four product id strings. On
 * a match it writes the entry's a() into that price label and gives the coins button a purchase
 * listener bound to the entry. Any other result, or a null list, leaves the shop untouched.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;
import uk.lansadex.wordscramble_wordsearchgame.R;

public final class SkuQueryHandler {
  public final BillingStartListener handler;

  public final void a(c.a.a.a.e result, List skuDetailsList) {
    if (result.a == 0 && skuDetailsList != null) {
      Log.e("Devlog", "Billing Initialized");
      MainActivity activity = handler.activity;
      c.a.a.a.b_2 billingClient = (c.a.a.a.b_2) activity.billingClient;

      // Look up in-app purchases the user already owns
      Purchase.a_2 purchasesResult;
      if (!billingClient.a()) {
        purchasesResult = new Purchase.a_2(c.a.a.a.p.j, null);
      } else if (TextUtils.isEmpty("inapp")) {
        c.b.b.a.e.e.a_2.b("BillingClient", "Please provide a valid SKU type.");
        purchasesResult = new Purchase.a_2(c.a.a.a.p.e, null);
      } else {
        // future.get waits at most 5000 ms; a timeout or cancellation, or any other exception,
        // becomes a fixed c.a.a.a.p result instead of being thrown, so the price labels below are
        // still filled.
        Future future = billingClient.e(new c.a.a.a.i(billingClient, "inapp"), 5000L, null);
        try {
          purchasesResult = (Purchase.a_2) future.get(5000L, TimeUnit.MILLISECONDS);
        } catch (TimeoutException | CancellationException e) {
          purchasesResult = new Purchase.a_2(c.a.a.a.p.k, null);
        } catch (Exception e) {
          purchasesResult = new Purchase.a_2(c.a.a.a.p.h, null);
        }
      }

      if (purchasesResult.a != null) {
        Log.e("Devlog", "List not null");
        if (purchasesResult.a.isEmpty()) {
          Log.e("Devlog", "List empty");
        } else {
          // Only the first listed purchase is handled here; for example, with two owned items the
          // second is not passed on.
          activity.handleProduct(purchasesResult.a.get(0));
        }
      } else {
        Log.e("Devlog", "List null");
      }

      // Ids are compared with localized resource strings, and an entry whose b() matches none of
      // the four is skipped without changing any button.
      for (SkuDetails details : (List<SkuDetails>) skuDetailsList) {
        if (details.b().equals(handler.activity.getString(R.string.pid_basic_coins))) {
          handler.activity.basicCoinsPrice.setText(details.a());
          handler.activity.basicCoinsButton.setOnClickListener(new SkuPurchaseClickListenerC(handler, details));
        }

        if (details.b().equals(handler.activity.getString(R.string.pid_small_coins))) {
          handler.activity.smallCoinsPrice.setText(details.a());
          // PurchaseClickListener serves the small-coins button and is built from the same handler
          // and details as the three Sku listeners.
          handler.activity.smallCoinsButton.setOnClickListener(new PurchaseClickListener(handler, details));
        }

        if (details.b().equals(handler.activity.getString(R.string.pid_medium_coins))) {
          handler.activity.mediumCoinsPrice.setText(details.a());
          handler.activity.mediumCoinsButton.setOnClickListener(new SkuPurchaseClickListenerB(handler, details));
        }

        if (details.b().equals(handler.activity.getString(R.string.pid_large_coins))) {
          handler.activity.largeCoinsPrice.setText(details.a());
          handler.activity.largeCoinsButton.setOnClickListener(new SkuPurchaseClickListener(handler, details));
        }
      }
    }
  }

  public SkuQueryHandler(BillingStartListener handler) {
    this.handler = handler;
  }
}
