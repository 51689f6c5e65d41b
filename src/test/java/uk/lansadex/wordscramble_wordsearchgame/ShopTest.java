/*
 * Checks the game's coin shop against the billing client b_2, whose static OWNED list and PRICES
 * map serve as the store and are shared by every test. Store tests seed prices, launch
 * MainActivity, then wait on the main looper until price text arrives from the billing thread. A
 * purchase comes back cancelled unless approveNextPurchase() was called first. A paid purchase is
 * granted, saved to prefs and consumed from OWNED.
 */
package uk.lansadex.wordscramble_wordsearchgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Test;

import app.listeners.BillingStartListener;
import app.listeners.SkuQueryHandler;
import c.a.a.a.b_2;

public class ShopTest extends GameTestBase {

	@After
	public void emptyTheStore() {
		// The store state is static, so it is cleared here; otherwise one test's owned purchases
		// or prices would carry into the next.
		b_2.OWNED.clear();
		b_2.PRICES.clear();
	}

	/** Launches the game and waits for the store's answers, which come off the main thread. */
	private MainActivity launchWithStore(int coins) throws InterruptedException {
		b_2.PRICES.put("basic_coins", "£0.99");
		b_2.PRICES.put("large_coins", "£9.99");
		MainActivity activity = launch(0, coins);
		// Polls at most 100 times, each a 20 ms sleep plus idle(10), and stops once the basic
		// price is filled.
		for (int i = 0; i < 100 && activity.basicCoinsPrice.getText().length() == 0; i++) {
			Thread.sleep(20);
			idle(10);
		}
		return activity;
	}

	private static void buy(MainActivity activity, View button) {
		button.performClick();
		idle(100);
	}

	@Test
	public void theShopShowsEachPackPriceAndAnUnpaidPurchaseAddsNothing() throws Exception {
		MainActivity activity = launchWithStore(5);
		assertEquals("£0.99", activity.basicCoinsPrice.getText().toString());
		// small_coins has no entry in PRICES, so price() falls back to DEFAULT_PRICE.
		assertEquals(b_2.DEFAULT_PRICE, activity.smallCoinsPrice.getText().toString());
		assertEquals("£9.99", activity.largeCoinsPrice.getText().toString());
		buy(activity, activity.largeCoinsButton);
		assertEquals(5, activity.totalCoins);
		assertFalse(activity.adsRemoved);
	}

	@Test
	public void aPaidPurchaseAddsItsPackAndIsConsumed() throws Exception {
		MainActivity activity = launchWithStore(5);
		// The approval is reset as it is read, so it pays for one purchase only and the second buy
		// below adds nothing.
		b_2.approveNextPurchase();
		buy(activity, activity.mediumCoinsButton);
		// 5 starting coins plus the 800-coin pack gives 805.
		assertEquals(805, activity.totalCoins);
		assertEquals("805", activity.coinsButton.getText().toString());
		assertTrue(activity.adsRemoved);
		assertEquals(805, activity.prefs.getInt("totalCoins", 0));
		assertTrue(b_2.OWNED.isEmpty());
		buy(activity, activity.mediumCoinsButton);
		assertEquals(805, activity.totalCoins);
	}

	@Test
	public void aPurchaseOwnedAtStartIsGranted() throws Exception {
		// Added before launch so the startup purchases query finds it: 0 + 300 = 300.
		b_2.OWNED.add(new Purchase("small_coins", "owned"));
		MainActivity activity = launchWithStore(0);
		idle(100);
		assertEquals(300, activity.totalCoins);
		assertTrue(b_2.OWNED.isEmpty());
	}

	@Test
	public void theCoinsButtonOpensTheShopAndCloseHidesIt() {
		MainActivity activity = launch(0, 0);
		activity.coinsButton.performClick();
		idle(400);
		assertOpen(activity, activity.shopScreen, activity.shopPopupContent);
		activity.findViewById(R.id.shopCloseButton).performClick();
		idle(900);
		assertClosed(activity, activity.shopScreen);
		assertTrue(activity.findViewById(R.id.playButton).isEnabled());
	}

	@Test
	public void aClientNotReadyOrATimedOutQueryLeavesTheShopUnfilled() {
		MainActivity activity = launch(0, 0);
		activity.basicCoinsPrice.setText("");
		// startConnection is never called on this client, so its ready flag stays false.
		activity.billingClient = new b_2((result, purchases) -> { });
		BillingStartListener listener = new BillingStartListener(activity);
		listener.a(c.a.a.a.p.OK);
		Future<?> query = ((b_2) activity.billingClient).e(() -> {
			Thread.sleep(60000);
			return Collections.emptyList();
		}, 30000, new c.a.a.a.u(new SkuQueryHandler(listener)));
		// Runs past the 30000 ms timeout, so the main handler cancels the 60 s query and u reports
		// p.k with no details.
		idle(30100);
		assertTrue(query.isCancelled());
		assertEquals("", activity.basicCoinsPrice.getText().toString());
	}
}
