/*
 * Handles a consumed purchase by logging only when the result's field a equals 0; the token and
 * the stored activity go unread here.
 */
package app.listeners;

import android.util.Log;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class PurchaseConsumeListener {
    public final MainActivity activity;

    public final void onPurchaseConsumed(c.a.a.a.e billingResult, String token) {
        if (billingResult.a == 0) Log.e("Devlog", "Purchase Consumed");
    }

    public PurchaseConsumeListener(MainActivity activity) {
        this.activity = activity;
    }
}
