/*
 * On click plays the sound and, if wordBank has a further level, moves currentLevel to it, starts
 * it, shrinks the win popup and shows the level message 500 ms later.
 */
package app.listeners;

import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class NextLevelClickListener implements View.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(View view) {
    activity.playSound(activity.answerBoxSoundId);
    // With 20 entries in wordBank, currentLevel 19 is the last, and a click then only plays the
    // sound.
    if (activity.currentLevel + 1 < activity.wordBank.size()) {
      int nextLevel = activity.currentLevel + 1;
      activity.currentLevel = nextLevel;
      // Move on to the next group once its last level is reached
      if (nextLevel > 0 && nextLevel == activity.levelGroups.lastIndexOf(activity.currentGroup)) {
        // lastIndexOf returns -1 when currentGroup is not in levelGroups, so in that case
        // groupIndex stays the same.
        activity.groupIndex++;
      }
      activity.startLevel();
      activity.winPopupContent.animate().scaleX(0.0F).scaleY(0.0F).setDuration(500L);
      activity.uiHandler.postDelayed(new ShowLevelMessageRunnable(activity), 500L);
    }
  }

  public NextLevelClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
