/*
 * Buys a hint for cost coins. When the player holds at least that many, the coins are deducted and
 * the coin text refreshed, the hint popup is closed through animatePopup, and after 800 ms the
 * runnable matching hintType runs: FadeInAllRunnable for the hammer string, RemoveLetterRunnable
 * for bomb and HintSearchRunnable for findStart. Without enough coins, tbPopupContent fades out
 * over 300 ms and NoCoinsRunnable then refills it as an out-of-coins offer.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;
import uk.lansadex.wordscramble_wordsearchgame.R;

public final class HintClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int cost;
  public final String hintType;

  @Override
  public final void onClick(View view) {
    int totalCoins = activity.totalCoins;
    // For example, with 50 coins and a cost of 50 the purchase goes through and leaves 0; with 49
    // coins it takes the else branch.
    if (totalCoins >= cost) {
      activity.totalCoins = totalCoins - cost;
      activity.updateCoinsText();
      // hintType is compared with the localized resource strings, so callers must build it from
      // the same getString values for any branch to match.
      if (hintType.equals(activity.getString(R.string.hint_hammer))) {
        activity.animatePopup(activity.tbPopupContent, 0.0F, 0.0F, activity.tbPopup, false);
        activity.delayHandler.postDelayed(new FadeInAllRunnable(activity), 800L);
      }

      if (hintType.equals(activity.getString(R.string.hint_bomb))) {
        activity.animatePopup(activity.tbPopupContent, 0.0F, 0.0F, activity.tbPopup, false);
        activity.delayHandler.postDelayed(new RemoveLetterRunnable(activity), 800L);
      }

      if (hintType.equals(activity.getString(R.string.hint_findStart))) {
        activity.animatePopup(activity.tbPopupContent, 0.0F, 0.0F, activity.tbPopup, false);
        activity.delayHandler.postDelayed(new HintSearchRunnable(activity), 800L);
      }
    } else {
      activity.tbPopupContent.animate().alpha(0.0F).setDuration(300L).start();
      activity.uiHandler.postDelayed(new NoCoinsRunnable(activity), 300L);
    }
  }

  public HintClickListener(MainActivity activity, int cost, String hintType) {
    this.activity = activity;
    this.cost = cost;
    this.hintType = hintType;
  }
}
