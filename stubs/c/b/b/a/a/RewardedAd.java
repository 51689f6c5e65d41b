package c.b.b.a.a;

import android.app.Activity;

/**
 * Plain stand-in for a rewarded ad: a request loads it, and showing it reports the reward as
 * earned once the player has watched it.
 */
public final class RewardedAd {
    private boolean loaded;

    public RewardedAd(Activity activity) {
    }

    public void load(e request) {
        loaded = true;
    }

    public void show(Activity activity, Runnable onRewardEarned) {
        if (!loaded) {
            return;
        }
        loaded = false;
        activity.runOnUiThread(onRewardEarned);
    }
}
