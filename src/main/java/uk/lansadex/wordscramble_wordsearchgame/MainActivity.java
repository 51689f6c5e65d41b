/*
 * Runs a word-search game on one activity. onCreate binds the views, restores progress from
 * preferences, loads the word lists, sounds, ads and billing, and wires the listeners. startLevel
 * lays the level's words along one path of adjacent tiles through a square grid, filling the
 * remaining cells with letters. Tile selection builds a guess in selectedTiles, which
 * isGuessCorrect checks and markWordFound reveals through a chain of tile animations. Input is
 * gated two ways: the window's not-touchable flag (disableUi/enableUi), and enabling or disabling
 * the view tree under activePopup. Progress is written back in onPause and right after a purchase.
 */
package uk.lansadex.wordscramble_wordsearchgame;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;

import app.listeners.AdListenerAdapter;
import app.listeners.AdLoadedListener;
import app.listeners.BillingStartListener;
import app.listeners.BounceTileRunnable;
import app.listeners.ClosePanelClickListener;
import app.listeners.DismissClickListener;
import app.listeners.FacebookClickListener;
import app.listeners.FadeOutRunnable;
import app.listeners.FloatTextRunnable;
import app.listeners.HideChestClickListener;
import app.listeners.HideViewThenRunnable;
import app.listeners.HintClickListener;
import app.listeners.HintOverlayClickListener;
import app.listeners.LayoutBoardRunnable;
import app.listeners.NextLevelClickListener;
import app.listeners.PurchaseConsumeListener;
import app.listeners.RateAppClickListener;
import app.listeners.ScaleOutClickListener;
import app.listeners.SetCellWidthRunnable;
import app.listeners.SetRowWidthRunnable;
import app.listeners.ShowBoardRunnable;
import app.listeners.ShowNextButtonRunnable;
import app.listeners.SoundLoadListener;
import app.listeners.SoundToggleClickListener;
import app.listeners.TileUpdateRunnable;
import app.util.AnimUtils;

/**
 * The home screen, the game board, its popups and the shop.
 */
public class MainActivity extends Activity {
	/**
	 * The window flag that blocks touches while an animation runs.
	 */
	public static int DEFAULT_FLAGS = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

	// Screens and popups
	public View homeScreen;
	public ViewGroup gameScreen;
	public LinearLayout boardWrap;
	public LinearLayout currentGuessView;
	/**
	 * The container that flying coins are added to; animateCoins measures both ends of each flight
	 * relative to it.
	 */
	public ViewGroup animationImagesHere;
	public TextView amazingPopup;
	public TextView tutorialPopup;
	public View clickContinue;
	public TextView toastPopup;
	public View hintViewSweep;
	public View hintViewTarget;
	public View hintViewReveal;
	public View tbPopup;
	public View tbPopupContent;
	public TextView tbPopupTitle;
	public TextView tbPopupMessage;
	public TextView tbPopupPositive;
	public TextView tbPopupNegative;
	public View settingsPopup;
	public View settingsPopupContent;
	public ImageView settingsSoundIcon;
	public View shopScreen;
	public View shopPopupContent;
	public TextView basicCoinsPrice;
	public TextView smallCoinsPrice;
	public TextView mediumCoinsPrice;
	public TextView largeCoinsPrice;
	public View basicCoinsButton;
	public View smallCoinsButton;
	public View mediumCoinsButton;
	public View largeCoinsButton;
	public View winPopup;
	public View winPopupContent;
	public TextView winPopupTitle;
	public ImageView winPopupImage;
	public TextView winPopupNextChest;
	public TextView winPopupChapter;
	public TextView winPopupMessage;
	public TextView winPopupLevelButton;
	public View winPopupAdButton;
	/**
	 * The screen in front, dimmed while a popup shows over it.
	 */
	public View activePopup;
	public TextView homeLevelText;
	public TextView coinsButton;
	/**
	 * Holds one answer box per word, in the order of upperCaseLevelWords.
	 */
	public LinearLayout answerBoxList;

