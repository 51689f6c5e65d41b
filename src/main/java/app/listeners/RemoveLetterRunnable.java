package app.listeners;

import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import uk.lansadex.wordscramble_wordsearchgame.MainActivity;

/**
 * Removes every copy of one randomly chosen extra letter and shrinks each matching tile.
 */
public final class RemoveLetterRunnable implements Runnable {
	public final MainActivity activity;

	@Override
	public final void run() {
		// If the Extra Letters Array is not empty, we
		// can go ahead and start removal of letters
		if (!activity.extraLetters.isEmpty()) {
			// Randomize the Array
			Collections.shuffle(activity.extraLetters);
			// We pick the letter to remove from
			// the remaining Extra Letters Array
			String letterToUnlock = activity.extraLetters.get(new Random().nextInt(activity.extraLetters.size()));
			Log.e("Devlog", "Attempting to remove the letter " + letterToUnlock);
			ArrayList<String> arrayList = new ArrayList<String>();
			arrayList.add(letterToUnlock);
			// removeAll drops all duplicates of the letter, not just one entry.
			activity.extraLetters.removeAll(arrayList);
			Log.e("Devlog", "Extra Letters are now: " + activity.extraLetters);
			// Every tile showing the letter shrinks, so several tiles may go in one run.
			for (int n = 0; n < activity.letterTiles.size(); n++) {
				// We need to find the tile
				// that corresponds to the chosen
				// letter to unlock
				TextView letter = activity.letterTiles.get(n);
				String s = letter.getText().toString();
				if (!s.equals(letterToUnlock)) continue;
				// We shrink the tile to make it disappear
				activity.letterTiles.get(n)
						.animate()
						.setDuration(500)
						.scaleX(0.0f)
						.scaleY(0.0f)
						.setListener(new LockTileAnimatorListener(activity, n))
						.start();
			}
		} else {
			// With no extra letters left nothing animates, so input is restored here instead.
			activity.enableUi();
		}
	}

	public RemoveLetterRunnable(MainActivity activity) {
		this.activity = activity;
	}
}
