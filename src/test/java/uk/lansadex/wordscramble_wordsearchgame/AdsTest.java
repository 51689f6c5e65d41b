/*
 * Drives the ad paths through real taps: the interstitial after a level, its skip cases run
 * directly through UpdateLevelScreenRunnable, the ad offered when coins run short, and the chest
 * ad that doubles a reward.
 */
package uk.lansadex.wordscramble_wordsearchgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

import app.listeners.UpdateLevelScreenRunnable;

public class AdsTest extends GameTestBase {

	@Test
	public void anInterstitialShowsAfterLevel26AndTheNextOneLoads() throws Exception {
		// Index 25 is shown to the player as level 26.
		MainActivity activity = play(25, 0);
		win(activity);
		assertEquals(1, activity.admobInterstitial.shown);
		assertTrue(activity.admobInterstitial.a.e.j0());
	}

	@Test
	public void theInterstitialRuleSkipsOddTenthAndEarlyLevelsAndEndsWithRemovedAds() throws Exception {
		MainActivity activity = launch(0, 0);
		// These indices display as levels 25, 27 and 30: two odd levels and a tenth.
		for (int level : new int[] { 24, 26, 29 }) {
			activity.currentLevel = level;
			new UpdateLevelScreenRunnable(activity).run();
		}
		assertEquals(0, activity.admobInterstitial.shown);
		// With this field nulled, index 27 (shown as level 28) still shows nothing, and the field
		// is set again by the time the next assertion reads it.
		activity.admobInterstitial.a.e = null;
		activity.currentLevel = 27;
		new UpdateLevelScreenRunnable(activity).run();
		assertEquals(0, activity.admobInterstitial.shown);
		assertTrue(activity.admobInterstitial.a.e.j0());
		activity.adsRemoved = true;
		new UpdateLevelScreenRunnable(activity).run();
		assertEquals(0, activity.admobInterstitial.shown);
	}

	@Test
	public void theNoCoinsAdGives25Coins() {
		MainActivity activity = play(1, 0);
		activity.hintViewSweep.performClick();
		idle(400);
		// The first press finds zero coins and turns the popup into the ad offer, and the second
		// press accepts it and pays 25.
		activity.tbPopupPositive.performClick();
		idle(700);
		activity.tbPopupPositive.performClick();
		idle(700);
		assertEquals(25, activity.totalCoins);
		assertEquals("25", activity.coinsButton.getText().toString());
		assertClosed(activity, activity.tbPopup);
	}

	@Test
	public void theChestAdFliesTheRewardInAgain() {
		MainActivity activity = play(9, 0);
		win(activity);
		// The game started at zero coins, so this total is exactly what the chest win paid, and
		// the ad pays it once more.
		int reward = activity.totalCoins;
		activity.winPopupAdButton.performClick();
		idle(2000);
		assertEquals(2 * reward, activity.totalCoins);
		assertEquals(0, activity.animationImagesHere.getChildCount());
		assertTrue(touchable(activity) && activity.winPopupLevelButton.isEnabled());
	}
}