	// Progress and state
	public int currentLevel = 0;
	/**
	 * Persisted under "totalCoins"; raised by rewarded ads and purchases.
	 */
	public int totalCoins = 0;
	/**
	 * The range of a chest's reward.
	 */
	public int chestRewardMin = 50;
	public int chestRewardMax = 100;
	/**
	 * Always groupIndex + 1, as set by startLevel.
	 */
	public int currentChapter = 1;
	/**
	 * Zero-based count of the distinct groups met in levels 0 to currentLevel.
	 */
	public int groupIndex = 0;
	public String currentGroup;
	public boolean soundEnabled = true;
	public boolean adsRemoved = false;
	/**
	 * Blocks a second "already found" toast while one is showing.
	 */
	public boolean toastShowing = false;
	/**
	 * Set when a drag has left the board, so the next move ends the guess.
	 */
	public boolean dragLeftBoard = false;
	public Rect tileBounds = new Rect();
	public int boardSize;
	public int tileSize;
	public int guessCellSize;
	/**
	 * The IDs returned by SoundPool.load, passed back to playSound.
	 */
	public int answerBoxSoundId;
	public int coinsSoundId;
	public int addLetterSoundId;
	public int magicWandSoundId;
	public SoundPool soundPool;
	public Handler uiHandler = new Handler();
	/**
	 * Used for the tutorial and toast timers, separately from uiHandler, which carries the
	 * animation steps.
	 */
	public Handler delayHandler = new Handler();
	public SharedPreferences prefs;
	/**
	 * Cast to c.a.a.a.b_2 wherever billing calls are made.
	 */
	public c.a.a.a.a_2 billingClient;
	public c.b.b.a.a.l admobInterstitial;
	public c.b.b.a.a.RewardedAd rewardedAd;
	/**
	 * Its order must match the R.array.coinPacks array, because handleProduct uses the index in
	 * this list to look up the pack's coin count.
	 */
	public List<String> productIds = new ArrayList<>();
	/**
	 * Shared by the word shuffle, snakePath, the filler picks and randomInRange.
	 */
	public final Random random = new Random();

	// Level data
	public List<String> wordBank = new ArrayList<>();
	public List<String> categories = new ArrayList<>();
	public List<String> levelGroups = new ArrayList<>();
	public List<String> encouragements = new ArrayList<>();
	/**
	 * The comma-separated entry of wordBank for the current level, as written.
	 */
	public List<String> levelWords = new ArrayList<>();
	/**
	 * Same order as levelWords; answerBoxes and wordStartPositions are indexed in step with this
	 * list.
	 */
	public List<String> upperCaseLevelWords = new ArrayList<>();
	/**
	 * Holds uppercase words, compared against currentGuess().
	 */
	public List<String> foundWords = new ArrayList<>();
	/**
	 * The 1-based tile of each word's first letter, in the order of upperCaseLevelWords.
	 */
	public List<Integer> wordStartPositions = new ArrayList<>();
	/**
	 * The letters of the tiles that no word of the level uses.
	 */
	public List<String> extraLetters = new ArrayList<>();
	/**
	 * The grid's tiles in order; a tile's id is its 1-based position.
	 */
	public List<TextView> letterTiles = new ArrayList<>();
	/**
	 * The same list object as letterTiles, not a copy, so a change through either name is seen
	 * through both.
	 */
	public List<TextView> gridTiles = letterTiles;
	/**
	 * The tiles of the current guess, in the order they were picked; currentGuess() reads its text
	 * from them.
	 */
	public List<TextView> selectedTiles = new ArrayList<>();
	/**
	 * The small cells shown in currentGuessView, one per selected tile.
	 */
	public List<TextView> guessTiles = new ArrayList<>();
	/**
	 * A snapshot taken by markWordFound, so the tile animations keep their targets after
	 * selectedTiles is cleared.
	 */
	public List<TextView> selectedLetterViews = new ArrayList<>();
	public List<String> selectedLetters = new ArrayList<>();
	public List<TextView> answerBoxes = new ArrayList<>();
	/**
	 * The grid's side length; tile IDs run from 1 to gridSize squared, row by row.
	 */
	private int gridSize;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set before any findViewById below, or every lookup returns null.
		setContentView(R.layout.activity_main);
		homeScreen = findViewById(R.id.homeScreen);
		gameScreen = findViewById(R.id.gameScreen);
		boardWrap = findViewById(R.id.boardWrap);
		currentGuessView = findViewById(R.id.currentGuessView);
		animationImagesHere = findViewById(R.id.animationImagesHere);
		amazingPopup = findViewById(R.id.amazingPopup);
		tutorialPopup = findViewById(R.id.tutorialPopup);
		clickContinue = findViewById(R.id.clickContinue);
		toastPopup = findViewById(R.id.toastPopup);
		hintViewSweep = findViewById(R.id.hintViewSweep);
		hintViewTarget = findViewById(R.id.hintViewTarget);
		hintViewReveal = findViewById(R.id.hintViewReveal);
		tbPopup = findViewById(R.id.tbPopup);
		tbPopupContent = findViewById(R.id.tbPopupContent);
		tbPopupTitle = findViewById(R.id.tbPopupTitle);
		tbPopupMessage = findViewById(R.id.tbPopupMessage);
		tbPopupPositive = findViewById(R.id.tbPopupPositive);
		tbPopupNegative = findViewById(R.id.tbPopupNegative);
		settingsPopup = findViewById(R.id.settingsPopup);
		settingsPopupContent = findViewById(R.id.settingsPopupContent);
		settingsSoundIcon = findViewById(R.id.settingsSoundIcon);
		shopScreen = findViewById(R.id.shopScreen);
		shopPopupContent = findViewById(R.id.shopPopupContent);
		basicCoinsPrice = findViewById(R.id.basicCoinsPrice);
		smallCoinsPrice = findViewById(R.id.smallCoinsPrice);
		mediumCoinsPrice = findViewById(R.id.mediumCoinsPrice);
		largeCoinsPrice = findViewById(R.id.largeCoinsPrice);
		basicCoinsButton = findViewById(R.id.basicCoinsButton);
		smallCoinsButton = findViewById(R.id.smallCoinsButton);
		mediumCoinsButton = findViewById(R.id.mediumCoinsButton);
		largeCoinsButton = findViewById(R.id.largeCoinsButton);
		winPopup = findViewById(R.id.winPopup);
		winPopupContent = findViewById(R.id.winPopupContent);
		winPopupTitle = findViewById(R.id.winPopupTitle);
		winPopupImage = findViewById(R.id.winPopupImage);
		winPopupNextChest = findViewById(R.id.winPopupNextChest);
		winPopupChapter = findViewById(R.id.winPopupChapter);
		winPopupMessage = findViewById(R.id.winPopupMessage);
		winPopupLevelButton = findViewById(R.id.winPopupLevelButton);
		winPopupAdButton = findViewById(R.id.winPopupAdButton);
		homeLevelText = findViewById(R.id.homeLevelText);
		coinsButton = findViewById(R.id.coinsButton);
		answerBoxList = findViewById(R.id.answerBoxList);
		// The home screen is the first screen in front, so the first popup dims it.
		activePopup = homeScreen;

