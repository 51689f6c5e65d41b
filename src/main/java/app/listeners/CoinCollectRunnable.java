/*
 * Credits one collected coin image: plays the coins sound, removes the given coin view from
 * animationImagesHere, logs how many coin views remain there, then adds 10 to totalCoins and
 * refreshes the coin text.
 */
package app.listeners;

import android.util.Log;
import android.widget.ImageView;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class CoinCollectRunnable implements Runnable {
    public final MainActivity activity;
    public final ImageView coinView;

    public final void run() {
        activity.playSound(activity.coinsSoundId);
        activity.animationImagesHere.removeView(coinView);
        Log.e("Devlog", "Coin Views: " + activity.animationImagesHere.getChildCount());
        activity.totalCoins += 10;
        activity.updateCoinsText();
    }

    public CoinCollectRunnable(MainActivity activity, ImageView imageView) {
        this.activity = activity;
        this.coinView = imageView;
    }
}
