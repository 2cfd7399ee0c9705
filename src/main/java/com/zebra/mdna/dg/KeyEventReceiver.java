/*
 * Keeps one tracked activity in the foreground and launches DeviceAtRiskActivity when asked by
 * broadcast. setActivity stores the activity and builds the launch intent, and registerReceiver
 * subscribes this singleton to four actions built at runtime. When the launch action arrives with
 * the matching extra and the enable and verify checks allow it, onReceive sends a PendingIntent
 * and scheduleReset posts resetRunnable. notifyOnPause starts a retry loop: tryBringToFront moves
 * the task forward and posts checkRunnable, which calls it again until the activity is resumed or
 * focused, or the screen is off. A suppress action stops the loop, two other actions restart it,
 * and all delayed work runs on one main-looper Handler.
 */
package com.zebra.mdna.dg;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import app.util.CryptoUtils;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.DeviceAtRiskLauncher;
import app.util.LegacyUtils;
import app.util.JarVerifier;
import app.util.DeviceGuardianUtils;
import app.util.AppPreferences2;
import app.util.SeedProvider;
import app.util.XorShiftState;
import app.util.ApkPathResolver;
import app.util.CharCursor;
import app.util.Logger3;
import app.util.KeyProviderE;
import app.util.KeyProviderC;
import app.util.AppUtils;
import util.StringDecoderC;
import app.util.ShortTable;
import app.util.SeededRandom;
import app.util.SeedGenerator;
import app.util.Utf8Category;

import com.zebra.mdna.dg.dlr.deviceAtRisk.activity.DeviceAtRiskActivity;

public class KeyEventReceiver extends BroadcastReceiver {
    /**
     * Process-wide singleton, created lazily by getInstance from the application context of the
     * first caller.
     */
    public static KeyEventReceiver instance;
    /**
     * Decoded once when the class loads, from a key mixed with a constant in the static block.
     */
    public static final String staticText;
    /**
     * Activity the retry loop keeps in front; tryBringToFront and checkRunnable stop without
     * retrying while it is null.
     */
    public AppCompatActivity activity;
    public final String primaryText;
    public final String secondaryText;
    public final String extraText;
    /**
     * Caps the checkRunnable reposts per pause: retryCount goes 0→1→2→3, so three checks are
     * posted and moveTaskToFront can run four times.
     */
    public final int maxRetries = 3;
    /**
     * Reset to 0 by notifyOnPause and by checkRunnable once the activity is resumed, focused or
     * the screen is off.
     */
    public int retryCount;
    /**
     * Set by notifyOnPause; consumed and cleared in onReceive by the next resume-type action.
     */
    public boolean bringToFrontPending;
    /**
     * Bound to the main looper, so both runnables run on the UI thread, where activity lifecycle
     * and focus are read.
     */
    public Handler handler;
    /**
     * Within this class it is only read, for a log line in onReceive.
     */
    public boolean isActivityVisible;

    /**
     * Built by setActivity; onReceive wraps it in a PendingIntent, so setActivity must run before
     * the launch action arrives.
     */
    public Intent launchIntent;
    /**
     * Guards against registering or unregistering this receiver twice; both methods that touch it
     * are synchronized.
     */
    public boolean isRegistered;
    /**
     * When true, tryBringToFront returns at once, which ends the retry loop; onReceive sets and
     * clears it by action.
     */
    public boolean suppressRetry;

    /**
     * Posted 5000 ms after each launch attempt by scheduleReset and removed by unregisterReceiver.
     */
    public Runnable resetRunnable;
    /**
     * Posted 2000 ms after each move-to-front attempt by tryBringToFront; it either ends the loop
     * or calls tryBringToFront again.
     */
    public Runnable checkRunnable;
    /**
     * Application context when created through getInstance; it is used for registering,
     * preferences and the PendingIntent.
     */
    public Context context;