		// Progress kept in the same preferences as the privacy consent
		prefs = getSharedPreferences("stats", Activity.MODE_PRIVATE);
		// The current field values serve as defaults, so a first run starts at level 0 with 0
		// coins, sound on and ads shown.
		currentLevel = prefs.getInt("currentLevel", currentLevel);
		totalCoins = prefs.getInt("totalCoins", totalCoins);
		soundEnabled = prefs.getBoolean("soundEnabled", soundEnabled);
		adsRemoved = prefs.getBoolean("adsRemoved", adsRemoved);
		// Loaded here, once, before any level can be started.
		initWordLists();

		// Up to four sounds can play at once.
		soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
		answerBoxSoundId = soundPool.load(this, R.raw.answer_box, 1);
		coinsSoundId = soundPool.load(this, R.raw.coins, 1);
		addLetterSoundId = soundPool.load(this, R.raw.add_letter, 1);
		magicWandSoundId = soundPool.load(this, R.raw.magic_wand, 1);
		// Keeps the settings icon in line with the restored sound setting.
		settingsSoundIcon.setImageDrawable(getDrawableCompat(soundEnabled ? R.drawable.icon_soundon : R.drawable.icon_soundoff));

		// Home and game screen buttons
		findViewById(R.id.playButton).setOnClickListener(view -> {
			playSound(answerBoxSoundId);
			disableViews(homeScreen);
			uiHandler.post(new ShowBoardRunnable(this));
		});
		findViewById(R.id.settingsButton).setOnClickListener(view -> showPopup(settingsPopup, settingsPopupContent));
		coinsButton.setOnClickListener(view -> showPopup(shopScreen, shopPopupContent));
		// The hint costs are 50, 75 and 150 coins, shown in the popup and passed to
		// HintClickListener.
		hintViewSweep.setOnClickListener(view -> showHintPopup(R.string.hint_bomb, 50));
		hintViewTarget.setOnClickListener(view -> showHintPopup(R.string.hint_findStart, 75));
		hintViewReveal.setOnClickListener(view -> showHintPopup(R.string.hint_hammer, 150));
		// The continue prompt passes its tap on to the tutorial, which takes it once the prompt shows
		clickContinue.setOnClickListener(view -> tutorialPopup.performClick());
		tbPopupNegative.setOnClickListener(new HintOverlayClickListener(this));
		findViewById(R.id.soundButton).setOnClickListener(new SoundToggleClickListener(this));
		findViewById(R.id.facebookButton).setOnClickListener(new FacebookClickListener(this));
		findViewById(R.id.rateButton).setOnClickListener(new RateAppClickListener(this));
		findViewById(R.id.settingsHomeButton).setOnClickListener(new DismissClickListener(this));
		findViewById(R.id.settingsCloseButton).setOnClickListener(new ClosePanelClickListener(this));
		findViewById(R.id.shopCloseButton).setOnClickListener(new ScaleOutClickListener(this));
		winPopupLevelButton.setOnClickListener(new NextLevelClickListener(this));
		findViewById(R.id.winPopupHomeButton).setOnClickListener(new HideChestClickListener(this));
		// Makes the home screen visible, writes the level and coins, and enables its views.
		showScreen(homeScreen);

