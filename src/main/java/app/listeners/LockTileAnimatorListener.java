/*
 * Animator listener for the grid tile at index. Only the end callback acts: it makes the tile
 * invisible, tags it "Locked" and re-enables input. The start, repeat and cancel callbacks are
 * empty, and since Android calls onAnimationEnd after a cancel too, a cancelled animation still
 * locks the tile.
 */
package app.listeners;

import android.animation.Animator;
import android.view.View;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public class LockTileAnimatorListener implements Animator.AnimatorListener {
  public final MainActivity activity;
  public final int index;

  public LockTileAnimatorListener(MainActivity activity, int index) {
    this.activity = activity;
    this.index = index;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // The tile keeps its place in the layout.
    activity.gridTiles.get(index).setVisibility(View.INVISIBLE);
    activity.gridTiles.get(index).setTag("Locked");
    activity.enableUi();
  }
}
