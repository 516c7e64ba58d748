/*
 * Builds and drives a single screen of battery details: it binds the views, applies a font and a
 * light or dark theme, shows the device model and brand, and estimates the battery's design
 * capacity and current charge. onCreate calls bindViews and then initScreen; onPostCreate adds an
 * animated BubbleView into the chart container; onStart syncs the agreement button with a stored
 * preference; onDestroy stops the timer, the handler queue and both receivers. Many fields are
 * package-visible and shared with helper classes (click listeners, timer tasks, receivers,
 * runnables), each built with this activity, so they can read state such as language, darkMode,
 * prefs and last_capacity. Setup order matters: darkMode must be known before applyTheme, language
 * before any text choice, and the layout must be rewrapped before the bubble view is added.
 */
package com.calvetec.health.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.TextDecoder;

/**
 * Activity that holds every view reference and flag for the screen; helper classes in the same
 * package get this instance and reach the package-visible fields directly.
 */
public class MainActivity extends Activity {

	//Defining local storage
	SharedPreferences prefs;

	//Defining Visual Objects
	private ScrollView scrollView;
	/**
	 * Root container; wrapContentLayouts replaces its children with one RelativeLayout, and on
	 * newer platform releases applyTheme pads it by the system bar insets.
	 */
	private LinearLayout rootLayout;
	/**
	 * Main content column; it is re-added after chartContainer inside the wrapper, so it draws
	 * over the chart, and applyTheme may give it a solid background.
	 */
	LinearLayout contentLayout;
	/**
	 * Host for the BubbleView that onPostCreate adds once this container has been moved into the
	 * wrapper.
	 */
	private LinearLayout chartContainer;

	private LinearLayout cardCapacity;
	/**
	 * Hidden by applyTheme in both the dark and the light branch.
	 */
	private LinearLayout cardSummary;
	private LinearLayout cardCycles;
	private LinearLayout cardHeader;
	private LinearLayout cardStatus;
	private LinearLayout cardLevel;
	private LinearLayout cardHistory;
	private LinearLayout cardDetails;
	/**
	 * Its visibility is always the opposite of agreementButton's, set from a stored preference in
	 * initScreen and onStart.
	 */
	private LinearLayout cardUnlock;
	private LinearLayout cardInfo;
	private LinearLayout cardPower;
	private LinearLayout cardModel;
	private LinearLayout cardTime;

	/**
	 * Starts with a transparent rounded background in initScreen; applyTheme then replaces it with
	 * a grey three-stop gradient whose radius depends on the theme.
	 */
	private LinearLayout batteryBar;

	private TextView brandText;
	private TextView modelText;

	TextView barPercentText;
	TextView voltageText;

	TextView healthLabel;
	/**
	 * Bound to the view with id healthText; updateChargingStatus writes the plug type here.
	 */
	TextView chargingStatusText;
	TextView temperatureValueText;
	/**
	 * Shows the design capacity in mAh worked out in initScreen, or a language-specific fallback
	 * text when no source gives a positive value.
	 */
	TextView capacityText;
	TextView statusText;
	TextView currentText;
	TextView remainingLabel;
	TextView sampleLabel;
	TextView wearText;
	TextView tipText;
	TextView noteText;
	TextView footerText;
	TextView versionText;
	TextView titleText;
	/**
	 * Written by updatePercent with the level percentage from BatteryManager.
	 */
	TextView batteryPercentText;

	TextView temperatureText;
	TextView levelText;
	TextView designCapacityText;
	TextView healthValueText;

	/**
	 * Filled in initScreen with the estimated full charge in mAh, but initScreen also hides it,
	 * together with timeLeftText, remainingLabel, usageText, sampleLabel and sampleText.
	 */
	TextView remainingText;
	TextView timeLeftText;
	TextView usageText;
	TextView sampleText;
	TextView chargeTimeText;

	/**
	 * Eight tappable cards; bindViews gives each its own click listener and applyTheme gives all
	 * of them the same rounded flat background, while the matching cardOneActive to
	 * cardEightActive flags below are reset to false in initScreen.
	 */
	LinearLayout cardChargeOne;
	LinearLayout cardChargeTwo;
	LinearLayout cardChargeThree;
	LinearLayout cardChargeFour;
	LinearLayout cardChargeFive;
	LinearLayout cardChargeSix;
	LinearLayout cardChargeSeven;
	LinearLayout cardChargeEight;

	/**
	 * Bound to powerText; initScreen writes a string extra from a sticky broadcast here, with a
	 * language-specific prefix or fallback.
	 */
	private TextView chargingSourceText;
	/**
	 * Gets a rounded background with radius 30 in initScreen.
	 */
	ProgressBar progressBar;
	/**
	 * Shaken at the end of initScreen; its clicks go to BackgroundToggleListener.
	 */
	LinearLayout animatedPanel;
	/**
	 * Its image resource is picked by theme and language in applyTheme; its clicks go to
	 * SettingsClickListener.
	 */
	ImageView chargeIcon;

	/**
	 * Shown only while a stored preference matches a fixed value; otherwise cardUnlock is shown in
	 * its place.
	 */
	private ImageView agreementButton;
	/**
	 * One builder reused by showAgreementDialog, which sets title, message and both buttons before
	 * each create call.
	 */
	private AlertDialog.Builder dialogBuilder;