		// Ads
		c.b.b.a.a.MobileAds.initialize(this, new AdLoadedListener(this));
		// Creates an interstitial, attaches its listener and requests the first ad.
		admobInterstitial = new c.b.b.a.a.l(this);
		admobInterstitial.setAdListener(new AdListenerAdapter(this));
		admobInterstitial.a(new c.b.b.a.a.e(new c.b.b.a.a.e.a_2()));
		rewardedAd = new c.b.b.a.a.RewardedAd(this);

		// Billing
		productIds.addAll(Arrays.asList(getString(R.string.pid_basic_coins), getString(R.string.pid_small_coins),
				getString(R.string.pid_medium_coins), getString(R.string.pid_large_coins)));
		// Purchase results from the billing client are routed to onPurchasesUpdated.
		c.a.a.a.b_2 client = new c.a.a.a.b_2(this::onPurchasesUpdated);
		billingClient = client;
		client.startConnection(new BillingStartListener(this));
	}

	@Override
	protected void onPause() {
		// Saves on every pause so progress survives the process being killed.
		super.onPause();
		savePrefs();
	}

	public void savePrefs() {
		// apply() writes in the background and does not report failure.
		prefs.edit()
				.putInt("currentLevel", currentLevel)
				.putInt("totalCoins", totalCoins)
				.putBoolean("soundEnabled", soundEnabled)
				.putBoolean("adsRemoved", adsRemoved)
				.apply();
	}

	/**
	 * Reads the levels, their categories and chapters, and the encouragements.
	 */
	public void initWordLists() {
		// Replaces each list with a fresh copy of its resource array; levelGroups is indexed by
		// level, like wordBank.
		wordBank = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.wordBank)));
		categories = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.categories)));
		levelGroups = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.levelGroups)));
		encouragements = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.encouragements)));
	}

	// Screens

	/**
	 * Brings a screen to the front with the current level and coins.
	 */
	public void showScreen(View screen) {
		// Only the home or the game screen can be visible at once; any other screen passed in
		// hides both of them.
		homeScreen.setVisibility(screen == homeScreen ? View.VISIBLE : View.GONE);
		gameScreen.setVisibility(screen == gameScreen ? View.VISIBLE : View.GONE);
		// Restores full opacity, because showPopup dims the screen in front to 0.1.
		screen.setAlpha(1.0f);
		activePopup = screen;
		// Shows the level one-based, so level 0 reads as 1.
		homeLevelText.setText(getString(R.string.levelStr, currentLevel + 1));
		updateCoinsText();
		enableViews(screen);
	}

	/**
	 * Gives input back to a screen once it has been drawn in.
	 */
	public void updateScreen(View screen) {
		enableViews(screen);
		enableUi();
	}

	public void updateCoinsText() {
		coinsButton.setText(String.valueOf(totalCoins));
	}

	public void enableUi() {
		// Clears the not-touchable flag set by disableUi, then re-enables the screen in front.
		getWindow().clearFlags(DEFAULT_FLAGS);
		enableViews(activePopup);
	}

	public void disableUi() {
		// Passing the flag as its own mask sets only that bit and leaves the window's other flags
		// unchanged.
		getWindow().setFlags(DEFAULT_FLAGS, DEFAULT_FLAGS);
	}

	public void enableViews(View view) {
		setViewsEnabled(view, true);
	}

	public void disableViews(View view) {
		setViewsEnabled(view, false);
	}

	/**
	 * Applies the state to the whole subtree, so enabling also re-enables any child that had been
	 * disabled on its own.
	 */
	private void setViewsEnabled(View view, boolean enabled) {
		view.setEnabled(enabled);
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				setViewsEnabled(group.getChildAt(i), enabled);
			}
		}
	}

	/**
	 * Scales a popup's content; when hideAfter is given it is hidden once the scaling ends.
	 */
	public void animatePopup(View content, float scaleX, float scaleY, View hideAfter, boolean enableUi) {
		ViewPropertyAnimator animator = content.animate().scaleX(scaleX).scaleY(scaleY).setDuration(300);
		if (hideAfter != null) {
			// The view to hide is hidden only after the scaling ends, and enableUi is passed on to
			// that step.
			animator.withEndAction(new HideViewThenRunnable(this, hideAfter, enableUi));
		}
		animator.start();
	}

	/**
	 * Shows a popup over the screen in front, which is dimmed and takes no input until the popup
	 * closes.
	 */
	public void showPopup(View popup, View content) {
		playSound(answerBoxSoundId);
		// Inputs on the screen behind are disabled before it is dimmed, so it takes no taps while
		// the popup is up.
		disableViews(activePopup);
		popup.setVisibility(View.VISIBLE);
		AnimUtils.animateAlpha(activePopup, 0.1f, 300);
		animatePopup(content, 1.0f, 1.0f, null, false);
	}

	/**
	 * Rewrites the shared popup for this hint and replaces its positive listener, so the cost
	 * charged is the one shown.
	 */
	private void showHintPopup(int hintName, int cost) {
		String hintType = getString(hintName);
		tbPopupTitle.setText(hintType);
		tbPopupMessage.setText(getString(R.string.hintMsgStr, hintType, cost));
		tbPopupPositive.setText(R.string.useStr);
		tbPopupNegative.setText(R.string.cancelStr);
		tbPopupContent.setAlpha(1.0f);
		tbPopupPositive.setOnClickListener(new HintClickListener(this, cost, hintType));
		showPopup(tbPopup, tbPopupContent);
	}

	/**
	 * Colours only the first occurrence of word, and leaves the text plain when word is absent.
	 * For example, "Find CAT" with word "CAT" colours characters 5 up to, but not including, 8.
	 */
	public void setHighlightedText(TextView textView, String text, String word, int colour) {
		SpannableString spannable = new SpannableString(text);
		int start = text.indexOf(word);
		if (start >= 0) {
			spannable.setSpan(new ForegroundColorSpan(colour), start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		textView.setText(spannable);
	}

	public void playSound(int soundId) {
		if (soundEnabled) {
			// Plays at full volume on both sides, priority 1, with no loop and at normal speed.
			soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
		}
	}

	public Drawable getDrawableCompat(int id) {
		return getResources().getDrawable(id, getTheme());
	}

	public int getColorCompat(int id) {
		return getResources().getColor(id, getTheme());
	}

	public int getDimensionPx(int id) {
		return getResources().getDimensionPixelSize(id);
	}

	public int randomInRange(int min, int max) {
		// Both ends are included: min 50 and max 100 give nextInt(51), so a result from 50 to 100.
		// Equal bounds always return min, and max below min makes nextInt throw
		// IllegalArgumentException.
		return min + random.nextInt(max - min + 1);
	}

	// The level

	/**
	 * Builds the current level: its words, a grid holding each word on a path of adjacent tiles
	 * with letters that no word uses around them, and an empty answer box for each word.
	 */
	public void startLevel() {
		// levelGroups must have an entry for currentLevel, just as wordBank must.
		currentGroup = levelGroups.get(currentLevel);
		// For example, with groups A,A,B,B,C at level 3, the distinct set {A,B} has size 2, so
		// groupIndex is 1 and the chapter is 2.
		groupIndex = new LinkedHashSet<>(levelGroups.subList(0, currentLevel + 1)).size() - 1;
		currentChapter = groupIndex + 1;
		// The hints unlock at levels 1, 8 and 40, shown to the player as 2, 9 and 41.
		hintViewSweep.setVisibility(currentLevel >= 1 ? View.VISIBLE : View.GONE);
		hintViewTarget.setVisibility(currentLevel >= 8 ? View.VISIBLE : View.GONE);
		hintViewReveal.setVisibility(currentLevel >= 40 ? View.VISIBLE : View.GONE);
		levelWords = new ArrayList<>(Arrays.asList(wordBank.get(currentLevel).split(",")));
		upperCaseLevelWords = new ArrayList<>();
		StringBuilder usedLetters = new StringBuilder();
		for (String word : levelWords) {
			upperCaseLevelWords.add(word.toUpperCase());
			usedLetters.append(word.toUpperCase());
		}
		foundWords.clear();
		// This runs before letterTiles is cleared; it works on selectedTiles and restores their
		// look.
		resetTileStates();
		wordStartPositions.clear();
		extraLetters.clear();
		letterTiles.clear();
		boardWrap.removeAllViews();

		// The words follow one another along a path through every tile; the rest are filler
		int total = usedLetters.length();
		// This size always leaves at least one spare cell. With 8 letters, ceil(sqrt 9) is 3,
		// giving 9 cells and 1 filler; with 9 letters, ceil(sqrt 10) is 4, giving 16 cells.
		gridSize = (int) Math.ceil(Math.sqrt(total + 1));
		List<Integer> path = snakePath(gridSize);
		String[] letters = new String[gridSize * gridSize];
		List<String> order = new ArrayList<>(upperCaseLevelWords);
		// Shuffling changes which word comes first along the path on each run.
		Collections.shuffle(order, random);
		int step = 0;
		// Filling with zeros first lets set() below write at any word's index.
		wordStartPositions.addAll(Collections.nCopies(order.size(), 0));
		for (String word : order) {
			// The start is stored as the one-based tile ID, that is, the path cell plus 1.
			wordStartPositions.set(upperCaseLevelWords.indexOf(word), path.get(step) + 1);
			for (char letter : word.toCharArray()) {
				// Consecutive path cells are adjacent, so each word's letters form a chain of
				// adjacent tiles, and the next word picks up where this one ended.
				letters[path.get(step++)] = String.valueOf(letter);
			}
		}
		List<String> fillers = new ArrayList<>();
		// Fillers are only the letters that appear in none of the level's words.
		for (char letter = 'A'; letter <= 'Z'; letter++) {
			if (usedLetters.indexOf(String.valueOf(letter)) < 0) {
				fillers.add(String.valueOf(letter));
			}
		}
		// The cells still null are the ones the path reached after the last word.
		for (int i = 0; i < letters.length; i++) {
			if (letters[i] == null) {
				letters[i] = fillers.get(random.nextInt(fillers.size()));
				extraLetters.add(letters[i]);
			}
		}
		for (int row = 0; row < gridSize; row++) {
			LinearLayout rowView = new LinearLayout(this);
			boardWrap.addView(rowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
			for (int column = 0; column < gridSize; column++) {
				TextView tile = newLetterView(letters[row * gridSize + column]);
				// IDs are 1 to gridSize squared in row-major order, matching letters[row *
				// gridSize + column]. isAdjacentTile depends on this numbering.
				tile.setId(letterTiles.size() + 1);
				// "Open" marks an ordinary tile; resetTileStates treats "Locked" as a hinted one.
				tile.setTag("Open");
				tile.setBackground(getDrawableCompat(R.drawable.tilebg));
				rowView.addView(tile, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
				letterTiles.add(tile);
				uiHandler.postDelayed(new SetRowWidthRunnable(this, tile, column), 150);
			}
			// Every row after the first gets a top margin, so there is no gap above the first row.
			if (row > 0) {
				((LinearLayout.LayoutParams) rowView.getLayoutParams()).topMargin = getDimensionPx(R.dimen._5sdp);
			}
		}

		answerBoxes.clear();
		answerBoxList.removeAllViews();
		for (String word : upperCaseLevelWords) {
			TextView box = newLetterView(word);
			// Boxes start invisible; markWordFound fades in the box for each word found.
			box.setAlpha(0.0f);
			answerBoxList.addView(box);
			answerBoxes.add(box);
		}
		uiHandler.postDelayed(new LayoutBoardRunnable(this), 50);

		// The first level explains the game on the dimmed board
		if (currentLevel == 0) {
			tutorialPopup.setVisibility(View.VISIBLE);
			// The tutorial takes no taps until ShowNextButtonRunnable runs 2000 ms later.
			tutorialPopup.setEnabled(false);
			tutorialPopup.setText(R.string.firstTutorialStr);
			YoYo.with(Techniques.Tada).duration(300).playOn(tutorialPopup);
			delayHandler.postDelayed(new ShowNextButtonRunnable(this), 2000);
		}
	}

	/**
	 * A path through every cell of the grid, each cell beside the one before it: row by row or
	 * column by column, turning at each edge, from a random corner.
	 */
	private List<Integer> snakePath(int size) {
		boolean byColumns = random.nextBoolean();
		boolean flipX = random.nextBoolean();
		boolean flipY = random.nextBoolean();
		List<Integer> path = new ArrayList<>();
		for (int line = 0; line < size; line++) {
			for (int i = 0; i < size; i++) {
				// Odd lines run backwards, so each line starts beside the cell where the previous
				// line ended. With size 3, rows and no flips, the path is 0,1,2,5,4,3,6,7,8.
				int along = line % 2 == 0 ? i : size - 1 - i;
				int x = byColumns ? line : along;
				int y = byColumns ? along : line;
				// Mirroring an axis keeps neighbours as neighbours, so all eight combinations of
				// the three choices are still unbroken paths.
				x = flipX ? size - 1 - x : x;
				y = flipY ? size - 1 - y : y;
				path.add(y * size + x);
			}
		}
		return path;
	}

	private TextView newLetterView(String text) {
		TextView view = new TextView(this);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(18);
		view.setTextColor(getColorCompat(R.color.ns_blackCoffee));
		return view;
	}

	/**
	 * The visible tile under the point, given in the coordinates of the view.
	 */
	public TextView findTileAt(View view, int x, int y, List<TextView> tiles) {
		// Returns the first tile in list order whose bounds hold the point, or null when none
		// does.
		for (TextView tile : tiles) {
			int[] location = locationIn(tile, view);
			// Rect.contains excludes the right and bottom edges, so a point on a shared edge
			// belongs to the tile to its right or below.
			if (new Rect(location[0], location[1], location[0] + tile.getWidth(), location[1] + tile.getHeight()).contains(x, y)) {
				return tile;
			}
		}
		return null;
	}

	/**
	 * The view's position in the coordinates of the other view.
	 */
	private int[] locationIn(View view, View other) {
		int[] origin = new int[2];
		// Both views are measured on screen and subtracted, which gives the offset in the other
		// view's frame.
		other.getLocationOnScreen(origin);
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		location[0] -= origin[0];
		location[1] -= origin[1];
		return location;
	}

	/**
	 * Whether the tile is beside the last selected tile, above, below, left or right of it.
	 */
	public boolean isAdjacentTile(TextView tile) {
		// selectedTiles must not be empty. IDs are turned back into zero-based indices to get rows
		// and columns. With gridSize 4, ID 6 (row 1, column 1) and ID 10 (row 2, column 1) differ
		// by 1, so they are adjacent. A diagonal differs by 2 and the same tile by 0.
		int last = selectedTiles.get(selectedTiles.size() - 1).getId() - 1;
		int next = tile.getId() - 1;
		int rows = Math.abs(last / gridSize - next / gridSize);
		int columns = Math.abs(last % gridSize - next % gridSize);
		return rows + columns == 1;
	}

	public boolean isNewSelection(int id) {
		for (TextView tile : selectedTiles) {
			if (tile.getId() == id) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns 0 when the level has no words.
	 */
	public int getLongestWordLength() {
		int longest = 0;
		for (String word : levelWords) {
			longest = Math.max(longest, word.length());
		}
		return longest;
	}

	/**
	 * Adds the tile's letter to the guess and floats a copy of it up from the tile.
	 */
	public void addLetterToGuess(String letter, TextView tile) {
		// The grid tile switches to the selected look.
		tile.setBackground(getDrawableCompat(R.drawable.tilebg_selected));
		tile.setTextColor(getColorCompat(R.color.whiteColor));
		TextView cell = newLetterView(letter);
		cell.setBackground(getDrawableCompat(R.drawable.tilebg));
		int cellSize = getDimensionPx(R.dimen._25sdp);
		currentGuessView.addView(cell, new LinearLayout.LayoutParams(cellSize, cellSize));
		guessTiles.add(cell);
		// The cell's index in guessTiles goes to SetCellWidthRunnable, which runs 50 ms later.
		uiHandler.postDelayed(new SetCellWidthRunnable(this, cell, guessTiles.size() - 1), 50);

		// Measured against gameScreen because the floating label is added to gameScreen.
		int[] location = locationIn(tile, gameScreen);
		TextView label = newLetterView(letter);
		gameScreen.addView(label, new ViewGroup.LayoutParams(tile.getWidth(), tile.getHeight()));
		label.setX(location[0]);
		label.setY(location[1]);
		uiHandler.post(new FloatTextRunnable(this, label, location, tile));
	}

	private String currentGuess() {
		StringBuilder guess = new StringBuilder();
		for (TextView tile : selectedTiles) {
			guess.append(tile.getText());
		}
		// Uppercased so the guess compares directly with upperCaseLevelWords and foundWords.
		return guess.toString().toUpperCase();
	}

	/**
	 * Whether the guess is a word of the level not found yet; a word found before shows a toast.
	 */
	public boolean isGuessCorrect() {
		String guess = currentGuess();
		// A guess that is not a word of the level is rejected without any message.
		if (!upperCaseLevelWords.contains(guess)) {
			return false;
		}
		if (foundWords.contains(guess)) {
			if (!toastShowing) {
				toastShowing = true;
				toastPopup.setText(R.string.alreadyFoundStr);
				toastPopup.setAlpha(1.0f);
				toastPopup.setVisibility(View.VISIBLE);
				// FadeOutRunnable is posted to run after 1000 ms.
				delayHandler.postDelayed(new FadeOutRunnable(this), 1000);
			}
			return false;
		}
		return true;
	}

	/**
	 * Marks the guessed word found, shows its answer box and passes its tiles on one by one.
	 */
	public void markWordFound() {
		String word = currentGuess();
		foundWords.add(word);
		playSound(answerBoxSoundId);
		// Input stays blocked while the tiles animate.
		disableUi();
		// The tiles are copied so the animation chain keeps them after selectedTiles is cleared.
		selectedLetterViews = new ArrayList<>(selectedTiles);
		selectedLetters = new ArrayList<>();
		for (TextView tile : selectedTiles) {
			selectedLetters.add(tile.getText().toString());
		}
		// The word's index in upperCaseLevelWords picks its answer box, the same order in which
		// the boxes were built.
		answerBoxes.get(upperCaseLevelWords.indexOf(word)).animate().alpha(1.0f).setDuration(300).start();
		// Starts the tile chain at the first selected tile; TileUpdateRunnable receives each
		// index.
		animateToWordList(0);
	}

	public void animateToWordList(int index) {
		// index must be below the size of selectedLetterViews. Each tile grows to 1.1 in 80 ms
		// before TileUpdateRunnable runs with the index.
		selectedLetterViews.get(index).animate().scaleX(1.1f).scaleY(1.1f).setDuration(80)
				.withEndAction(new TileUpdateRunnable(this, new int[] { index })).start();
	}

	/**
	 * Clears the guess; a hinted tile keeps its mark.
	 */
	public void resetTileStates() {
		for (TextView tile : selectedTiles) {
			// The tag must not be null; startLevel tags every grid tile "Open".
			boolean hinted = tile.getTag().toString().equals("Locked");
			tile.setBackground(getDrawableCompat(hinted ? R.drawable.tilebg_selected : R.drawable.tilebg));
			tile.setTextColor(getColorCompat(hinted ? R.color.whiteColor : R.color.ns_blackCoffee));
			// Hinted tiles stay white on the selected background at 0.9 scale; the others go back
			// to full size.
			tile.setScaleX(hinted ? 0.9f : 1.0f);
			tile.setScaleY(hinted ? 0.9f : 1.0f);
		}
		// Clears the selection, the guess cells and the guess strip together, so they stay the
		// same length.
		selectedTiles.clear();
		guessTiles.clear();
		currentGuessView.removeAllViews();
	}

	/**
	 * Flies coins from the win popup to the counter, 10 coins each; input comes back once the last
	 * has landed.
	 */
	public void animateCoins(int count) {
		// Touch is blocked until the delayed runnable below re-enables it.
		disableUi();
		int[] from = locationIn(winPopupImage, animationImagesHere);
		int[] target = locationIn(coinsButton, animationImagesHere);
		int size = getDimensionPx(R.dimen._25sdp);
		for (int i = 0; i < count; i++) {
			ImageView coin = new ImageView(this);
			coin.setImageDrawable(getDrawableCompat(R.drawable.coins_5));
			animationImagesHere.addView(coin, new FrameLayout.LayoutParams(size, size));
			coin.setX(from[0]);
			coin.setY(from[1]);
			// Coins leave 100 ms apart, and all of them fly from the win image to the coins
			// counter.
			uiHandler.postDelayed(new BounceTileRunnable(this, coin, target), i * 100L);
		}
		// Waits for the last coin's start plus 700 ms. For example, 5 coins are re-enabled after
		// 1200 ms.
		uiHandler.postDelayed(() -> {
			enableViews(winPopup);
			enableUi();
		}, count * 100L + 700);
	}

	// Ads and billing

	/**
	 * Plays a rewarded ad; its reward adds coins from the no-coins popup, or flies more coins in
	 * from a chest.
	 */
	public void loadConsentAds(int amount, boolean fromChest) {
		// Loads a new ad and then shows it at once; the callback runs when the reward is given.
		rewardedAd.load(new c.b.b.a.a.e(new c.b.b.a.a.e.a_2()));
		rewardedAd.show(this, () -> {
			if (fromChest) {
				animateCoins(amount);
			} else {
				totalCoins += amount;
				updateCoinsText();
				// Closes the hint popup by scaling it to zero, then hides it and gives input back.
				animatePopup(tbPopupContent, 0.0f, 0.0f, tbPopup, true);
			}
		});
	}

	/**
	 * Static, with the activity passed in; it uses the activity's billing client and starts the
	 * purchase flow from it.
	 */
	public static void launchBillingFlow(MainActivity activity, SkuDetails skuDetails) {
		((c.a.a.a.b_2) activity.billingClient).launchBillingFlow(activity, skuDetails);
	}

	/**
	 * Told the result of a purchase; a completed one is granted.
	 */
	public void onPurchasesUpdated(c.a.a.a.e result, List<Purchase> purchases) {
		// Only a result code of 0 with a non-null list grants purchases; any other result is
		// ignored.
		if (result.a == 0 && purchases != null) {
			for (Purchase purchase : purchases) {
				handleProduct(purchase);
			}
		}
	}

	/**
	 * Grants a purchased coin pack, which also removes the ads, then consumes the purchase.
	 */
	public void handleProduct(Purchase purchase) {
		// The SKU's position in productIds picks the pack in R.array.coinPacks. A SKU that is not
		// in the list gives -1, which indexes the array out of bounds.
		int pack = productIds.indexOf(purchase.getSku());
		totalCoins += getResources().getIntArray(R.array.coinPacks)[pack];
		adsRemoved = true;
		updateCoinsText();
		// Saved at once, not left until onPause, so the granted coins are stored before the
		// purchase is consumed.
		savePrefs();
		((c.a.a.a.b_2) billingClient).consumeAsync(purchase.getPurchaseToken(), new PurchaseConsumeListener(this)::onPurchaseConsumed);
	}
}
