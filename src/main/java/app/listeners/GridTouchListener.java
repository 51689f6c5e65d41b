/*
 * Handles word selection by dragging over the letter grid. On down and move events, findTileAt
 * finds the tile under the finger. A first tile is taken only while the guess is shorter than the
 * longest word and isNewSelection allows it; later tiles must also be unselected, visible and
 * adjacent. Each tile taken shrinks to 90% and has its letter appended through addLetterToGuess.
 * On release a correct guess is marked found, a wrong guess of two or more tiles shakes while the
 * UI is disabled until a delayed board refresh, and shorter selections are reset. dragLeftBoard
 * records that the finger left tileBounds, so later moves act like a release.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

public final class GridTouchListener implements View.OnTouchListener {
  public final MainActivity activity;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    TextView selected;
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Each new touch clears the left-board flag, so a fresh drag can select tiles again.
        activity.dragLeftBoard = false;
        selected = activity.findTileAt(view, (int) event.getX(), (int) event.getY(), activity.gridTiles);
        // A touch that hits no tile changes nothing, but the event is still reported as handled.
        if (selected != null) {
          if (activity.selectedTiles.isEmpty()) {
            // For example, with a longest word of 5 letters and 5 already guessed, the tap is
            // ignored.
            if (activity.guessTiles.size() < activity.getLongestWordLength() && activity.isNewSelection(selected.getId())) {
              selected.setScaleX(0.9F);
              selected.setScaleY(0.9F);
              activity.selectedTiles.add(selected);
              activity.addLetterToGuess(selected.getText().toString(), selected);
            }
          } else if (!activity.selectedTiles.contains(selected) && selected.getVisibility() == View.VISIBLE && activity.isAdjacentTile(selected) && activity.guessTiles.size() < activity.getLongestWordLength() && activity.isNewSelection(selected.getId())) {
            selected.setScaleX(0.9F);
            selected.setScaleY(0.9F);
            activity.selectedTiles.add(selected);
            activity.addLetterToGuess(selected.getText().toString(), selected);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        if (activity.isGuessCorrect()) {
          activity.markWordFound();
        } else if (activity.selectedTiles.size() > 1) {
          // disableUi keeps further input out while the tiles shake for 600 ms, and the refresh is
          // posted with the same 600 ms delay so it runs as the shake finishes.
          activity.disableUi();

          for (int i = 0; i < activity.selectedTiles.size(); i++) {
            YoYo.with(Techniques.Shake).duration(600L).playOn(activity.selectedTiles.get(i));
            activity.uiHandler.postDelayed(new RefreshBoardRunnable(activity), 600L);
          }
        } else {
          // A selection of one tile or none is not treated as a wrong guess, so it is reset
          // without shaking.
          activity.resetTileStates();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // The finger already left the grid: treat the move like a release
        if (activity.dragLeftBoard) {
          if (activity.isGuessCorrect()) {
            activity.markWordFound();
          } else if (activity.selectedTiles.size() > 1) {
            activity.disableUi();

            for (int i = 0; i < activity.selectedTiles.size(); i++) {
              YoYo.with(Techniques.Shake).duration(600L).playOn(activity.selectedTiles.get(i));
              activity.uiHandler.postDelayed(new RefreshBoardRunnable(activity), 600L);
            }
          } else {
            activity.resetTileStates();
          }
          // This break keeps a move after leaving the board from going on to select new tiles.
          break;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        selected = activity.findTileAt(view, x, y, activity.gridTiles);
        // The test uses tileBounds, not findTileAt's result, so a point inside the bounds that
        // hits no tile keeps the drag going, while a point outside the bounds ends it.
        if (!activity.tileBounds.contains(x, y)) {
          // Leaving the board never shakes the tiles: a correct guess is kept and anything else is
          // reset at once.
          if (activity.isGuessCorrect()) {
            activity.markWordFound();
          } else {
            activity.resetTileStates();
          }

          activity.dragLeftBoard = true;
          // The flag stays true until the next down event, so later moves take the release path
          // above.
          return false;
        }

        if (selected != null) {
          if (activity.selectedTiles.isEmpty()) {
            if (activity.guessTiles.size() < activity.getLongestWordLength() && activity.isNewSelection(selected.getId())) {
              selected.setScaleX(0.9F);
              selected.setScaleY(0.9F);
              activity.selectedTiles.add(selected);
              activity.addLetterToGuess(selected.getText().toString(), selected);
            }
          } else if (!activity.selectedTiles.contains(selected) && selected.getVisibility() == View.VISIBLE && activity.isAdjacentTile(selected) && activity.guessTiles.size() < activity.getLongestWordLength() && activity.isNewSelection(selected.getId())) {
            selected.setScaleX(0.9F);
            selected.setScaleY(0.9F);
            activity.selectedTiles.add(selected);
            activity.addLetterToGuess(selected.getText().toString(), selected);
          }
        }
        break;
      default:
        // Other actions, such as cancel, are reported as unhandled and leave the selection state
        // unchanged.
        return false;
    }

    return true;
  }

  public GridTouchListener(MainActivity activity) {
    this.activity = activity;
  }
}
