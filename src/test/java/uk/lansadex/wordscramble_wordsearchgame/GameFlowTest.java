/*
 * Plays the game end to end: the loading screen's privacy consent and hand-off to MainActivity,
 * building a board, dragging words, wrong guesses, the win popup, chests, moving between levels
 * and restarting. Time only moves through GameTestBase.idle, so each wait must cover the animation
 * it follows. The waits here mark how long each transition is allowed to take. Level indices are
 * zero-based, and the screen shows them one higher.
 */
package uk.lansadex.wordscramble_wordsearchgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GameFlowTest extends GameTestBase {

	@Test
	public void firstRunAsksConsentThenOpensTheGame() {
		// With no stored consent the privacy panel opens on its own.
		LoadingScreen loading = Robolectric.buildActivity(LoadingScreen.class).setup().get();
		idle(400);
		assertEquals(View.VISIBLE, loading.privacyLayout.getVisibility());
		// A scale of 1 after 400 ms shows that the panel's opening animation has finished.
		assertEquals(1f, loading.privacyLayout.getScaleX(), 0f);

		loading.viewPolicyText.performClick();
		Intent policy = shadowOf(loading).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, policy.getAction());
		assertNotNull(policy.getData());

		loading.agreeLayout.performClick();
		idle(400);
		assertEquals(View.GONE, loading.privacyLayout.getVisibility());
		assertTrue(loading.getSharedPreferences("stats", Context.MODE_PRIVATE).getBoolean("agreedPrivacy", false));
		// Agreeing starts nothing at once; the game opens only after the further 2000 ms wait.
		assertNull(shadowOf(loading).getNextStartedActivity());
		idle(2000);
		Intent game = shadowOf(loading).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(loading.isFinishing());
		// The intent the loading screen started is reused, so MainActivity gets exactly what it
		// was sent.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, game).setup().get();
		assertEquals(View.VISIBLE, main.homeScreen.getVisibility());
		assertEquals("Level 1", main.homeLevelText.getText().toString());
	}

	@Test
	public void returningPlayerGoesOnWithoutThePanel() {
		// Stored consent skips the panel straight away.
		RuntimeEnvironment.getApplication().getSharedPreferences("stats", Context.MODE_PRIVATE).edit()
				.putBoolean("agreedPrivacy", true).commit();
		LoadingScreen loading = Robolectric.buildActivity(LoadingScreen.class).setup().get();
		assertEquals(View.GONE, loading.privacyLayout.getVisibility());
		// The hand-off lands between 1900 and 2100 ms after setup: nothing has started at 1900,
		// and the game has started by 2100.
		idle(1900);
		assertNull(shadowOf(loading).getNextStartedActivity());
		idle(200);
		assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void playBuildsTheLevelAndTheFirstTutorialClosesIntoPlay() {
		MainActivity activity = launch(0, 30);
		assertEquals("Level 1", activity.homeLevelText.getText().toString());
		assertEquals("30", activity.coinsButton.getText().toString());
		activity.findViewById(R.id.playButton).performClick();
		idle(1000);
		assertEquals(View.GONE, activity.homeScreen.getVisibility());
		// The board stays half dimmed while the first tutorial is up, and its continue button
		// appears only after another 1500 ms.
		assertEquals(0.5f, activity.gameScreen.getAlpha(), 0.01f);
		assertEquals(View.VISIBLE, activity.tutorialPopup.getVisibility());
		assertEquals(View.GONE, activity.clickContinue.getVisibility());

		// every word lies on a path of adjacent tiles; every other tile is a letter no word uses
		List<TextView> wordTiles = new ArrayList<>();
		// trace searches from the word's recorded start position along up, down, left and right
		// neighbours; null would mean no path exists.
		for (String word : activity.upperCaseLevelWords) {
			List<TextView> tiles = trace(activity, word);
			assertNotNull(word, tiles);
			wordTiles.addAll(tiles);
		}
		List<String> others = new ArrayList<>();
		// Tiles on no word path are the filler letters: no word may contain them, and extraLetters
		// must list them in board order.
		for (TextView tile : activity.letterTiles) {
			if (!wordTiles.contains(tile)) {
				others.add(tile.getText().toString());
				for (String word : activity.upperCaseLevelWords) {
					assertFalse(word.contains(tile.getText()));
				}
			}
		}
		assertFalse(others.isEmpty());
		assertEquals(others, activity.extraLetters);
		// There is one answer box per level word.
		assertEquals(activity.upperCaseLevelWords.size(), activity.answerBoxes.size());

		idle(1500);
		assertEquals(View.VISIBLE, activity.clickContinue.getVisibility());
		activity.clickContinue.performClick();
		idle(600);
		// Continuing restores full alpha and clears the window flags that blocked touches.
		assertEquals(1f, activity.gameScreen.getAlpha(), 0.01f);
		assertTrue(touchable(activity));
		assertTrue(activity.findViewById(R.id.settingsButton).isEnabled());
		touch(activity, MotionEvent.ACTION_DOWN, activity.letterTiles.get(0));
		assertEquals(1, activity.guessTiles.size());
	}

	@Test
	public void draggingAWordMarksItFound() {
		MainActivity activity = play(0, 0);
		String word = activity.upperCaseLevelWords.get(0);
		List<TextView> tiles = trace(activity, word);
		int children = activity.gameScreen.getChildCount();
		drag(activity, tiles);
		assertEquals(word.length(), activity.guessTiles.size());
		assertEquals(word.length(), activity.currentGuessView.getChildCount());
		// Dragging adds one child to the game screen per letter, and all of them are gone again
		// 700 ms later.
		assertEquals(children + word.length(), activity.gameScreen.getChildCount());
		idle(700);
		assertEquals(children, activity.gameScreen.getChildCount());
		// The second guess tile has layout weight 1 once the drag settles.
		assertEquals(1f, ((LinearLayout.LayoutParams) activity.guessTiles.get(1).getLayoutParams()).weight, 0f);

		touch(activity, MotionEvent.ACTION_UP, tiles.get(tiles.size() - 1));
		// Input stays blocked while the lifted guess is checked.
		assertFalse(touchable(activity));
		idle(1000);
		assertTrue(activity.foundWords.contains(word));
		// Only the found word's box, the first, is shown; the second stays at alpha 0.
		assertEquals(1f, activity.answerBoxes.get(0).getAlpha(), 0f);
		assertEquals(0f, activity.answerBoxes.get(1).getAlpha(), 0f);
		assertTrue(activity.selectedTiles.isEmpty());
		assertEquals(0, activity.currentGuessView.getChildCount());
		assertEquals(1f, tiles.get(0).getScaleX(), 0f);
		assertTrue(touchable(activity));
	}

	@Test
	public void wrongGuessesResetTheGuess() {
		MainActivity activity = play(0, 0);
		// Two tiles of the first word form a guess that spells no unfound word.
		List<TextView> prefix = trace(activity, activity.upperCaseLevelWords.get(0)).subList(0, 2);
		drag(activity, prefix);
		touch(activity, MotionEvent.ACTION_UP, prefix.get(1));
		// The wrong guess blocks touches and keeps the selection for up to 700 ms, then clears
		// both.
		assertFalse(touchable(activity));
		assertEquals(2, activity.selectedTiles.size());
		idle(700);
		assertTrue(activity.selectedTiles.isEmpty());
		assertTrue(touchable(activity));

		// A tap without a drag leaves nothing selected.
		touch(activity, MotionEvent.ACTION_DOWN, prefix.get(0));
		touch(activity, MotionEvent.ACTION_UP, prefix.get(0));
		assertTrue(activity.selectedTiles.isEmpty());

		drag(activity, prefix);
		int[] board = new int[2];
		activity.boardWrap.getLocationOnScreen(board);
		// Moving 5 px past the board's right edge drops the selection and sets dragLeftBoard
		// without finding a word.
		touch(activity, MotionEvent.ACTION_MOVE, board[0] + activity.boardWrap.getWidth() + 5, board[1] + 5);
		assertTrue(activity.selectedTiles.isEmpty());
		assertTrue(activity.dragLeftBoard);
		assertTrue(activity.foundWords.isEmpty());
	}

	@Test
	public void completingALevelShowsTheWinPopupAndFliesACoin() {
		MainActivity activity = play(0, 0);
		win(activity);
		assertEquals(View.VISIBLE, activity.winPopup.getVisibility());
		assertEquals(1f, activity.winPopupContent.getScaleX(), 0f);
		assertEquals("Animals", activity.winPopupTitle.getText().toString());
		assertEquals("Chapter 1", activity.winPopupChapter.getText().toString());
		assertEquals("Level 1 complete", activity.winPopupMessage.getText().toString());
		// Level 1 is nine levels short of the chest at level 10.
		assertEquals("9 more levels to the next chest", activity.winPopupNextChest.getText().toString());
		assertTrue(activity.encouragements.contains(activity.amazingPopup.getText().toString()));
		// A plain level pays 10 coins, counted here from zero.
		assertEquals(10, activity.totalCoins);
		assertEquals("10", activity.coinsButton.getText().toString());
		assertEquals(0, activity.animationImagesHere.getChildCount());
		assertTrue(touchable(activity));
		assertTrue(activity.winPopupLevelButton.isEnabled());
	}

	@Test
	public void everyTenthLevelOpensAChest() {
		MainActivity activity = play(9, 0);
		win(activity);
		assertEquals(View.VISIBLE, activity.winPopupAdButton.getVisibility());
		// Starting from zero, the total equals the chest, a multiple of ten from 50 to 100. The
		// message shows that same number, so nothing else was paid.
		assertTrue(activity.totalCoins >= 50 && activity.totalCoins <= 100 && activity.totalCoins % 10 == 0);
		assertEquals("The chest holds " + activity.totalCoins + " coins!", activity.winPopupNextChest.getText().toString());
		assertTrue(touchable(activity));
		assertTrue(activity.winPopupLevelButton.isEnabled());
	}

	@Test
	public void nextLevelButtonStartsTheNextLevelAndItsMessage() {
		MainActivity activity = play(0, 0);
		win(activity);
		activity.winPopupLevelButton.performClick();
		idle(1000);
		// Index 1 is the second level, whose tutorial introduces Sweep, so the sweep button shows
		// too.
		assertEquals(1, activity.currentLevel);
		assertEquals(View.GONE, activity.winPopup.getVisibility());
		assertEquals("Colours", activity.categories.get(activity.currentLevel));
		assertTrue(activity.tutorialPopup.getText().toString().contains("Sweep"));
		assertEquals(View.VISIBLE, activity.hintViewSweep.getVisibility());
		idle(2000);
		activity.clickContinue.performClick();
		idle(600);
		assertTrue(touchable(activity));
		assertEquals(1f, activity.gameScreen.getAlpha(), 0.01f);
		touch(activity, MotionEvent.ACTION_DOWN, activity.letterTiles.get(0));
		assertEquals(1, activity.guessTiles.size());
	}

	@Test
	public void homeFromTheWinPopupShowsTheNextLevel() {
		MainActivity activity = play(2, 0);
		win(activity);
		activity.findViewById(R.id.winPopupHomeButton).performClick();
		idle(600);
		// Winning leaves currentLevel alone; the home button moves it from 2 to 3, shown as "Level
		// 4".
		assertEquals(3, activity.currentLevel);
		assertEquals(View.VISIBLE, activity.homeScreen.getVisibility());
		assertEquals(View.GONE, activity.winPopup.getVisibility());
		assertEquals("Level 4", activity.homeLevelText.getText().toString());
		activity.findViewById(R.id.playButton).performClick();
		idle(1500);
		assertEquals("Body", activity.categories.get(activity.currentLevel));
		assertEquals(3, activity.upperCaseLevelWords.size());
	}

	@Test
	public void progressSurvivesARestart() {
		MainActivity activity = play(3, 0);
		win(activity);
		activity.soundEnabled = false;
		controller.pause().stop().destroy();
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The win does not advance currentLevel, so the relaunch returns to index 3. The 10 coins
		// earned are kept and sound is still off, all reloaded on the new start.
		assertEquals(3, again.currentLevel);
		assertEquals(10, again.totalCoins);
		assertFalse(again.soundEnabled);
		assertEquals("10", again.coinsButton.getText().toString());
	}
}