    static {
        // The mask combines a provider key with a constant; its low 16 bits, XORed with another
        // key, form the decode key.
        int mask = KeyProviderE.key() ^ 0xfa8efc23;
        staticText = AppUtils.decode("", (short) (SeededRandom.key() ^ mask));
    }

    /**
     * Static accessor for the stored context; getContext simply delegates to it.
     */
    public static Context contextOf(KeyEventReceiver receiver) {
        return receiver.context;
    }

    public static Context getContext(KeyEventReceiver receiver) {
        return contextOf(receiver);
    }

    public KeyEventReceiver(Context context) {
        // String constants are decoded at runtime from their obfuscated form.
        short key = (short) (RandomBits.key() ^ 0x70b);
        short step = (short) (RandomBits.key() ^ 0x6ab4);
        // The array is sized by UTF-16 length, while index counts code points. A surrogate pair
        // fills one slot, so only the first index entries are used to build the string.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int offset = category.toOffset(codePoint);
            short[] table = ShortTable.values;
            codes[index] = category.fromOffset((table[index % table.length] ^ key + key + index * step) + offset);
            index++;
        }
        primaryText = new String(codes, 0, index);
        // For this string the per-character shift is simply the key XORed with the character's
        // index.
        short secondaryKey = (short) (SeededRandom.key() ^ 0xffff88c8);
        int[] secondaryCodes = new int["".length()];
        CharCursor secondaryCursor = new CharCursor("");
        int secondaryIndex = 0;
        while (secondaryCursor.hasNext()) {
            int codePoint = secondaryCursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            secondaryCodes[secondaryIndex] = category.fromOffset((secondaryKey ^ secondaryIndex) + category.toOffset(codePoint));
            secondaryIndex++;
        }
        secondaryText = new String(secondaryCodes, 0, secondaryIndex);
        extraText = ApkPathResolver.decodeText("", (short) (MersenneTwister.key() ^ 0xffff9f15));
        retryCount = 0;
        bringToFrontPending = false;
        // The main looper lets posted runnables query the activity's lifecycle and window focus on
        // the thread that owns them.
        handler = new Handler(Looper.getMainLooper());
        isActivityVisible = false;
        launchIntent = null;
        isRegistered = false;
        suppressRetry = false;
        resetRunnable = new DeviceAtRiskLauncher(this);
        // Logs the lifecycle state, window focus and screen state, then decides whether the retry
        // loop continues.
        checkRunnable = () -> {
            // A null activity ends the loop here, because nothing is posted again.
            if (activity != null) {
                String stateMessage = StringDecoderC.decode("",
                        (short) (SeededRandom.key() ^ 0xffff996d), (short) (SeededRandom.key() ^ 0xffff9e06))
                        + activity.getLifecycle().getCurrentState();
                String tag = LegacyUtils.decodeString("", (short) (MersenneTwister.key() ^ 0xffffea58));
                Logger3.log(tag, stateMessage, 0);
                StringBuilder focusBuilder = new StringBuilder();
                short focusKey = (short) (SeedGenerator.key() ^ 0xfffff2ea);
                int[] focusCodes = new int["".length()];
                CharCursor focusCursor = new CharCursor("");
                int focusIndex = 0;
                while (focusCursor.hasNext()) {
                    int codePoint = focusCursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    // Here the shift is 2*focusKey + index, added to the code point's category
                    // offset.
                    focusCodes[focusIndex] = category.fromOffset(focusKey + focusKey + focusIndex + category.toOffset(codePoint));
                    focusIndex++;
                }
                Logger3.log(tag, focusBuilder.append(new String(focusCodes, 0, focusIndex))
                        .append(activity.hasWindowFocus()).toString(), 0);

                AppCompatActivity currentActivity = activity;
                short serviceKey = (short) (KeyProviderC.key() ^ 0xffffc5b3);
                int[] serviceCodes = new int["".length()];
                CharCursor serviceCursor = new CharCursor("");
                int serviceIndex = 0;
                while (serviceCursor.hasNext()) {
                    int codePoint = serviceCursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    int offset = category.toOffset(codePoint);
                    short[] table = ShortTable.values;
                    serviceCodes[serviceIndex] = category.fromOffset(offset - (table[serviceIndex % table.length] ^ serviceKey + serviceIndex));
                    serviceIndex++;
                }
                // If no DisplayManager is returned, isScreenOn stays false and the check below
                // stops retrying as if the screen were off.
                DisplayManager displayManager = currentActivity.getSystemService(DisplayManager.class);
                boolean isScreenOn = false;

                if (displayManager != null) {
                    // Each display overwrites the flag, so the result is the state of the last
                    // display listed; for displays [ON, OFF] it is false.
                    for (Display display : displayManager.getDisplays()) {
                        if (display.getState() == Display.STATE_ON) {
                            isScreenOn = true;
                        } else {
                            isScreenOn = false;
                        }
                    }
                }

                StringBuilder screenBuilder = new StringBuilder();
                short screenKey = (short) (SeededRandom.key() ^ 0xfffff293);
                int[] screenCodes = new int["".length()];
                CharCursor screenCursor = new CharCursor("");
                int screenIndex = 0;
                while (screenCursor.hasNext()) {
                    int codePoint = screenCursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    int offset = category.toOffset(codePoint);
                    short[] table = ShortTable.values;
                    screenCodes[screenIndex] = category.fromOffset((table[screenIndex % table.length] ^ screenKey + screenKey + screenIndex) + offset);
                    screenIndex++;
                }
                Logger3.log(tag, screenBuilder.append(new String(screenCodes, 0, screenIndex)).append(isScreenOn).toString(), 0);

                // Any one of these ends the loop and clears the counter: resumed, focused, or no
                // display on. Otherwise another move-to-front attempt follows.
                if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED || activity.hasWindowFocus() || !isScreenOn) {
                    retryCount = 0;
                    return;
                }

                tryBringToFront();
            }
        };
        // Set last; the runnables created above read fields only when they run, by which time the
        // constructor has finished.
        this.context = context;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from a non-activity context,
     * here the application context.
     */
    private void prepareLaunchIntent(Context context) {
        launchIntent = new Intent();
        launchIntent.setClass(context, DeviceAtRiskActivity.class);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * The launch intent resolves against the stored context, not the given activity, so it does
     * not depend on which activity is set.
     */
    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
        prepareLaunchIntent(context);
    }

    /**
     * Only the first caller's context is kept; later calls return the existing instance whatever
     * context they pass.
     */
    public static KeyEventReceiver getInstance(Context context) {
        if (instance == null) {
            instance = new KeyEventReceiver(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Handles three groups of actions: the launch action, the suppress action and two resume
     * actions. The launch branch falls through to the later action checks, and any other action
     * returns.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Logged before the null check, with the action appended after a decoded prefix.
        String receivedMessage = AppUtils.decode("", (short) (RandomBits.key() ^ 0x521b)) + intent.getAction();
        String tag = CryptoUtils.decodeWithKeyTable("", (short) (SeededRandom.key() ^ 0xffffd878),
                (short) (SeededRandom.key() ^ 0xffffa206));
        Logger3.log(tag, receivedMessage, 0);
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            short actionKey = (short) (RandomBits.key() ^ 0x19ed);
            int[] actionCodes = new int["".length()];
            CharCursor actionCursor = new CharCursor("");
            int actionLength = 0;
            while (actionCursor.hasNext()) {
                int codePoint = actionCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                actionCodes[actionLength] = category.fromOffset((actionKey ^ actionLength) + category.toOffset(codePoint));
                actionLength++;
            }

            // Matches the action against a string built the same way, with shift actionKey ^
            // index.
            if (action.equals(new String(actionCodes, 0, actionLength))) {

                // The extra's key name is decoded by ApkPathResolver; a missing extra gives null
                // and skips the launch.
                String extra = intent.getStringExtra(ApkPathResolver.decodeText("", (short) (KeyProviderC.key() ^ 0xffffe3f9)));
                StringBuilder extraBuilder = new StringBuilder();
                short extraKey = (short) (KeyProviderC.key() ^ 0xffff9af9);
                int[] extraCodes = new int["".length()];
                CharCursor extraCursor = new CharCursor("");
                int extraLength = 0;
                while (extraCursor.hasNext()) {
                    int codePoint = extraCursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    extraCodes[extraLength] = category.fromOffset(category.toOffset(codePoint) - (extraKey + extraLength));
                    extraLength++;
                }
                Logger3.log(tag, extraBuilder.append(new String(extraCodes, 0, extraLength)).append(extra).toString(), 0);
                if (extra != null) {
                    short expectedKey = (short) (SeedProvider.key() ^ 0xffffd241);
                    short expectedStep = (short) (SeedProvider.key() ^ 0xffffff77);
                    int[] expectedCodes = new int["".length()];
                    CharCursor expectedCursor = new CharCursor("");
                    int expectedLength = 0;
                    while (expectedCursor.hasNext()) {
                        int codePoint = expectedCursor.next();
                        Utf8Category category = Utf8Category.of(codePoint);
                        expectedCodes[expectedLength] = category.fromOffset((expectedLength * expectedStep ^ expectedKey) + category.toOffset(codePoint));
                        expectedLength++;
                    }
                    // Launches only when the extra equals the expected value, whose per-index
                    // shift is (index*step) ^ key.
                    if (extra.equals(new String(expectedCodes, 0, expectedLength))) {

                        // Both flags are read fresh on each broadcast, so changes take effect
                        // without re-registering.
                        boolean featureEnabled = DeviceGuardianUtils.isAppEnabled();
                        boolean userVerified = AppPreferences2.getFlag(this.context,
                                CryptoUtils.decodeString("", (short) (MersenneTwister.key() ^ 0xffff86df),
                                        (short) (MersenneTwister.key() ^ 0xffffcb94)));

                        StringBuilder enabledBuilder = new StringBuilder();
                        short enabledKey = (short) (KeyProviderC.key() ^ 0xfffffeeb);
                        short enabledStep = (short) (KeyProviderC.key() ^ 0xffffcfca);
                        int[] enabledCodes = new int["".length()];
                        CharCursor enabledCursor = new CharCursor("");
                        int enabledLength = 0;
                        while (enabledCursor.hasNext()) {
                            int codePoint = enabledCursor.next();
                            Utf8Category category = Utf8Category.of(codePoint);
                            enabledCodes[enabledLength] = category.fromOffset(category.toOffset(codePoint) - (enabledKey + enabledLength) - enabledStep);
                            enabledLength++;
                        }
                        Logger3.info(tag, enabledBuilder.append(new String(enabledCodes, 0, enabledLength)).append(featureEnabled).toString());
                        Logger3.info(tag, LegacyUtils.decodeStringKeyed("", (short) (MersenneTwister.key() ^ 0xffff86a5),
                                (short) (MersenneTwister.key() ^ 0xffffb6b6)) + userVerified);
                        StringBuilder visibleBuilder = new StringBuilder();
                        short visibleKey = (short) (KeyProviderE.key() ^ 0x586a);
                        int[] visibleCodes = new int["".length()];
                        CharCursor visibleCursor = new CharCursor("");
                        int visibleLength = 0;
                        while (visibleCursor.hasNext()) {
                            int codePoint = visibleCursor.next();
                            Utf8Category category = Utf8Category.of(codePoint);
                            visibleCodes[visibleLength] = category.fromOffset(category.toOffset(codePoint) - (visibleKey ^ visibleLength));
                            visibleLength++;
                        }
                        Logger3.info(tag, visibleBuilder.append(new String(visibleCodes, 0, visibleLength)).append(isActivityVisible).toString());

                        // The launch is skipped only when the feature is enabled and the user is
                        // not verified: (false, any) launches, (true, true) launches, (true,
                        // false) returns. Returning leaves onReceive entirely, so the later action
                        // checks are skipped too.
                        if (featureEnabled && !userVerified) {
                            return;
                        }
                        ActivityOptions options = ActivityOptions.makeBasic();

                        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with request code 0
                        // carry the current intent's extras.
                        int flags = PendingIntent.FLAG_UPDATE_CURRENT;

                        // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE
                        // is added above API 30.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                            flags |= PendingIntent.FLAG_MUTABLE;

                        // On API 34 and later the options ask for background activity starts to be
                        // allowed when this PendingIntent is sent.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);

                        PendingIntent pendingIntent;
                        // The options bundle is passed only where the overload that takes it is
                        // used; older versions use the overload without options.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                            pendingIntent = PendingIntent.getActivity(this.context, 0, launchIntent,
                                    flags, options.toBundle());
                        else pendingIntent = PendingIntent.getActivity(this.context, 0, launchIntent,
                                flags);
                        // A cancelled PendingIntent throws CanceledException, which is logged.
                        // scheduleReset runs whether the send worked or failed.
                        try {
                            pendingIntent.send();
                            short sentKey = (short) (MersenneTwister.key() ^ 0xffffa16b);
                            short sentStep = (short) (MersenneTwister.key() ^ 0xffffb4cf);
                            int[] sentCodes = new int["".length()];
                            CharCursor sentCursor = new CharCursor("");
                            int sentLength = 0;
                            while (sentCursor.hasNext()) {
                                int codePoint = sentCursor.next();
                                Utf8Category category = Utf8Category.of(codePoint);
                                sentCodes[sentLength] = category.fromOffset(category.toOffset(codePoint) - (sentLength * sentStep ^ sentKey));
                                sentLength++;
                            }
                            Logger3.log(tag, new String(sentCodes, 0, sentLength), 0);
                        } catch (PendingIntent.CanceledException e) {
                            StringBuilder failureBuilder = new StringBuilder();
                            short failureKey = (short) (MersenneTwister.key() ^ 0xfffff2b0);
                            short failureStep = (short) (MersenneTwister.key() ^ 0xffffaa24);
                            int[] failureCodes = new int["".length()];
                            CharCursor failureCursor = new CharCursor("");
                            int failureLength = 0;
                            while (failureCursor.hasNext()) {
                                int codePoint = failureCursor.next();
                                Utf8Category category = Utf8Category.of(codePoint);
                                failureCodes[failureLength] = category.fromOffset(category.toOffset(codePoint) - (failureKey + failureLength) + failureStep);
                                failureLength++;
                            }
                            Logger3.log(tag, failureBuilder.append(new String(failureCodes, 0, failureLength)).append(e.getMessage()).toString(), 0);
                        }
                        scheduleReset();
                    }
                }
            }
            // Runs for every non-null action, including the launch action after its branch above.
            String currentAction = intent.getAction();
            short suppressKey = (short) (SeedGenerator.key() ^ 0xffffee8e);
            int[] suppressCodes = new int["".length()];
            CharCursor suppressCursor = new CharCursor("");
            int suppressLength = 0;
            while (suppressCursor.hasNext()) {
                int codePoint = suppressCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                suppressCodes[suppressLength] = category.fromOffset(category.toOffset(codePoint) - (suppressKey + suppressKey + suppressLength));
                suppressLength++;
            }
            // The suppress action sets suppressRetry, so a pending checkRunnable stops at
            // tryBringToFront's guard.
            if (currentAction.equals(new String(suppressCodes, 0, suppressLength))) {
                suppressRetry = true;
                Logger3.log(tag, intent.getAction() + JarVerifier.decodeWithShift("", (short) (MersenneTwister.key() ^ 0xffffc489)), 0);
            } else {
                // Only two actions get past this point: one decoded by JarVerifier and one decoded
                // by the loop below. Anything else returns.
                if (!intent.getAction().equals(JarVerifier.decodeWithTable("", (short) (SeedProvider.key() ^ 0xffffbbe6)))) {
                    String otherAction = intent.getAction();
                    short otherKey = (short) (MersenneTwister.key() ^ 0xfffff351);
                    int[] otherCodes = new int["".length()];
                    CharCursor otherCursor = new CharCursor("");
                    int otherLength = 0;
                    while (otherCursor.hasNext()) {
                        int codePoint = otherCursor.next();
                        Utf8Category category = Utf8Category.of(codePoint);
                        int offset = category.toOffset(codePoint);
                        short[] table = ShortTable.values;
                        otherCodes[otherLength] = category.fromOffset((table[otherLength % table.length] ^ otherKey + otherKey + otherLength) + offset);
                        otherLength++;
                    }
                    if (!otherAction.equals(new String(otherCodes, 0, otherLength))) {
                        return;
                    }
                }
                Logger3.log(tag, intent.getAction() + LegacyUtils.decodeStringOffset("", (short) (SeedProvider.key() ^ 0xffffc793)), 0);
                // A resume action allows retries again.
                suppressRetry = false;

                if (bringToFrontPending) {
                    if (activity != null) {
                        StringBuilder stateBuilder = new StringBuilder();
                        short stateKey = (short) (MersenneTwister.key() ^ 0xffffdd38);
                        short stateStep = (short) (MersenneTwister.key() ^ 0xffff872a);
                        int[] stateCodes = new int["".length()];
                        CharCursor stateCursor = new CharCursor("");
                        int stateLength = 0;
                        while (stateCursor.hasNext()) {
                            int codePoint = stateCursor.next();
                            Utf8Category category = Utf8Category.of(codePoint);
                            stateCodes[stateLength] = category.fromOffset(stateKey + stateLength + category.toOffset(codePoint) + stateStep);
                            stateLength++;
                        }
                        Logger3.log(tag, stateBuilder.append(new String(stateCodes, 0, stateLength))
                                .append(activity.getLifecycle().getCurrentState()).toString(), 0);
                        ActivityManager am = activity.getSystemService(ActivityManager.class);
                        // Moves the task forward only while the activity is below RESUMED;
                        // moveTaskToFront needs the REORDER_TASKS permission.
                        if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                            am.moveTaskToFront(activity.getTaskId(), 0);

                            Logger3.log(tag, CryptoUtils.decodeWithKeyTable("", (short) (SeededRandom.key() ^ 0xffffc4d5),
                                    (short) (SeededRandom.key() ^ 0xffffde60)) + activity, 0);
                        }
                    }
                    // Cleared even when activity is null, so one resume action uses up the request
                    // armed by notifyOnPause.
                    bringToFrontPending = false;
                }
            }
        }
    }

    /**
     * Logs a decoded message, then posts resetRunnable to run on the main thread 5000 ms later.
     */
    public void scheduleReset() {
        short key = (short) (XorShiftState.key() ^ 0xffffd5b0);
        short step = (short) (XorShiftState.key() ^ 0xffffc746);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            // The shift is key + index - step, added to each code point's category offset.
            codes[index] = category.fromOffset(key + index + category.toOffset(codePoint) - step);
            index++;
        }
        String tag = new String(codes, 0, index);
        short messageKey = (short) (SeededRandom.key() ^ 0xffffe18e);
        short messageStep = (short) (SeededRandom.key() ^ 0xffffbbe8);
        int[] messageCodes = new int["".length()];
        CharCursor messageCursor = new CharCursor("");
        int messageIndex = 0;
        while (messageCursor.hasNext()) {
            int codePoint = messageCursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            messageCodes[messageIndex] = category.fromOffset(category.toOffset(codePoint) - (messageKey + messageIndex) - messageStep);
            messageIndex++;
        }
        Logger3.log(tag, new String(messageCodes, 0, messageIndex), 0);

        handler.removeCallbacks(null);
        // Each call posts another delayed run of resetRunnable.
        handler.postDelayed(resetRunnable, 5000L);
    }

    /**
     * One step of the retry loop started by notifyOnPause and continued by checkRunnable.
     */
    private void tryBringToFront() {
        short key = (short) (SeedProvider.key() ^ 0xfffffc2d);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[index] = category.fromOffset(category.toOffset(codePoint) - (key + index));
            index++;
        }
        String tag = new String(codes, 0, index);
        Logger3.log(tag, StringDecoderC.decodeKeyed("", (short) (KeyProviderE.key() ^ 0x4fce), (short) (KeyProviderE.key() ^ 0x7a3)), 0);

        AppCompatActivity currentActivity = activity;
        // Stops the loop when no activity is set or the suppress action has arrived.
        if (currentActivity == null || suppressRetry) return;
        if (!suppressRetry) {
            short serviceKey = (short) (XorShiftState.key() ^ 0xffffc93b);
            short serviceStep = (short) (XorShiftState.key() ^ 0xffff9e8c);
            int[] serviceCodes = new int["".length()];
            CharCursor serviceCursor = new CharCursor("");
            int serviceIndex = 0;
            while (serviceCursor.hasNext()) {
                int codePoint = serviceCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                serviceCodes[serviceIndex] = category.fromOffset(serviceKey + serviceIndex + category.toOffset(codePoint) - serviceStep);
                serviceIndex++;
            }
            // The move-to-front runs before the retry-limit check, so it also happens on the
            // attempt that exhausts the limit.
            ActivityManager am = currentActivity.getSystemService(ActivityManager.class);

            am.moveTaskToFront(activity.getTaskId(), 0);
            StringBuilder builder = new StringBuilder()
                    .append(ApkPathResolver.decodeTextKeyed("", (short) (MersenneTwister.key() ^ 0xffffea48),
                            (short) (MersenneTwister.key() ^ 0xffff86c3))).append(retryCount);
            short limitKey = (short) (SeedGenerator.key() ^ 0xffffe7f5);
            short limitStep = (short) (SeedGenerator.key() ^ 0xffffe697);
            int[] limitCodes = new int["".length()];
            CharCursor limitCursor = new CharCursor("");
            int limitIndex = 0;
            while (limitCursor.hasNext()) {
                int codePoint = limitCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                int offset = category.toOffset(codePoint);
                short[] table = ShortTable.values;
                // Precedence again makes this table[i] ^ (i*limitStep + limitKey), subtracted from
                // the category offset.
                limitCodes[limitIndex] = category.fromOffset(offset - (table[limitIndex % table.length] ^ limitIndex * limitStep + limitKey));
                limitIndex++;
            }
            Logger3.log(tag, builder.append(new String(limitCodes, 0, limitIndex)).append(maxRetries).toString(), 0);

            // Trace after notifyOnPause: retryCount 0→1, 1→2, 2→3, each posting a check. At 3 the
            // exhausted message is logged and nothing is posted, so the loop ends.
            if (retryCount < maxRetries) {
                retryCount++;
                // Removing the callback first leaves at most one checkRunnable pending at a time.
                handler.removeCallbacks(checkRunnable);
                handler.postDelayed(checkRunnable, 2000L);
                Logger3.log(tag, AppUtils.decodeShifted("", (short) (RandomBits.key() ^ 0x7d8e)) + retryCount, 0);
            } else {
                short exhaustedKey = (short) (SeedProvider.key() ^ 0xffffef8b);
                short exhaustedStep = (short) (SeedProvider.key() ^ 0xffff94e3);
                int[] exhaustedCodes = new int["".length()];
                CharCursor exhaustedCursor = new CharCursor("");
                int exhaustedIndex = 0;
                while (exhaustedCursor.hasNext()) {
                    int codePoint = exhaustedCursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    exhaustedCodes[exhaustedIndex] = category.fromOffset(category.toOffset(codePoint) - (exhaustedIndex * exhaustedStep ^ exhaustedKey));
                    exhaustedIndex++;
                }
                Logger3.log(tag, new String(exhaustedCodes, 0, exhaustedIndex), 0);
            }
        }
    }

    /**
     * Builds the four actions at runtime and registers this instance once; the isRegistered guard
     * makes repeat calls do nothing.
     */
    public synchronized void registerReceiver() {
        if (!isRegistered) {
            IntentFilter filter = new IntentFilter();
            short firstKey = (short) (MersenneTwister.key() ^ 0xffffa2c9);
            int[] firstCodes = new int["".length()];
            CharCursor firstCursor = new CharCursor("");
            int firstIndex = 0;
            while (firstCursor.hasNext()) {
                int codePoint = firstCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                // Shift is firstKey ^ index; the second action uses 3*secondKey + index, the
                // fourth (index*step) ^ key.
                firstCodes[firstIndex] = category.fromOffset((firstKey ^ firstIndex) + category.toOffset(codePoint));
                firstIndex++;
            }
            filter.addAction(new String(firstCodes, 0, firstIndex));
            short secondKey = (short) (SeedGenerator.key() ^ 0xffffa8e4);
            int[] secondCodes = new int["".length()];
            CharCursor secondCursor = new CharCursor("");
            int secondIndex = 0;
            while (secondCursor.hasNext()) {
                int codePoint = secondCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                secondCodes[secondIndex] = category.fromOffset(category.toOffset(codePoint) - (secondKey + secondKey + secondKey + secondIndex));
                secondIndex++;
            }
            filter.addAction(new String(secondCodes, 0, secondIndex));
            filter.addAction(JarVerifier.decodeWithIndex("", (short) (MersenneTwister.key() ^ 0xffff8e59)));
            short fourthKey = (short) (MersenneTwister.key() ^ 0xffffc503);
            short fourthStep = (short) (MersenneTwister.key() ^ 0xffff8d9c);
            int[] fourthCodes = new int["".length()];
            CharCursor fourthCursor = new CharCursor("");
            int fourthIndex = 0;
            while (fourthCursor.hasNext()) {
                int codePoint = fourthCursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                fourthCodes[fourthIndex] = category.fromOffset((fourthIndex * fourthStep ^ fourthKey) + category.toOffset(codePoint));
                fourthIndex++;
            }
            filter.addAction(new String(fourthCodes, 0, fourthIndex));

            // From API 33 a runtime receiver can be given an export flag. NOT_EXPORTED accepts
            // only this app's own broadcasts and system broadcasts.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }

            isRegistered = true;
        }
    }

    /**
     * Removes pending runnables even when the receiver was not registered, so both the retry loop
     * and the pending reset stop.
     */
    public synchronized void unregisterReceiver() {
        if (isRegistered) {
            context.unregisterReceiver(this);
            isRegistered = false;
        }
        handler.removeCallbacks(checkRunnable);
        handler.removeCallbacks(resetRunnable);
        handler.removeCallbacks(null);
    }

    /**
     * Clears the retry counter and arms bringToFrontPending for the next resume action, then makes
     * the first move-to-front attempt at once.
     */
    public synchronized void notifyOnPause() {
        Logger3.log(LegacyUtils.decodeStringOffset("", (short) (KeyProviderC.key() ^ 0xfffffaec)),
                StringDecoderC.decodeIndexed("", (short) (RandomBits.key() ^ 0x3c05), (short) (RandomBits.key() ^ 0x78a5)), 0);
        retryCount = 0;
        bringToFrontPending = true;
        tryBringToFront();
    }
}
