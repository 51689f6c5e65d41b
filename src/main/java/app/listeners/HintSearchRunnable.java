/*
 * Reveals one hint. It walks the level's words in order and skips each word already in the found
 * list, comparing case-insensitively. For the first remaining word whose first tile is neither
 * Locked nor Discovered, it highlights that tile and tags it Locked. At most one tile changes per
 * run.
 */
package app.listeners;

import android.util.Log;

import java.util.List;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;
import uk.lansadex.wordscramble_wordsearchgame.R;

public final class HintSearchRunnable implements Runnable {
	public final MainActivity activity;

	@Override
	public final void run() {
		boolean found = false;
		int wordIndex = 0;
		for (; wordIndex < activity.levelWords.size(); wordIndex++) {
			List<String> foundWords = activity.foundWords;
			String word = activity.levelWords.get(wordIndex);
			// Reset for each word so that a match on an earlier word does not carry over.
			found = false;
			for (String foundWord : foundWords) {
				if (foundWord.toUpperCase().equals(word.toUpperCase())) {
					found = true;
					break;
				}
			}
			if (!found) {

				List<String> upperWords = activity.upperCaseLevelWords;
				String upperWord = activity.levelWords.get(wordIndex).toUpperCase();
				// The start positions are indexed by the word's place in the upper-case list.
				// Their values are one-based, hence the -1 on every tile access: a start of 5
				// marks letterTiles index 4.
				int startPosition = activity.wordStartPositions.get(upperWords.indexOf(upperWord));

				// Only mark the first tile of a word that is neither hinted nor discovered yet
				if (!activity.letterTiles.get(startPosition - 1).getTag().toString().equals("Locked")
						&& !activity.letterTiles.get(startPosition - 1).getTag().toString().equals("Discovered")) {
					activity.letterTiles.get(startPosition - 1).setBackground(activity.getDrawableCompat(R.drawable.tilebg_selected));
					activity.letterTiles.get(startPosition - 1).setScaleX(0.9F);
					activity.letterTiles.get(startPosition - 1).setScaleY(0.9F);
					activity.letterTiles.get(startPosition - 1).setTextColor(activity.getColorCompat(R.color.whiteColor));
					activity.letterTiles.get(startPosition - 1).setTag("Locked");
					Log.e("Devlog", "Found letter: " + (startPosition - 1));
					// Stops after one mark. If the tile was already Locked or Discovered, the loop
					// moves on to the next unfound word instead.
					break;
				}
			}
		}
		// Runs whether or not a tile was marked, so this step does not leave input disabled.
		activity.enableUi();
	}

	public HintSearchRunnable(MainActivity activity) {
		this.activity = activity;
	}
}
