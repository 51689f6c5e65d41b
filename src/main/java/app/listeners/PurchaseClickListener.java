/*
 * Starts a purchase on click by passing the activity held by the BillingStartListener and the
 * SkuDetails captured at construction to MainActivity.launchBillingFlow, so each instance is bound
 * to one product.
 */
package app.listeners;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class PurchaseClickListener implements View.OnClickListener {
    public final BillingStartListener purchaser;
    public final SkuDetails skuDetails;

    public final void onClick(View view) {
        MainActivity.launchBillingFlow(this.purchaser.activity, this.skuDetails);
    }

    public PurchaseClickListener(BillingStartListener billingStartListener, SkuDetails skuDetails) {
        this.purchaser = billingStartListener;
        this.skuDetails = skuDetails;
    }
}
