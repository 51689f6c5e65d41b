/*
 * Binds one SkuDetails object to a button: each click calls MainActivity.launchBillingFlow with
 * the BillingStartListener's activity and that details object. SkuQueryHandler attaches it to the
 * basic-coins button.
 */
package app.listeners;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class SkuPurchaseClickListenerC implements View.OnClickListener {
  public final BillingStartListener handler;
  public final SkuDetails details;

  @Override
  public final void onClick(View view) {
    MainActivity.launchBillingFlow(this.handler.activity, this.details);
  }

  public SkuPurchaseClickListenerC(BillingStartListener handler, SkuDetails details) {
    this.handler = handler;
    this.details = details;
  }
}