	//Defining Objects
	private Timer timer = new Timer();
	/**
	 * Main-looper handler created near the end of initScreen's try block; it stays null if
	 * anything earlier in that block throws, which is why onDestroy checks it.
	 */
	private Handler handler;
	/**
	 * Set only by registerChargeReceiver, which unregisters the previous instance first so at most
	 * one is registered at a time.
	 */
	private TemperatureReceiver chargeReceiver;
	/**
	 * Registered once from initScreen on the application context and unregistered there in
	 * onDestroy.
	 */
	private BatteryStatusReceiver powerReceiver;
	private double resultIdx = 0.0;
	private double resultC = 0.0;
	double progressValue = 0.0;
	/**
	 * Display name of the default locale's language, set in initScreen; every text choice compares
	 * it with one TextDecoder result, and any other language takes the else branch.
	 */
	String language = "";
	/**
	 * Asset path built by applyFont and read by applyTypefaceRecursive for each view it visits.
	 */
	private String fontName = "";
	private String source = "";
	/**
	 * Set by detectDarkMode; applyTheme and showAgreementDialog read it, so detection must run
	 * before either.
	 */
	boolean darkMode = false;
	private String noteValue = "";

	//Defining Flags
	boolean cardOneActive = false;
	boolean cardTwoActive = false;
	boolean cardThreeActive = false;
	boolean cardFourActive = false;
	boolean cardFiveActive = false;
	boolean cardSixActive = false;
	boolean cardSevenActive = false;
	boolean cardEightActive = false;
	private boolean flag_j = false;
	/**
	 * Design capacity in mAh, kept unrounded once initScreen finds a positive value; it stays 0.0
	 * when every source fails.
	 */
	double last_capacity = 0.0;
	private boolean flag_l = false;
	private String cachedValue = "";

	Intent launchIntent = new Intent();
	Intent viewIntent = new Intent();

	// Currently scheduled timer task
	TimerTask updateTask;

	/**
	 * The content view is set before bindViews because findViewById only finds views after
	 * setContentView; initScreen then relies on every bound field.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Defining Layout
		setContentView(R.layout.activity_main);

		bindViews(savedInstanceState);
		initScreen();
	}

	/**
	 * Looks up each view by id, opens private preferences, creates the dialog builder and attaches
	 * one listener per clickable view, each built with this activity; savedInstanceState is not
	 * read.
	 */
	private void bindViews(Bundle savedInstanceState) {
		//Initialize Provided Layout
		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		chartContainer = (LinearLayout) findViewById(R.id.chartContainer);

		scrollView = (ScrollView) findViewById(R.id.scrollView);

		// Field names and ids do not always line up: card_item_2 goes to cardCapacity, card_item_1
		// to cardCycles, card_charge to cardHistory and card_estimation to cardDetails.
		cardCapacity = (LinearLayout) findViewById(R.id.card_item_2);
		cardSummary = (LinearLayout) findViewById(R.id.card_summary);
		cardCycles = (LinearLayout) findViewById(R.id.card_item_1);
		cardHeader = (LinearLayout) findViewById(R.id.card_header);
		cardStatus = (LinearLayout) findViewById(R.id.card_status);
		cardLevel = (LinearLayout) findViewById(R.id.card_level);
		cardHistory = (LinearLayout) findViewById(R.id.card_charge);
		cardDetails = (LinearLayout) findViewById(R.id.card_estimation);
		agreementButton = (ImageView) findViewById(R.id.termsButton);
		cardUnlock = (LinearLayout) findViewById(R.id.card_unlock);
		cardInfo = (LinearLayout) findViewById(R.id.card_info);

		chargeIcon = (ImageView) findViewById(R.id.powerIcon);
		cardPower = (LinearLayout) findViewById(R.id.card_status2);
		chargingSourceText = (TextView) findViewById(R.id.powerText);
		brandText = (TextView) findViewById(R.id.brandText);
		modelText = (TextView) findViewById(R.id.modelText);
		animatedPanel = (LinearLayout) findViewById(R.id.animatedPanel);

		cardModel = (LinearLayout) findViewById(R.id.card_model);
		cardTime = (LinearLayout) findViewById(R.id.card_time);
		batteryBar = (LinearLayout) findViewById(R.id.batteryBar);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		barPercentText = (TextView) findViewById(R.id.cardText);
		voltageText = (TextView) findViewById(R.id.powerVolt);
		cardChargeOne = (LinearLayout) findViewById(R.id.card_item_chargeOne);
		// The second charge card is bound to the id card_item_CycleHealthSwitch, not a chargeTwo
		// id like its neighbours.
		cardChargeTwo = (LinearLayout) findViewById(R.id.card_item_CycleHealthSwitch);

		healthLabel = (TextView) findViewById(R.id.healthLabel);
		batteryPercentText = (TextView) findViewById(R.id.batteryLevel);
		healthValueText = (TextView) findViewById(R.id.healthValueText);
		chargingStatusText = (TextView) findViewById(R.id.healthText);
		cardChargeThree = (LinearLayout) findViewById(R.id.card_item_chargeThree);
		cardChargeFour = (LinearLayout) findViewById(R.id.card_item_chargeFour);
		designCapacityText = (TextView) findViewById(R.id.designCapacityText);
		levelText = (TextView) findViewById(R.id.levelText);
		temperatureText = (TextView) findViewById(R.id.temperatureText);
		// The text bound to card_item_estimationText is the one referred to here as the
		// temperature value.
		temperatureValueText = (TextView) findViewById(R.id.card_item_estimationText);
		cardChargeFive = (LinearLayout) findViewById(R.id.card_item_chargeFive);
		cardChargeSix = (LinearLayout) findViewById(R.id.card_item_chargeSix);
		statusText = (TextView) findViewById(R.id.statusText);
		capacityText = (TextView) findViewById(R.id.capacityText);
		timeLeftText = (TextView) findViewById(R.id.remaningTimeText);
		remainingText = (TextView) findViewById(R.id.batteryRemaining);
		remainingLabel = (TextView) findViewById(R.id.remainingHead);
		usageText = (TextView) findViewById(R.id.pointsText);
		chargeTimeText = (TextView) findViewById(R.id.chargeTimeText);
		currentText = (TextView) findViewById(R.id.currentText);
		sampleLabel = (TextView) findViewById(R.id.card_item_EstimateText);
		sampleText = (TextView) findViewById(R.id.card_item_sampleText);
		cardChargeSeven = (LinearLayout) findViewById(R.id.card_item_chargeSeven);
		cardChargeEight = (LinearLayout) findViewById(R.id.card_item_chargeEight);
		wearText = (TextView) findViewById(R.id.wearText);
		tipText = (TextView) findViewById(R.id.tipText);
		noteText = (TextView) findViewById(R.id.noteText);
		footerText = (TextView) findViewById(R.id.footerText);
		versionText = (TextView) findViewById(R.id.versionTextHead);
		titleText = (TextView) findViewById(R.id.titleText);

		//Initialize Objects
		prefs = getSharedPreferences(TextDecoder.decode(""), MODE_PRIVATE);
		// Builder tied to this activity's context; showAgreementDialog fills it in later.
		dialogBuilder = new AlertDialog.Builder(MainActivity.this);

		//Creating Visual Interaction Listeners
		agreementButton.setOnClickListener(new EmptyClickListener(
				MainActivity.this));
		chargeIcon.setOnClickListener(new SettingsClickListener(
				MainActivity.this));
		animatedPanel.setOnClickListener(new BackgroundToggleListener(
				MainActivity.this));
		cardChargeOne.setOnClickListener(new ThemeToggleListener(
				MainActivity.this));
		cardChargeTwo.setOnClickListener(new TopPanelClickListener(
				MainActivity.this));
		cardChargeThree.setOnClickListener(new BottomPanelClickListener(
				MainActivity.this));
		cardChargeFour.setOnClickListener(new MiddlePanelClickListener(
				MainActivity.this));
		cardChargeFive.setOnClickListener(new OverlayClickListener(
				MainActivity.this));
		cardChargeSix.setOnClickListener(new ThirdPanelClickListener(
				MainActivity.this));
		cardChargeSeven.setOnClickListener(new FirstToggleClickListener(
				MainActivity.this));
		cardChargeEight.setOnClickListener(new SecondToggleClickListener(
				MainActivity.this));
	}

