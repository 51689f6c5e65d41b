/*
 * Checks the guess rules on level index 0's three by three board and the win popup's arithmetic on
 * chosen level indices. Tile ids run row by row, so neighbours are one apart in a row and three
 * apart in a column.
 */
package uk.lansadex.wordscramble_wordsearchgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.listeners.UpdateLevelScreenRunnable;

public class RulesTest extends GameTestBase {

	@Test
	public void onlyATileBesideTheLastOneJoinsTheGuess() {
		MainActivity activity = play(0, 0);
		List<TextView> tiles = activity.letterTiles;
		// Nine tiles make a three by three board, so index 2 ends the top row.
		assertEquals(9, tiles.size());
		touch(activity, MotionEvent.ACTION_DOWN, tiles.get(2));
		touch(activity, MotionEvent.ACTION_MOVE, tiles.get(3)); // the next id, but on the next row
		touch(activity, MotionEvent.ACTION_MOVE, tiles.get(4)); // diagonal
		assertEquals(1, activity.selectedTiles.size());
		touch(activity, MotionEvent.ACTION_MOVE, tiles.get(5)); // below
		touch(activity, MotionEvent.ACTION_MOVE, tiles.get(2)); // already in the guess
		// Only the tile below joins, and moving back onto the first tile adds nothing.
		assertEquals(Arrays.asList(tiles.get(2), tiles.get(5)), activity.selectedTiles);
	}

	@Test
	public void theGuessStopsAtTheLongestWordAndMustSpellAnUnfoundWordInOrder() {
		MainActivity activity = play(0, 0);
		List<TextView> tiles = activity.letterTiles;
		drag(activity, Arrays.asList(tiles.get(0), tiles.get(1), tiles.get(2), tiles.get(5)));
		// Four adjacent tiles are dragged, but only three join the guess.
		assertEquals(3, activity.guessTiles.size());
		touch(activity, MotionEvent.ACTION_UP, tiles.get(5));
		idle(1000);

		String word = activity.upperCaseLevelWords.get(1);
		// The reversed path holds the right letters in the wrong order, which does not count.
		List<TextView> backwards = new ArrayList<>(trace(activity, word));
		Collections.reverse(backwards);
		drag(activity, backwards);
		assertFalse(activity.isGuessCorrect());
		touch(activity, MotionEvent.ACTION_UP, backwards.get(2));
		idle(1000);
		assertFalse(activity.foundWords.contains(word));
		find(activity, word);
		assertTrue(activity.foundWords.contains(word));
		drag(activity, trace(activity, word));
		// A word already found is not correct a second time.
		assertFalse(activity.isGuessCorrect());
	}

	@Test
	public void winPopupCountsToTheNextChestAndRoundsChestsUpToTens() {
		MainActivity activity = launch(0, 0);
		// Each row is a level index, the levels left to the next chest, and the chapter. The
		// levels left are 9 minus index mod 10, so 25 gives 4, and the chapter is index / 10 + 1.
		int[][] levelsLeftChapter = { { 10, 9, 2 }, { 18, 1, 2 }, { 25, 4, 3 } };
		for (int[] row : levelsLeftChapter) {
			activity.currentLevel = row[0];
			activity.startLevel();
			new UpdateLevelScreenRunnable(activity).run();
			assertEquals(row[1] + " more levels to the next chest", activity.winPopupNextChest.getText().toString());
			assertEquals("Chapter " + row[2], activity.winPopupChapter.getText().toString());
		}
		idle(2000);
		int coins = activity.totalCoins;
		// Fixing the chest at 41 coins shows it rounded up to 50, and 50 is what gets added 2000
		// ms later.
		activity.chestRewardMin = 41;
		activity.chestRewardMax = 41;
		activity.currentLevel = 19;
		new UpdateLevelScreenRunnable(activity).run();
		assertEquals("The chest holds 50 coins!", activity.winPopupNextChest.getText().toString());
		idle(2000);
		assertEquals(coins + 50, activity.totalCoins);
	}

	@Test
	public void theLastLevelEndsTheGame() {
		MainActivity activity = play(40, 0);
		assertEquals(View.VISIBLE, activity.hintViewReveal.getVisibility());
		win(activity);
		assertEquals("You completed every level!", activity.winPopupMessage.getText().toString());
		shadowOf(activity.soundPool).clearPlayed();
		activity.winPopupLevelButton.performClick();
		idle(1000);
		// Next on the last level keeps index 40, plays the answer box sound and leaves the popup
		// up.
		assertEquals(40, activity.currentLevel);
		assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.answer_box));
		assertEquals(View.VISIBLE, activity.winPopup.getVisibility());
		activity.findViewById(R.id.winPopupHomeButton).performClick();
		idle(600);
		assertEquals(40, activity.currentLevel);
		activity.findViewById(R.id.playButton).performClick();
		idle(1000);
		// Play rebuilds the same last level again.
		assertEquals("SPRING", activity.upperCaseLevelWords.get(0));
	}

}
