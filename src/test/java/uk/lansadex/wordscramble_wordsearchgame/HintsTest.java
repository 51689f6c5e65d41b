/*
 * Exercises the three paid hints and the popup that sells them. It covers which buttons each level
 * shows, the price in the confirm popup, and the effect of Sweep, Target and Reveal on tiles and
 * answer boxes. It also covers the ad offer when coins fall short, a hint type none of the three
 * handles, and the rating request on reaching index 21. Results are read from tile tags,
 * visibility and alpha after the waits in useHint.
 */
package uk.lansadex.wordscramble_wordsearchgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.listeners.HintClickListener;
import app.listeners.ShowLevelMessageRunnable;

public class HintsTest extends GameTestBase {

	/**
	 * 400 ms lets the confirm popup open, and 2000 ms covers the hint's effect and the popup
	 * closing.
	 */
	private static void useHint(MainActivity activity, int button) {
		activity.findViewById(button).performClick();
		idle(400);
		activity.tbPopupPositive.performClick();
		idle(2000);
	}

	private static List<TextView> tagged(MainActivity activity, String tag) {
		List<TextView> tiles = new ArrayList<>();
		for (TextView tile : activity.letterTiles) {
			// Every tile must carry a tag, or equals would be called on null.
			if (tile.getTag().equals(tag)) {
				tiles.add(tile);
			}
		}
		return tiles;
	}

	@Test
	public void hintButtonsShowFromTheirLevelsAndOpenThePopup() {
		// Index 8 shows Sweep and Target but not Reveal, which index 40 shows.
		MainActivity activity = play(8, 0);
		assertEquals(View.VISIBLE, activity.hintViewSweep.getVisibility());
		assertEquals(View.VISIBLE, activity.hintViewTarget.getVisibility());
		assertEquals(View.GONE, activity.hintViewReveal.getVisibility());
		activity.hintViewTarget.performClick();
		idle(400);
		assertOpen(activity, activity.tbPopup, activity.tbPopupContent);
		assertEquals("Target", activity.tbPopupTitle.getText().toString());
		assertEquals("Use Target for 75 coins?", activity.tbPopupMessage.getText().toString());
		activity.tbPopupNegative.performClick();
		idle(700);
		assertClosed(activity, activity.tbPopup);
	}

	@Test
	public void sweepRemovesEveryTileOfOneExtraLetterUntilNoneIsLeft() {
		// Sweep costs 50, so 50 coins drop to 0.
		MainActivity activity = play(1, 50);
		List<String> before = new ArrayList<>(activity.extraLetters);
		useHint(activity, R.id.hintViewSweep);
		assertEquals(0, activity.totalCoins);
		List<TextView> swept = tagged(activity, "Locked");
		assertFalse(swept.isEmpty());
		String letter = swept.get(0).getText().toString();
		assertFalse(activity.extraLetters.contains(letter));
		for (TextView tile : activity.letterTiles) {
			// Exactly the tiles with the swept letter are hidden, and the rest stay visible.
			assertEquals(tile.getText().equals(letter), tile.getVisibility() == View.INVISIBLE);
		}
		// extraLetters drops one entry per swept tile, so a repeated letter is listed once per
		// tile.
		assertEquals(before.size() - swept.size(), activity.extraLetters.size());
		assertTrue(touchable(activity) && activity.gameScreen.isEnabled());

		activity.totalCoins = 50;
		// With no filler letters left, a second sweep locks nothing more.
		activity.extraLetters.clear();
		useHint(activity, R.id.hintViewSweep);
		assertEquals(swept, tagged(activity, "Locked"));
		assertTrue(touchable(activity) && activity.gameScreen.isEnabled());
	}

	@Test
	public void targetMarksOneUnfoundWordStartEachTime() {
		MainActivity activity = play(8, 1000);
		int words = activity.upperCaseLevelWords.size();
		for (int i = 1; i <= words + 1; i++) {
			useHint(activity, R.id.hintViewTarget);
			// Each use locks one more word start until every word has one; the extra use at words
			// + 1 adds none.
			assertEquals(Math.min(i, words), tagged(activity, "Locked").size());
			assertTrue(touchable(activity));
		}
		String word = activity.upperCaseLevelWords.get(0);
		TextView start = activity.letterTiles.get(activity.wordStartPositions.get(0) - 1);
		find(activity, word);
		// Finding the word retags its locked start tile as Discovered.
		assertEquals("Discovered", start.getTag());
	}

	@Test
	public void revealShowsEveryAnswerBox() {
		// Reveal costs 150, taking 150 coins to 0.
		MainActivity activity = play(40, 150);
		useHint(activity, R.id.hintViewReveal);
		assertEquals(0, activity.totalCoins);
		for (TextView box : activity.answerBoxes) {
			assertEquals(1f, box.getAlpha(), 0f);
		}
		assertTrue(touchable(activity) && activity.gameScreen.isEnabled());
	}

	@Test
	public void tooFewCoinsTurnsThePopupIntoTheAdOffer() {
		// 49 is one coin short of Sweep's 50, so nothing is charged or locked.
		MainActivity activity = play(1, 49);
		useHint(activity, R.id.hintViewSweep);
		assertEquals(49, activity.totalCoins);
		assertEquals("Not enough coins", activity.tbPopupTitle.getText().toString());
		assertEquals("Watch", activity.tbPopupPositive.getText().toString());
		assertEquals(1f, activity.tbPopupContent.getAlpha(), 0f);
		assertTrue(tagged(activity, "Locked").isEmpty());
		activity.tbPopupNegative.performClick();
		idle(700);
		assertEquals(View.GONE, activity.tbPopup.getVisibility());
		assertTrue(touchable(activity));
	}

	@Test
	public void anUnknownHintTypeOnlyTakesTheCoins() {
		MainActivity activity = play(1, 40);
		// The cost of 30 is taken from 40, leaving 10, but an unknown type changes no tile and no
		// answer box.
		new HintClickListener(activity, 30, "Bomb").onClick(null);
		idle(2000);
		assertEquals(10, activity.totalCoins);
		assertTrue(tagged(activity, "Locked").isEmpty());
		assertEquals(0f, activity.answerBoxes.get(0).getAlpha(), 0f);
	}

	@Test
	public void level21AsksForARating() {
		// Winning index 20 and pressing next leads into index 21, where the rating popup shows.
		MainActivity activity = play(20, 0);
		win(activity);
		activity.winPopupLevelButton.performClick();
		idle(1000);
		assertEquals(View.VISIBLE, activity.tbPopup.getVisibility());
		assertEquals("Enjoying the game?", activity.tbPopupTitle.getText().toString());
		activity.tbPopupPositive.performClick();
		idle(700);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());
		assertEquals(View.GONE, activity.tbPopup.getVisibility());
		// Index 21 is already stored by the time the store link opens.
		assertEquals(21, activity.prefs.getInt("currentLevel", 0));

		// Running the level message again brings the popup back, and declining it closes it
		// normally.
		new ShowLevelMessageRunnable(activity).run();
		idle(400);
		activity.tbPopupNegative.performClick();
		idle(700);
		assertClosed(activity, activity.tbPopup);
	}
}
