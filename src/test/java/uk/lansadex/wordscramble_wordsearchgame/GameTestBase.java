package uk.lansadex.wordscramble_wordsearchgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity at a level and plays it as a player would: taps, drags and waits.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/**
	 * Set by launch(). Tests use it to pause, stop or destroy the activity.
	 */
	ActivityController<MainActivity> controller;

	/**
	 * Level and coins go into "stats" before the activity is built, so it starts from them. Level
	 * is a 0-based index: 0 shows as "Level 1".
	 */
	MainActivity launch(int level, int coins) {
		RuntimeEnvironment.getApplication().getSharedPreferences("stats", Context.MODE_PRIVATE).edit()
				.putInt("currentLevel", level).putInt("totalCoins", coins).commit();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle(100);
		return controller.get();
	}

	static void idle(long millis) {
		// Runs the main looper's due tasks over millis of fake time. Posted work and animations
		// run only inside these calls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Taps play and waits until the board is in; level 0's tutorial is closed. */
	MainActivity play(int level, int coins) {
		MainActivity activity = launch(level, coins);
		activity.findViewById(R.id.playButton).performClick();
		idle(2500);
		// Only level 0's tutorial is closed here. Other levels come back as they stand after 2500
		// ms.
		if (level == 0) {
			activity.clickContinue.performClick();
			idle(600);
		}
		return activity;
	}

	/** The popup shows over the screen in front, which is dimmed. */
	static void assertOpen(MainActivity activity, View popup, View content) {
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertEquals(1f, content.getScaleX(), 0f);
		// activePopup is the screen behind the popup, dimmed to 0.1 while the popup is open.
		assertEquals(0.1f, activity.activePopup.getAlpha(), 0.01f);
	}

	/** The popup is closed and the screen in front is back at full alpha, taking touches. */
	static void assertClosed(MainActivity activity, View popup) {
		assertEquals(View.GONE, popup.getVisibility());
		assertEquals(1f, activity.activePopup.getAlpha(), 0.01f);
		assertTrue(touchable(activity) && activity.activePopup.isEnabled());
	}

	static boolean touchable(MainActivity activity) {
		// Touches reach the game only while none of MainActivity.DEFAULT_FLAGS is set on the
		// window.
		return (activity.getWindow().getAttributes().flags & MainActivity.DEFAULT_FLAGS) == 0;
	}

	/** The word's tiles, from its first tile along adjacent tiles. */
	static List<TextView> trace(MainActivity activity, String word) {
		List<TextView> path = new ArrayList<>();
		// wordStartPositions and tile ids are 1-based, so 1 is subtracted for the list index.
		// Returns null if no path spells the word.
		path.add(activity.letterTiles.get(activity.wordStartPositions.get(activity.upperCaseLevelWords.indexOf(word)) - 1));
		return extend(activity, word, path) ? path : null;
	}

	private static boolean extend(MainActivity activity, String word, List<TextView> path) {
		TextView last = path.get(path.size() - 1);
		// The newest tile must match the word's letter at the same index.
		if (!last.getText().toString().equals(word.substring(path.size() - 1, path.size()))) {
			return false;
		}
		if (path.size() == word.length()) {
			return true;
		}
		// The board is square: 9 tiles give size 3. Index 4 then has neighbours 1, 7, 3 and 5. The
		// modulo checks keep row ends from wrapping: index 2 has no right neighbour 3.
		int size = (int) Math.round(Math.sqrt(activity.letterTiles.size()));
		int index = last.getId() - 1;
		// Depth-first search over up, down, left and right only; a dead end removes the tile
		// again.
		for (int next : new int[] { index - size, index + size, index % size > 0 ? index - 1 : -1,
				index % size < size - 1 ? index + 1 : -1 }) {
			if (next >= 0 && next < activity.letterTiles.size() && !path.contains(activity.letterTiles.get(next))) {
				path.add(activity.letterTiles.get(next));
				if (extend(activity, word, path)) {
					return true;
				}
				path.remove(path.size() - 1);
			}
		}
		return false;
	}

	static void touch(MainActivity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Coordinates are relative to gameScreen, which receives the event.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.gameScreen.dispatchTouchEvent(event);
		event.recycle();
	}

	static void touch(MainActivity activity, int action, TextView tile) {
		int[] origin = new int[2];
		activity.gameScreen.getLocationOnScreen(origin);
		int[] location = new int[2];
		tile.getLocationOnScreen(location);
		// Aims at the tile's centre, in gameScreen's coordinates.
		touch(activity, action, location[0] - origin[0] + tile.getWidth() / 2f, location[1] - origin[1] + tile.getHeight() / 2f);
	}

	/** Drags over the tiles without lifting. */
	static void drag(MainActivity activity, List<TextView> tiles) {
		touch(activity, MotionEvent.ACTION_DOWN, tiles.get(0));
		for (TextView tile : tiles.subList(1, tiles.size())) {
			touch(activity, MotionEvent.ACTION_MOVE, tile);
		}
	}

	/** Drags over the word and lifts, then waits for its tiles to pass. */
	static void find(MainActivity activity, String word) {
		List<TextView> tiles = trace(activity, word);
		drag(activity, tiles);
		touch(activity, MotionEvent.ACTION_UP, tiles.get(tiles.size() - 1));
		idle(1000);
	}

	/** Finds every word of the level and waits for the win popup's coins to land. */
	static void win(MainActivity activity) {
		// Loops over a copy, so a change to upperCaseLevelWords during play cannot break the
		// iteration.
		for (String word : new ArrayList<>(activity.upperCaseLevelWords)) {
			find(activity, word);
		}
		idle(5000);
	}
}
