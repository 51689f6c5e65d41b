/*
 * Builds the level-complete popup: fades gameScreen out over 300 ms, may call into
 * admobInterstitial, then fills winPopup with the category title, chapter, completion text and
 * either chest progress or a chest reward, and scales its content in over 500 ms.
 * ShowLevelRunnable or LevelRunnable follows on uiHandler 600 ms later; currentLevel is only read
 * here.
 */
package app.listeners;

import app.util.AnimUtils;
import android.os.RemoteException;
import android.view.View;

import c.b.b.a.e.a.cl2;
import c.b.b.a.e.a.xm2;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;
import uk.lansadex.wordscramble_wordsearchgame.R;

public final class UpdateLevelScreenRunnable implements Runnable {
    public final MainActivity activity;

    public final void run() {
        AnimUtils.animateAlpha(activity.gameScreen, 0.0f, 300);
        activity.disableViews(activity.winPopup);
        if (!activity.adsRemoved) {
            // E.g. currentLevel 27 gives levelToPlay 28: above 25, even and not a multiple of 10,
            // so the interstitial branch runs; 29 (odd) and 30 (a tenth) skip it, as does every
            // level once adsRemoved is true.
            int levelToPlay = activity.currentLevel + 1;
            // Interstitial after level 25 on even levels, except every tenth
            if (!(levelToPlay <= 25 || levelToPlay % 2 != 0 || levelToPlay % 10 == 0)) {
                xm2 delegate = activity.admobInterstitial.a;
                // loaded holds the result of service.j0(), or false when service is null or the
                // call throws RemoteException, which is logged.
                boolean loaded;
                try {
                    cl2 service = delegate.e;
                    if (service != null) {
                        loaded = service.j0();
                    } else {
                        loaded = false;
                    }
                } catch (RemoteException e) {
                    c.b.b.a.a.w.a_2.d3("#007 Could not call remote method.", e);
                    loaded = false;
                }
                if (loaded) {
                    activity.admobInterstitial.e();
                } else {
                    c.b.b.a.a.l interstitial = activity.admobInterstitial;
                    c.b.b.a.a.e.a_2 builder = new c.b.b.a.a.e.a_2();
                    interstitial.a(new c.b.b.a.a.e(builder));
                }
            }
        }
        activity.winPopup.setVisibility(View.VISIBLE);
        activity.winPopupTitle.setText(activity.categories.get(activity.currentLevel));
        int i = activity.currentLevel + 1;
        // Every tenth completed level opens a chest with a coin reward
        if (i % 10 != 0 || activity.currentLevel <= 0) {
            // Rounds i up to a multiple of 10; e.g. currentLevel 12 gives i 13, a target of 20,
            // and the text shows 20 - 13 = 7; currentLevel 0 gives i 1, target 10, shown as 9.
            int nextChestTotal = (int) (Math.ceil(((double) i) / 10.0d) * 10.0d);
            activity.winPopupNextChest.setText(activity.getString(R.string.nextChestStr, Integer.valueOf(nextChestTotal - (activity.currentLevel + 1))));
            activity.winPopupImage.setImageDrawable(activity.getDrawableCompat(R.drawable.treasuremap));
            activity.uiHandler.postDelayed(new ShowLevelRunnable(activity), 600);
            activity.enableViews(activity.winPopup);
            activity.winPopupAdButton.setVisibility(View.GONE);
        } else {
            // Reached when i is a multiple of 10 and currentLevel is positive, e.g. currentLevel
            // 9. The random amount is rounded up to a multiple of 10, so 43 becomes 50, and that
            // one value feeds the text, LevelRunnable and LevelClickListener.
            int rand = (int) (Math.ceil(((double) activity.randomInRange(activity.chestRewardMin, activity.chestRewardMax)) / 10.0d) * 10.0d);
            activity.winPopupNextChest.setText(activity.getString(R.string.rewardEarnedStr, Integer.valueOf(rand)));
            activity.winPopupImage.setImageDrawable(activity.getDrawableCompat(R.drawable.coins_5));
            activity.uiHandler.postDelayed(new LevelRunnable(activity, rand), 600);
            activity.winPopupAdButton.setVisibility(View.VISIBLE);
            activity.winPopupAdButton.setOnClickListener(new LevelClickListener(activity, rand));
            activity.savePrefs();
        }
        activity.winPopupChapter.setText(activity.getString(R.string.currentChapterStr, Integer.valueOf(activity.currentChapter)));
        // Switches to the completion message once currentLevel + 1 reaches wordBank.size(); e.g.
        // with 50 entries, currentLevel 49 gives 50, which is not below 50.
        if (activity.currentLevel + 1 < activity.wordBank.size()) {
            activity.winPopupMessage.setText(activity.getString(R.string.levelCompleteStr, Integer.valueOf(activity.currentLevel + 1)));
        } else {
            activity.winPopupMessage.setText(R.string.completedEveryLevelStr);
        }
        activity.winPopupLevelButton.setText(activity.getString(R.string.nextLevelStr, Integer.valueOf(activity.currentLevel + 2)));
        activity.winPopupContent.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500).start();
    }

    public UpdateLevelScreenRunnable(MainActivity activity) {
        this.activity = activity;
    }
}