	/**
	 * Builds the first screen inside one try block, so an exception at any step skips every later
	 * step in the block, while the shake animation and showAgreementDialog after it still run.
	 * Order matters: applyFont walks the already set layout, detectDarkMode comes before
	 * applyTheme, and language is read before the first text choice.
	 */
	private void initScreen() {
		try

		{
			//Defining the Font
			applyFont(TextDecoder.decode(""));

			//Detecting Theme
			detectDarkMode();

			//Creating Bubble Effect
			wrapContentLayouts();

			//Setting Language
			language = Locale.getDefault().getDisplayLanguage();

			//Keeping Screen On
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			//Disabling the Scroll bar
			scrollView.setVerticalScrollBarEnabled(false);

			// Setting Texts for Model Detection
			modelText.setText(android.os.Build.MODEL);
			brandText.setText(android.os.Build.BRAND);

			// Each view here gets a bold typeface loaded from an asset; createFromAsset throws
			// when the asset is missing, which would abort the rest of the try block.
			batteryPercentText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);
			chargingStatusText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);

			temperatureValueText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);
			levelText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);
			capacityText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);
			currentText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);

			tipText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);
			footerText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);

			brandText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);
			modelText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);

			remainingText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);
			usageText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);
			sampleText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);

			versionText.setTypeface(Typeface.createFromAsset(getAssets(),TextDecoder.decode("")), Typeface.BOLD);

			// Rounded backgrounds with radius 30; the bar's transparent fill is replaced shortly
			// after by applyTheme.
			batteryBar.setBackground(new RoundedColorDrawable(MainActivity.this)
					.setCornerRadiusAndColor(30, 0x00000000));
			progressBar
					.setBackground(new RoundedColorDrawableAlt(MainActivity.this)
							.setCornerRadiusAndColor(30, 0xFFB0BEC5));

			// These estimate views start hidden; their texts are still filled further down.
			timeLeftText.setVisibility(View.GONE);
            remainingText.setVisibility(View.GONE);
            remainingLabel.setVisibility(View.GONE);
            usageText.setVisibility(View.GONE);
            sampleLabel.setVisibility(View.GONE);
            sampleText.setVisibility(View.GONE);

			//Applying Theme
			applyTheme();

			// Both tasks run on the same Timer, 1 ms after scheduling and then every 500 ms; a
			// java.util.Timer runs its tasks one after another on one background thread, and
			// updateTask ends up holding the second task.
			updateTask = new ActivityTimerTask(MainActivity.this);
			timer.scheduleAtFixedRate(updateTask, 1, 500);

			updateTask = new ProgressTimerTask(MainActivity.this);
			timer.scheduleAtFixedRate(updateTask, 1, 500);

			// CHARGESOURCE
			String action = TextDecoder.decode("");
			// registerReceiver with a null receiver registers nothing and returns the current
			// sticky broadcast for the action, or null when there is none, in which case the
			// source text is left unchanged.
			Intent intent = registerReceiver(null, new IntentFilter(action));
			if (intent != null) {
				// The extra is read as a string; when it is present it gets a language-specific
				// prefix, and when absent a language-specific fallback text is shown.
				String plugged = intent.getStringExtra(TextDecoder.decode(""));
				if (plugged != null) {
					if (TextDecoder.decode("").equals(language)) {
						plugged = TextDecoder.decode("") + plugged;
					} else {
						plugged = TextDecoder.decode("") + plugged;
					}
					chargingSourceText.setText(plugged);
				} else {
					if (TextDecoder.decode("").equals(language)) {
						plugged = TextDecoder.decode("");
					} else {
						plugged = TextDecoder.decode("");
					}
					chargingSourceText.setText(plugged);
				}
			}

			// Unlock Layout
			if (prefs.getString(TextDecoder.decode(""), "").equals(TextDecoder.decode(""))) {
				// When the stored value matches, the agreement button shows and the unlock card
				// hides; onStart repeats this check and also handles the opposite case.
				agreementButton.setVisibility(View.VISIBLE);
				cardUnlock.setVisibility(View.GONE);
			}
			// Unlock Layout

			cardOneActive = false;
			cardTwoActive = false;
			cardThreeActive = false;
			cardFourActive = false;
			cardFiveActive = false;
			cardSixActive = false;
			cardSevenActive = false;
			cardEightActive = false;
			flag_j = false;

			// Registered once here; onDestroy unregisters it from the same application context.
			registerPowerReceiver();

			// A value of -1 means unknown; three sources are tried in turn, and each later one
			// runs only while the value is still not positive.
			double designCapacity = -1.0;

			// Design capacity through a class loaded at runtime
			try {
				// A class named by a TextDecoder result is built with this Context and a
				// no-argument method on it is invoked; a missing class or method, a null result or
				// a non-Double result all throw and leave the value at -1.
				Class<?> reflectedClass = Class.forName(TextDecoder.decode(""));
				Object reflectedObject = reflectedClass.getConstructor(Context.class).newInstance(MainActivity.this);
				designCapacity = (Double) reflectedClass.getMethod(TextDecoder.decode("")).invoke(reflectedObject);
			} catch (Exception ignored) {}

			// Design capacity from system files
			if (designCapacity <= 0) {
				// Candidate files are tried in order; the first whose first line parses as an
				// integer wins and is read as µAh, so 4000000 becomes 4000.0 mAh, while unreadable
				// files and non-numeric lines are skipped.
				String[] paths = {
						TextDecoder.decode(""),
						TextDecoder.decode(""),
						TextDecoder.decode(""),
						TextDecoder.decode("")
				};
				for (String path : paths) {
					try (BufferedReader br = new BufferedReader(new FileReader(path))) {
						String line = br.readLine();
						if (line != null) {
							try {
								// A number above Integer.MAX_VALUE throws NumberFormatException
								// here, so that file is skipped like a non-numeric one.
								int valueInMicroAmpHours = Integer.parseInt(line.trim());
								designCapacity = valueInMicroAmpHours / 1000.0;
								break;
							} catch (NumberFormatException ignored) {}
						}
					} catch (IOException ignored) {
					}
				}
			}

			// Estimating the capacity from the charge counter and the level
			if (designCapacity <= 0) {
				// The service name comes from a TextDecoder result; a null result skips this
				// source, and a result of another type throws on the cast and ends the outer try
				// block.
				BatteryManager batteryManager = (BatteryManager) getSystemService(TextDecoder.decode(""));

				if (batteryManager != null) {
					// The charge counter is in µAh and the capacity property in percent, so
					// dividing by the level fraction scales the present charge up to a full one;
					// for example 2000000 µAh at 50% gives 2000000 / 0.5 / 1000 = 4000 mAh.
					int currentCharge = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
					int capacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

					// Non-positive readings, including those from unsupported properties, leave
					// the value unknown.
					if (currentCharge > 0 && capacity > 0) {
						designCapacity = currentCharge / (capacity / 100.0) / 1000.0;
					}
				}
			}

			// The value is truncated to int for display, so 3999.9 shows as 3999 followed by a
			// unit suffix, while last_capacity keeps 3999.9.
			if (designCapacity > 0) {
				capacityText.setText(String.valueOf((int) designCapacity) + TextDecoder.decode(""));
				last_capacity = designCapacity;
			} else {
				if (language.equals(TextDecoder.decode(""))) {
					capacityText.setText(TextDecoder.decode(""));
				} else {
					capacityText.setText(TextDecoder.decode(""));
				}
			}

			// Second pass: estimates what a full battery holds now from the charge counter and
			// compares it with the design capacity looked up again below.
			double remainingChargeMah = -1.0;
			double healthPercent = -1.0;

			BatteryManager batteryManagerHours = (BatteryManager) getSystemService(TextDecoder.decode(""));
			if (batteryManagerHours != null) {
				int currentChargeUah = batteryManagerHours.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);

				int capacityScale = batteryManagerHours.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

				if (currentChargeUah > 0 && capacityScale > 0) {
					double fullCapacity = -1.0;
					try {
						Class<?> reflectedClass = Class.forName(TextDecoder.decode(""));
						Object reflectedObject = reflectedClass.getConstructor(Context.class).newInstance(MainActivity.this);
						fullCapacity = (Double) reflectedClass.getMethod(TextDecoder.decode("")).invoke(reflectedObject);
					} catch (Exception ignored) {
						fullCapacity = -1.0;
					}

					// Same file fallback as above, used only when the reflected lookup gives
					// nothing positive.
					if (fullCapacity <= 0) {
						String[] paths = {
								TextDecoder.decode(""),
								TextDecoder.decode(""),
								TextDecoder.decode(""),
								TextDecoder.decode("")
						};
						for (String path : paths) {
							try (BufferedReader br = new BufferedReader(new FileReader(path))) {
								String line = br.readLine();
								if (line != null) {
									try {
										int valueInMicroAmpHours = Integer.parseInt(line.trim());
										fullCapacity = valueInMicroAmpHours / 1000.0;
										break;
									} catch (NumberFormatException ignored) {}
								}
							} catch (IOException ignored) {}
						}
					}

					if (fullCapacity > 0) {
						// Same scaling as the third capacity source; healthPercent reduces to
						// estimate / design * 100, so design 4000 mAh and estimate 3600 mAh give
						// 90, and usageText then shows 100 - 90 = 10.
						remainingChargeMah = currentChargeUah / (capacityScale / 100.0) / 1000.0;

						healthPercent = 100.0 - ((fullCapacity - remainingChargeMah) / fullCapacity * 100.0);
					}
				}
			}

			// Only a positive estimate is shown; if the estimate is above the design value,
			// healthPercent goes over 100 and the usage figure turns negative.
			if (remainingChargeMah > 0) {
				remainingText.setText(String.format(TextDecoder.decode(""), remainingChargeMah)
						+ TextDecoder.decode(""));
				usageText.setText(String.format(TextDecoder.decode(""), 100.0 - healthPercent)
						+ TextDecoder.decode(""));
			} else {
				if (language.equals(TextDecoder.decode(""))) {
					remainingText.setText(TextDecoder.decode(""));
				} else {
					remainingText.setText(TextDecoder.decode(""));
				}
			}

			// Both runnables get this main-looper handler and are posted right away; onDestroy
			// removes every callback on it, so anything they post again stops there.
			handler = new Handler(Looper.getMainLooper());
			BatteryPoller updateBatteryInfoRunnable = new BatteryPoller(MainActivity.this, handler);
			BatteryLevelUpdater updateRunnable = new BatteryLevelUpdater(MainActivity.this, handler);

			handler.post(updateBatteryInfoRunnable);
			handler.post(updateRunnable);

		}

		catch (Exception ignored)

		{
		}

		// Outside the try block, so the panel shakes with repeat count 5 and duration 100 even
		// when setup failed part way.
		new ShakeAnimator(MainActivity.this, animatedPanel)
				.setRepeatCount(5)
				.setDuration(100L)
				.startShake();

		// Shows the dialog only while the stored preference is still empty.
		showAgreementDialog();
	}

	/**
	 * Runs after onCreate, so chartContainer already sits inside the RelativeLayout wrapper; the
	 * bubble view fills it, and an AnimationTask on the shared Timer starts after 100 ms and then
	 * runs every 50 ms.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// The 12 dp size is converted to pixels and truncated, for example 36 at density 3.0.
		final BubbleView view = new BubbleView(this, MainActivity.this,
				(int) dpToPx(12), 0xFF00FF00);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		chartContainer.addView(view);

		timer.scheduleAtFixedRate(new AnimationTask(MainActivity.this, view), 100, 50);
	}

	/**
	 * Cancelling the Timer ends all three scheduled tasks and blocks new ones; the receivers are
	 * unregistered from the application context, where they were registered, and each is
	 * null-checked because setup may have stopped early.
	 */
	@Override
	protected void onDestroy() {
		timer.cancel();
		if (handler != null) handler.removeCallbacksAndMessages(null);
		if (chargeReceiver != null) getApplicationContext().unregisterReceiver(chargeReceiver);
		if (powerReceiver != null) getApplicationContext().unregisterReceiver(powerReceiver);
		super.onDestroy();
	}

	/**
	 * Runs on each return to the foreground and re-derives the visibility of the agreement button
	 * and the unlock card from the stored preference, so a value changed elsewhere shows up here.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (prefs.getString(TextDecoder.decode(""), "").equals(TextDecoder.decode(""))) {
			agreementButton.setVisibility(View.VISIBLE);
			cardUnlock.setVisibility(View.GONE);
		} else {
			agreementButton.setVisibility(View.GONE);
			cardUnlock.setVisibility(View.VISIBLE);
		}
	}

	// Bubble View
	public void wrapContentLayouts() {
		// Both views are detached from their parents first, since addView throws for a view that
		// still has one; they then go into a full-size RelativeLayout, chart first, so the content
		// draws above it, and any failure is swallowed, leaving the tree as it was at that moment.
		try {
			((ViewGroup) chartContainer.getParent()).removeView(chartContainer);
			((ViewGroup) contentLayout.getParent()).removeView(contentLayout);
			RelativeLayout wrapper = new RelativeLayout(this);
			wrapper.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			rootLayout.removeAllViews();
			rootLayout.addView(wrapper);
			wrapper.addView(chartContainer);
			wrapper.addView(contentLayout);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Reads the level percentage straight from BatteryManager and appends a suffix; it writes to a
	 * view, so callers must run it on the main thread.
	 */
	public void updatePercent() {
		BatteryManager bm = (BatteryManager) this
				.getSystemService(TextDecoder.decode(""));
		int percent = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
		batteryPercentText.setText(Integer.toString(percent).concat(TextDecoder.decode("")));
	}

	/**
	 * Replaces any earlier receiver before registering a new one, so repeated calls leave exactly
	 * one registration on the application context.
	 */
	public void registerChargeReceiver() {
		if (chargeReceiver != null) getApplicationContext().unregisterReceiver(chargeReceiver);
		chargeReceiver = new TemperatureReceiver(MainActivity.this);
		IntentFilter intentFilter = new IntentFilter(
				TextDecoder.decode(""));
		getApplicationContext().registerReceiver(chargeReceiver, intentFilter);
	}

	/**
	 * Each call registers a new instance with the application context and overwrites the field;
	 * initScreen calls it once.
	 */
	public void registerPowerReceiver() {
		powerReceiver = new BatteryStatusReceiver(MainActivity.this);
		IntentFilter intentFilter = new IntentFilter(TextDecoder.decode(""));
		getApplicationContext().registerReceiver(powerReceiver, intentFilter);
	}

	/**
	 * Reads an integer extra from the sticky broadcast and compares it with BatteryManager's plug
	 * constants: USB maps to the first text, AC to the second, and anything else, including the -1
	 * default, to the third.
	 */
	public void updateChargingStatus() {
		Intent statusIntent = registerReceiver(null,
				new IntentFilter(TextDecoder.decode("")));
		int status = statusIntent.getIntExtra(TextDecoder.decode(""), -1);
		boolean isUSBCharge = (status == BatteryManager.BATTERY_PLUGGED_USB);
		boolean isAC = (status == BatteryManager.BATTERY_PLUGGED_AC);

		if (language.equals(TextDecoder.decode(""))) {
			if (isUSBCharge)
				chargingStatusText.setText(TextDecoder.decode(""));
			else if (isAC)
				chargingStatusText.setText(TextDecoder.decode(""));
			else
				chargingStatusText.setText(TextDecoder.decode(""));
		} else {
			if (isUSBCharge)
				chargingStatusText.setText(TextDecoder.decode(""));
			else if (isAC)
				chargingStatusText.setText(TextDecoder.decode(""));
			else
				chargingStatusText.setText(TextDecoder.decode(""));
		}
	}

	/**
	 * Styles the system bars, card backgrounds, text colors, the icon and some labels from
	 * darkMode and language. Up to API 34 it sets bar colors and flags directly; from API 35 it
	 * installs an insets listener that pads rootLayout so content clears the system bars.
	 */
	public void applyTheme() {
		// Checking if device is in Dark Mode
		if (darkMode == true) {

			// Applying Status Bar Color
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				getWindow().setStatusBarColor(0xFF000000);
				getWindow().setNavigationBarColor(0xFF000000);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
				// The listener runs again on each inset change and returns the insets unconsumed
				// so children still receive them.
				getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
					int left = insets.getInsets(WindowInsets.Type.systemBars()).left;
					int top = insets.getInsets(WindowInsets.Type.systemBars()).top;
					int right = insets.getInsets(WindowInsets.Type.systemBars()).right;
					int bottom = insets.getInsets(WindowInsets.Type.systemBars()).bottom;
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
					rootLayout.setPadding(left, top, right, bottom);
					return insets;
				});
			}
			cardSummary.setVisibility(View.GONE);
			// Density is truncated to int before scaling, so at 2.75 the radius is 28 * 2 = 56 px
			// rather than 77, and a density below 1 gives 0.
			float density3 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] batteryColorDark = { 0xFF455A64, 0xFFB0BEC5, 0xFF455A64 };
			GradientDrawable batteryDarkGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, batteryColorDark);
			batteryDarkGradient.setCornerRadius(28 * (int) density3);
			batteryBar.setElevation(8 * (int) density3);
			batteryBar.setBackground(batteryDarkGradient);
			float density4 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] cycleColorDark = { 0xFF242424, 0xFF242424, 0xFF242424 };
			GradientDrawable cycleDarkGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, cycleColorDark);
			cycleDarkGradient.setCornerRadius(12 * (int) density4);
			// Every dark card uses the same flat color as a three-stop gradient, radius 12 and
			// elevation 2, each scaled by the truncated density.
			cardChargeTwo.setElevation(2 * (int) density4);
			cardChargeTwo.setBackground(cycleDarkGradient);
			float density5 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] voltageColorDark = { 0xFF242424, 0xFF242424, 0xFF242424 };
			GradientDrawable voltageDarkGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, voltageColorDark);
			voltageDarkGradient.setCornerRadius(12 * (int) density5);
			cardChargeOne.setElevation(2 * (int) density5);
			cardChargeOne.setBackground(voltageDarkGradient);
			float density = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] healthColorDark = { 0xFF242424, 0xFF242424, 0xFF242424 };
			GradientDrawable healthDarkGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, healthColorDark);
			healthDarkGradient.setCornerRadius(12 * (int) density);
			cardChargeThree.setElevation(2 * (int) density);
			cardChargeThree.setBackground(healthDarkGradient);
			float density2 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] statusColorDark = { 0xFF242424, 0xFF242424, 0xFF242424 };
			GradientDrawable statusDarkGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, statusColorDark);
			statusDarkGradient.setCornerRadius(12 * (int) density2);
			cardChargeFour.setElevation(2 * (int) density2);
			cardChargeFour.setBackground(statusDarkGradient);
			float density9 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] powerColorDark = { 0xFF242424, 0xFF242424, 0xFF242424 };
			GradientDrawable powerDarkGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, powerColorDark);
			powerDarkGradient.setCornerRadius(12 * (int) density9);
			cardChargeFive.setElevation(2 * (int) density9);
			cardChargeFive.setBackground(powerDarkGradient);
			float density8 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] sampleColorDark = { 0xFF242424, 0xFF242424, 0xFF242424 };
			GradientDrawable sampleDarkGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, sampleColorDark);
			sampleDarkGradient.setCornerRadius(12 * (int) density8);
			cardChargeSix.setElevation(2 * (int) density8);
			cardChargeSix.setBackground(sampleDarkGradient);
			float density7 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] tipColorDark = { 0xFF242424, 0xFF242424, 0xFF242424 };
			GradientDrawable tipDarkGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, tipColorDark);
			tipDarkGradient.setCornerRadius(12 * (int) density7);
			cardChargeSeven.setElevation(2 * (int) density7);
			cardChargeSeven.setBackground(tipDarkGradient);
			float density6 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] noteColorDark = { 0xFF242424, 0xFF242424, 0xFF242424 };
			GradientDrawable noteDarkGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, noteColorDark);
			noteDarkGradient.setCornerRadius(12 * (int) density6);
			cardChargeEight.setElevation(2 * (int) density6);
			cardChargeEight.setBackground(noteDarkGradient);
			// The icon depends on both theme and language; the light branch below picks from two
			// other resources.
			if (language.equals(TextDecoder.decode(""))) {
				chargeIcon.setImageResource(
						R.mipmap.ic_launcher_foreground_two_box);
			} else {
				chargeIcon.setImageResource(
						R.mipmap.ic_launcher_foreground_white_box);
			}
		} else {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				getWindow().setStatusBarColor(0xFFFFFFFF);
				getWindow().setNavigationBarColor(0xFFFFFFFF);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
				getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
					int left = insets.getInsets(WindowInsets.Type.systemBars()).left;
					int top = insets.getInsets(WindowInsets.Type.systemBars()).top;
					int right = insets.getInsets(WindowInsets.Type.systemBars()).right;
					int bottom = insets.getInsets(WindowInsets.Type.systemBars()).bottom;
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
					rootLayout.setPadding(left, top, right, bottom);
					return insets;
				});
			}
			// Light Mode Only
			float density3 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] batteryColorLight = { 0xFF455A64, 0xFFB0BEC5, 0xFF455A64 };
			GradientDrawable batteryLightGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, batteryColorLight);
			batteryLightGradient.setCornerRadius(22 * (int) density3);
			// In light mode the bar has no elevation and a smaller radius of 22 times the
			// truncated density.
			batteryBar.setElevation(0);
			batteryBar.setBackground(batteryLightGradient);
			float density4 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] cycleColorLight = { 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF };
			GradientDrawable cycleLightGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, cycleColorLight);
			cycleLightGradient.setCornerRadius(12 * (int) density4);
			cardChargeTwo.setElevation(2 * (int) density4);
			cardChargeTwo.setBackground(cycleLightGradient);
			float density5 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] voltageColorLight = { 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF };
			GradientDrawable voltageLightGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, voltageColorLight);
			voltageLightGradient.setCornerRadius(12 * (int) density5);
			cardChargeOne.setElevation(2 * (int) density5);
			cardChargeOne.setBackground(voltageLightGradient);
			float density = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] healthColorLight = { 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF };
			GradientDrawable healthLightGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, healthColorLight);
			healthLightGradient.setCornerRadius(12 * (int) density);
			cardChargeThree.setElevation(2 * (int) density);
			cardChargeThree.setBackground(healthLightGradient);
			float density2 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] statusColorLight = { 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF };
			GradientDrawable statusLightGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, statusColorLight);
			statusLightGradient.setCornerRadius(12 * (int) density2);
			cardChargeFour.setElevation(2 * (int) density2);
			cardChargeFour.setBackground(statusLightGradient);
			float density9 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] powerColorLight = { 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF };
			GradientDrawable powerLightGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, powerColorLight);
			powerLightGradient.setCornerRadius(12 * (int) density9);
			cardChargeFive.setElevation(2 * (int) density9);
			cardChargeFive.setBackground(powerLightGradient);
			float density8 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] sampleColorLight = { 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF };
			GradientDrawable sampleLightGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, sampleColorLight);
			sampleLightGradient.setCornerRadius(12 * (int) density8);
			cardChargeSix.setElevation(2 * (int) density8);
			cardChargeSix.setBackground(sampleLightGradient);
			float density7 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] tipColorLight = { 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF };
			GradientDrawable tipLightGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, tipColorLight);
			tipLightGradient.setCornerRadius(12 * (int) density7);
			cardChargeSeven.setElevation(2 * (int) density7);
			cardChargeSeven.setBackground(tipLightGradient);
			float density6 = getApplicationContext().getResources()
					.getDisplayMetrics().density;
			int[] noteColorLight = { 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF };
			GradientDrawable noteLightGradient = new GradientDrawable(
					GradientDrawable.Orientation.RIGHT_LEFT, noteColorLight);
			noteLightGradient.setCornerRadius(12 * (int) density6);
			cardChargeEight.setElevation(2 * (int) density6);
			cardChargeEight.setBackground(noteLightGradient);

			// Hiding Summary Card
			cardSummary.setVisibility(View.GONE);

			// Applying Background Color
			rootLayout.setBackgroundColor(0xFFFFFFFF);

			// Applying Text Color
			brandText.setTextColor(0xFF000000);
			// Only the light branch sets text colors; in dark mode the texts keep the colors from
			// the layout.
			modelText.setTextColor(0xFF000000);

			healthLabel.setTextColor(0xFF000000);
			batteryPercentText.setTextColor(0xFF000000);
			healthValueText.setTextColor(0xFF000000);
			chargingStatusText.setTextColor(0xFF000000);
			designCapacityText.setTextColor(0xFF000000);
			levelText.setTextColor(0xFF000000);
			temperatureText.setTextColor(0xFF000000);
			temperatureValueText.setTextColor(0xFF000000);
			statusText.setTextColor(0xFF000000);
			capacityText.setTextColor(0xFF000000);
			chargeTimeText.setTextColor(0xFF000000);
			currentText.setTextColor(0xFF000000);
			wearText.setTextColor(0xFF000000);
			tipText.setTextColor(0xFF000000);
			noteText.setTextColor(0xFF000000);
			footerText.setTextColor(0xFF000000);

			timeLeftText.setTextColor(0xFF000000);
			remainingText.setTextColor(0xFF000000);
			remainingLabel.setTextColor(0xFF000000);
			usageText.setTextColor(0xFF000000);
			titleText.setTextColor(0xFF000000);
			chargingSourceText.setTextColor(0xFF000000);
			versionText.setTextColor(0xFF000000);

			// Setting Specific Icon according to Language and Theme
			if (language.equals(TextDecoder.decode(""))) {
				chargeIcon.setImageResource(
						R.mipmap.ic_launcher_foreground_two_box_light);
			} else {
				chargeIcon.setImageResource(
						R.mipmap.ic_launcher);
			}
			// Light Mode Only
		}

		// Updating content background
		if (prefs.getString(TextDecoder.decode(""), "").equals("")
				|| prefs.getString(TextDecoder.decode(""), "").equals(TextDecoder.decode(""))) {
			// The content background is set only when the stored value is empty or equals a fixed
			// value; otherwise contentLayout keeps what it had.
			if (darkMode == true) {
				contentLayout.setBackgroundColor(0xFF000000);
			} else {
				contentLayout.setBackgroundColor(0xFFFFFFFF);
			}
		}

		// Updating Text according to Language

		if (language.equals(TextDecoder.decode(""))) {
			// Labels are rewritten only for the matched language; every other language keeps the
			// layout's own texts.
			healthLabel.setText(TextDecoder.decode(""));
			healthValueText.setText(TextDecoder.decode(""));
			designCapacityText.setText(TextDecoder.decode(""));
			temperatureText.setText(TextDecoder.decode(""));
			statusText.setText(TextDecoder.decode(""));
			timeLeftText.setText(TextDecoder.decode(""));
			remainingLabel.setText(TextDecoder.decode(""));
			chargeTimeText.setText(TextDecoder.decode(""));
			sampleLabel.setText(TextDecoder.decode(""));
			wearText.setText(TextDecoder.decode(""));
			noteText.setText(TextDecoder.decode(""));
		}
	}

	/**
	 * Builds fontName as a fixed prefix, the given name and a fixed suffix, then walks the
	 * window's view tree; only views already attached at call time get the font, so the bubble
	 * view added later does not.
	 */
	public void applyFont(String name) {
		fontName = TextDecoder.decode("").concat(name.concat(TextDecoder.decode("")));
		applyTypefaceRecursive(this, getWindow().getDecorView());
	}

	/**
	 * Depth-first walk over the tree; leaf TextViews get tf. The typeface is loaded again at every
	 * node, so a missing asset throws at the first line of each call and every view is left
	 * unchanged without any error.
	 */
	private void applyTypefaceRecursive(Context context, View v) {
		try {
			Typeface tf = Typeface.createFromAsset(getAssets(), fontName);
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					applyTypefaceRecursive(context, child);
				}
			} else {
				if (v instanceof TextView) {
					((TextView) v).setTypeface(tf);
				} else if (v instanceof EditText) {
					((EditText) v).setTypeface(tf);
				} else if (v instanceof Button) {
					((Button) v).setTypeface(tf);
				}
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES sets darkMode, and no, undefined
	 * or any other value clears it.
	 */
	public void detectDarkMode() {
		// Detecting Devices Mode
		switch (this.getResources().getConfiguration().uiMode
				& Configuration.UI_MODE_NIGHT_MASK) {
		case Configuration.UI_MODE_NIGHT_YES:
			darkMode = true;
			break;

		case Configuration.UI_MODE_NIGHT_NO:
			darkMode = false;
			break;

		case Configuration.UI_MODE_NIGHT_UNDEFINED:
			darkMode = false;
			break;

		default:
			darkMode = false;
			break;
		}
		// Detecting Devices Mode
	}

	/**
	 * Shows a dialog only while the stored preference is empty, with title, message and button
	 * listeners chosen by language. The window background is a rounded GradientDrawable with
	 * radius 40 px in the theme's color, and the transparent ColorDrawable set just before is
	 * replaced at once.
	 */
	public void showAgreementDialog() {
		if (prefs.getString(TextDecoder.decode(""), "").equals("")) {
			if (language.equals(TextDecoder.decode(""))) {
				dialogBuilder.setTitle(TextDecoder.decode(""));
				dialogBuilder.setMessage(TextDecoder.decode(""));
				dialogBuilder.setPositiveButton(TextDecoder.decode(""), new ReviewDialogListener(
						MainActivity.this));
				dialogBuilder.setNegativeButton(TextDecoder.decode(""), new PreferenceDialogListener(
						MainActivity.this));
			} else {
				dialogBuilder.setTitle(TextDecoder.decode(""));
				dialogBuilder.setMessage(TextDecoder.decode(""));
				dialogBuilder.setPositiveButton(TextDecoder.decode(""), new ReviewDialogOkListener(
						MainActivity.this));
				dialogBuilder.setNegativeButton(TextDecoder.decode(""), new CancelDialogListener(
						MainActivity.this));
			}

			if (darkMode == true) {
				// The dialog is created first because its window exists only after create; show
				// then displays it with the show listener in place.
				AlertDialog alertDialog1 = dialogBuilder.create();
				GradientDrawable dialogDrawableDark = new GradientDrawable();
				dialogDrawableDark.setColor(Color.BLACK);
				dialogDrawableDark.setCornerRadius(40);
				if (alertDialog1.getWindow() != null) {
					alertDialog1.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.TRANSPARENT));
					alertDialog1.getWindow().setBackgroundDrawable(
							dialogDrawableDark);
				}
				alertDialog1
						.setOnShowListener(new LightThemeShowListener(
								MainActivity.this, alertDialog1));
				alertDialog1.show();
			} else {
				AlertDialog alertDialog1 = dialogBuilder.create();
				GradientDrawable dialogDrawableLight = new GradientDrawable();
				dialogDrawableLight.setColor(Color.WHITE);
				dialogDrawableLight.setCornerRadius(40);
				if (alertDialog1.getWindow() != null) {
					alertDialog1.getWindow().setBackgroundDrawable(
							new ColorDrawable(Color.TRANSPARENT));
					alertDialog1.getWindow().setBackgroundDrawable(
							dialogDrawableLight);
				}
				alertDialog1
						.setOnShowListener(new DarkThemeShowListener(
								MainActivity.this, alertDialog1));
				alertDialog1.show();
			}
		}
	}

	/**
	 * Returns a value in [min, max] inclusive, for example min 3 and max 5 give nextInt(3) + 3, so
	 * 3 to 5; if max is below min, or the span overflows int, the bound is not positive and
	 * nextInt throws.
	 */
	@Deprecated
	public int randomInt(int min, int max) {
		Random r = new Random();
		return r.nextInt((max - min) + 1) + min;
	}

	/**
	 * Converts dp to pixels using the display density, for example 12 dp at density 2.0 gives
	 * 24.0.
	 */
	@Deprecated
	public float dpToPx(int in) {
		return TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, in, getResources()
						.getDisplayMetrics());
	}
}
