/*
 * Covers the settings popup over the board: opening and closing it, the sound toggle and its saved
 * value, the two outside links, and going home and back into play. It also covers the toast for a
 * word found twice. openSettings starts a level and waits 400 ms for the popup to open.
 */
package uk.lansadex.wordscramble_wordsearchgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

public class SettingsTest extends GameTestBase {

	private MainActivity openSettings(int level, int coins) {
		MainActivity activity = play(level, coins);
		activity.findViewById(R.id.settingsButton).performClick();
		idle(400);
		return activity;
	}

	@Test
	public void settingsOpenOverTheBoardAndCloseBackToPlay() {
		MainActivity activity = openSettings(2, 0);
		assertOpen(activity, activity.settingsPopup, activity.settingsPopupContent);
		activity.findViewById(R.id.settingsCloseButton).performClick();
		// Closing can take up to 900 ms before the board is back.
		idle(900);
		assertClosed(activity, activity.settingsPopup);
	}

	@Test
	public void soundToggleSilencesTheGameAndIsSaved() {
		MainActivity activity = openSettings(2, 0);
		View soundButton = activity.findViewById(R.id.soundButton);
		soundButton.performClick();
		assertFalse(activity.soundEnabled);
		// The icon is compared by the drawable resource it was created from.
		assertEquals(shadowOf(activity.getDrawableCompat(R.drawable.icon_soundoff)).getCreatedFromResId(),
				shadowOf(activity.settingsSoundIcon.getDrawable()).getCreatedFromResId());
		shadowOf(activity.soundPool).clearPlayed();
		activity.playSound(activity.answerBoxSoundId);
		// While sound is off, playSound plays nothing.
		assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.answer_box));
		soundButton.performClick();
		// Switching sound back on plays the answer box sound itself.
		assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.answer_box));
		soundButton.performClick();
		controller.pause();
		// The third press turns sound off again, and pausing writes that value to the preferences.
		assertFalse(activity.prefs.getBoolean("soundEnabled", true));
	}

	@Test
	public void facebookAndRateOpenTheirPages() {
		MainActivity activity = openSettings(2, 0);
		activity.currentLevel = 3;
		activity.findViewById(R.id.facebookButton).performClick();
		assertEquals(activity.getString(R.string.facebookLink), shadowOf(activity).getNextStartedActivity().getDataString());
		// Pressing the link button also saves the changed level index to the preferences.
		assertEquals(3, activity.prefs.getInt("currentLevel", 0));
		activity.findViewById(R.id.rateButton).performClick();
		assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
	}

	@Test
	public void homeFromSettingsShowsTheLevelAndPlayStartsItAgain() {
		// Index 4 is shown as "Level 5", and the 70 coins are kept on the home screen.
		MainActivity activity = openSettings(4, 70);
		activity.findViewById(R.id.settingsHomeButton).performClick();
		idle(900);
		assertEquals(View.GONE, activity.settingsPopup.getVisibility());
		assertEquals(View.VISIBLE, activity.homeScreen.getVisibility());
		assertEquals(View.GONE, activity.gameScreen.getVisibility());
		assertEquals("Level 5", activity.homeLevelText.getText().toString());
		assertEquals("70", activity.coinsButton.getText().toString());
		activity.findViewById(R.id.playButton).performClick();
		idle(1500);
		assertEquals(View.VISIBLE, activity.gameScreen.getVisibility());
		assertTrue(touchable(activity) && activity.gameScreen.isEnabled());
	}

	@Test
	public void findingAWordAgainShowsOneToastAtATime() {
		MainActivity activity = play(2, 0);
		String word = activity.upperCaseLevelWords.get(0);
		find(activity, word);
		List<TextView> tiles = trace(activity, word);
		drag(activity, tiles);
		// Lifting on the first tile of a word already found shows the toast.
		touch(activity, MotionEvent.ACTION_UP, tiles.get(0));
		assertEquals(View.VISIBLE, activity.toastPopup.getVisibility());
		assertEquals("Already found!", activity.toastPopup.getText().toString());
		idle(700);
		// After a second repeat and another 700 ms, no toast is showing and toastShowing is false,
		// and the word is still counted once.
		drag(activity, tiles);
		touch(activity, MotionEvent.ACTION_UP, tiles.get(0));
		idle(700);
		assertEquals(View.GONE, activity.toastPopup.getVisibility());
		assertFalse(activity.toastShowing);
		assertEquals(1, activity.foundWords.size());
	}
}
