/*
 * Restores one selected tile to its plain look on each run, stepping through the selected letters
 * with a shared counter. If letters remain, it animates the next one. After the last, it resets
 * tile states and checks whether the level is complete.
 */
package app.listeners;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;
import uk.lansadex.wordscramble_wordsearchgame.R;

public final class TileUpdateRunnable implements Runnable {
	public final MainActivity activity;
	/**
	 * A one-element array, so the index survives between runs and is shared with the caller.
	 * tileIds[0] indexes selectedLetterViews.
	 */
	public final int[] tileIds;

	@Override
	public final void run() {
		// View ids are one-based tile positions: an id of 7 maps to letterTiles index 6.
		int tileId = activity.selectedLetterViews.get(tileIds[0]).getId() - 1;
		activity.letterTiles.get(tileId).setBackground(activity.getDrawableCompat(R.drawable.tilebg));
		activity.letterTiles.get(tileId).setScaleX(1F);
		activity.letterTiles.get(tileId).setScaleY(1F);
		activity.letterTiles.get(tileId).setTextColor(activity.getColorCompat(R.color.ns_blackCoffee));
		// A hinted tile becomes Discovered once it is used, so the hint search no longer picks it.
		if (activity.letterTiles.get(tileId).getTag().toString().equals("Locked")) {
			activity.letterTiles.get(tileId).setTag("Discovered");
		}
		tileIds[0]++;
		if (tileIds[0] < activity.selectedLetters.size()) {
			activity.animateToWordList(tileIds[0]);
		} else {
			activity.resetTileStates();
			// When all words are found, input stays disabled while a tip is scheduled 200 ms
			// later.
			if (activity.foundWords.size() == activity.levelWords.size()) {
				activity.playSound(activity.magicWandSoundId);
				activity.disableUi();
				activity.delayHandler.postDelayed(new ShowRandomTipRunnable(activity), 200);
			} else {
				activity.enableUi();
			}
		}
	}

	public TileUpdateRunnable(MainActivity activity, int[] indexHolder) {
		this.activity = activity;
		tileIds = indexHolder;
	}
}
