/*
 * Shared base for the app's screens: it ties each activity to Firebase sign-in changes, session
 * timeout events and shared preference changes, and reacts to each with navigation, dialogs or
 * logout. onCreate registers the listeners and onDestroy removes them, so the two must stay in
 * step. Events that arrive while the activity is not started are kept in the navigationPending,
 * logoutPending and timeoutPending flags, and onStart replays them in that order of priority.
 * Lost-device notification clicks are matched against the saved beacon list to open a details or
 * proximity screen, and a terminate menu item shuts Firestore down, guarded by the terminating
 * flag.
 */
package com.zebra.mdna.dg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import app.util.ActivityLauncher;
import app.util.ApkPathResolver;
import common.AppSeedSource;
import app.util.AppPreferences2;
import app.util.AppUtils;
import app.util.BeaconNotifier;
import common.BuildSeedSource;
import app.util.CharCursor;
import app.util.ClientFactory;
import app.util.CryptoUtils;
import app.util.DeviceGuardianUtils;
import app.util.FirebaseSessionManager;
import app.util.KeyProviderC;
import app.util.KeyProviderE;
import common.KeyTable;
import app.util.LegacyUtils;
import app.util.Logger3;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.SeedProvider;
import app.util.SessionTimeoutManager;
import common.StringDecoderC;
import app.util.TerminationListener;
import common.TextUnmasker;
import app.util.TimeoutListener;
import app.util.UserRoleWatcher;
import app.util.Utf8Category;
import app.util.XorShiftState;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zebra.mdna.dg.ui.proximity.ProximityActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base Activity Class to perform common operations of all the activities. This class also
 * handles the session time out.
 */
public abstract class BaseActivity extends AppCompatActivity implements FirebaseAuth.AuthStateListener, TimeoutListener, TerminationListener {
    /**
     * Set once in the constructor to a built prefix followed by this activity's toString(), so log
     * lines from different instances can be told apart.
     */
    public String logTag;

    /**
     * Progress dialog for progressing state
     */
    public static ProgressDialog progressDialog;
    /**
     * Dialog shown when the user has been logged out
     */
    public AlertDialog logoutDialog;
    /**
     * Check activity is visible to user or not
     */
    public boolean isStarted = false;
    /**
     * Whether the logged out dialog is waiting to be shown
     */
    public boolean logoutPending = false;

    /**
     * Set by onTimeOut when the activity is not started; onStart shows the timeout dialog only if
     * neither navigationPending nor logoutPending was set, so a lower-priority timeout can wait
     * for a later start.
     */
    public boolean timeoutPending = false;

    /**
     * Check user navigation pending
     */
    public boolean navigationPending = false;

    /**
     * Whether a Firestore termination is in progress
     */
    public boolean terminating = false;

    /**
     * Time out dialog.
     */
    public AlertDialog timeoutDialog;

    /**
     * Reference to root layout
     */
    public View rootView;
    /**
     * Duration of the reconnect snackbar
     */
    public final static int RECONNECT_TIMEOUT_MS = 5000;
    /**
     * Registered in onCreate and unregistered in onDestroy with this same instance. Android's
     * SharedPreferences keeps listeners only weakly, so holding it in a field keeps it alive. It
     * first maps the changed key to an index from 0 to 7 (or -1 when unknown), then acts on that
     * index in a second switch.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = (sharedPreferences, key) -> {
        // Logs which preference key changed, appended after a prefix string.
        Logger3.log(logTag, StringDecoderC.decodeSum("", (short) (AppSeedSource.getSeed() ^ 0xffffda94),
                (short) (AppSeedSource.getSeed() ^ 0xffffa6bc)) + key, 0);
        // Used by the first switch to pick a candidate key cheaply; each case then confirms with
        // equals, so an unrelated key with the same hash still gets -1.
        int keyHash = key.hashCode();
        // The cast to short keeps only the low 16 bits of the XOR, so base and offset lie in
        // -32768..32767 before being widened back to int in the arithmetic below.
        short flagBase = (short) (KeyProviderC.key() ^ 0xffff9b74);
        short flagOffset = (short) (KeyProviderC.key() ^ 0xffff813e);
        int[] flagCodes = new int["".length()];
        CharCursor flagCursor = new CharCursor("");
        int flagLength = 0;
        // Builds flagKey one code point at a time as base + position + decoded value - offset,
        // re-encoded in the same Utf8Category. For example, with base 10 and offset 3, the
        // character at position 2 whose decoded value is 100 becomes 109; the result has one code
        // point per input character.
        while (flagCursor.hasNext()) {
            int ch = flagCursor.next();
            Utf8Category category = Utf8Category.of(ch);
            flagCodes[flagLength] = category.encode(flagBase + flagLength + category.decode(ch) - flagOffset);
            flagLength++;
        }
        // flagKey is both the key for case 5 and the boolean read in the shared check for cases 1
        // to 5.
        String flagKey = new String(flagCodes, 0, flagLength);
        // stateKey is both the key for case 4 and the int that the shared check requires to equal
        // 0.
        String stateKey = ApkPathResolver.decodeTextWithKey("",
                (short) (BuildSeedSource.nextInt() ^ 0xffffae57), (short) (BuildSeedSource.nextInt() ^ 0xffffb151));
        short statusBase = (short) (XorShiftState.seedValue() ^ 0xffffb078);
        short statusStep = (short) (XorShiftState.seedValue() ^ 0xffffdc82);
        int[] statusCodes = new int["".length()];
        CharCursor statusCursor = new CharCursor("");
        int statusLength = 0;
        // Java binds + tighter than ^, so each step subtracts keys[i % keys.length] ^ (i * step +
        // base). The key table is reused cyclically: for instance, with step 2 and base 5,
        // position 3 subtracts keys[3] ^ 11.
        while (statusCursor.hasNext()) {
            int ch = statusCursor.next();
            Utf8Category category = Utf8Category.of(ch);
            int value = category.decode(ch);
            short[] keys = KeyTable.values;
            statusCodes[statusLength] = category.encode(value - (keys[statusLength % keys.length] ^ statusLength * statusStep + statusBase));
            statusLength++;
        }
        // statusKey is both the key for case 3 and the int that the shared check requires to
        // differ from 9999.
        String statusKey = new String(statusCodes, 0, statusLength);
        int keyIndex;
        switch (keyHash) {
            case -2035031136:
                keyIndex = key.equals(LegacyUtils.decodeStringShift("", (short) (AppSeedSource.getSeed() ^ 0xffffe6d5))) ? 0 : -1;
                break;
            case -1833980991:
                keyIndex = key.equals(AppUtils.decodeStringOffset("", (short) (SeedProvider.seedValue() ^ 0x41b4))) ? 1 : -1;
                break;
            // Builds this candidate inline from a seed pair by subtracting (base + position) and
            // adding the offset to each decoded value.
            case -1776654775: {
                short base = (short) (RandomBits.getSeed() ^ 0x2bf5);
                short offset = (short) (RandomBits.getSeed() ^ 0x3b10);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Utf8Category category = Utf8Category.of(ch);
                    codes[length] = category.encode(category.decode(ch) - (base + length) + offset);
                    length++;
                }
                keyIndex = key.equals(new String(codes, 0, length)) ? 2 : -1;
                break;
            }
            case -1553974309:
                keyIndex = key.equals(statusKey) ? 3 : -1;
                break;
            case -565508121:
                keyIndex = key.equals(stateKey) ? 4 : -1;
                break;
            case 81243021:
                keyIndex = key.equals(flagKey) ? 5 : -1;
                break;
            // Here the per-position amount is (position * step) XOR base, because * binds tighter
            // than ^.
            case 828430617: {
                short base = (short) (KeyProviderC.key() ^ 0xffffe6ef);
                short step = (short) (KeyProviderC.key() ^ 0xfffffc1f);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Utf8Category category = Utf8Category.of(ch);
                    codes[length] = category.encode(category.decode(ch) - (length * step ^ base));
                    length++;
                }
                keyIndex = key.equals(new String(codes, 0, length)) ? 6 : -1;
                break;
            }
            // Each decoded value is reduced by seed XOR position, so consecutive positions differ
            // only in their low bits.
            case 1371233463: {
                short seed = (short) (RandomBits.getSeed() ^ 0x2a5);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    Utf8Category category = Utf8Category.of(ch);
                    codes[length] = category.encode(category.decode(ch) - (seed ^ length));
                    length++;
                }
                keyIndex = key.equals(new String(codes, 0, length)) ? 7 : -1;
                break;
            }
            default:
                keyIndex = -1;
                break;
        }
        // Index 0 only rebuilds the menu, 1 to 5 revalidate the stored state, 6 re-registers the
        // client, 7 rechecks the sign-in role, and -1 does nothing.
        switch (keyIndex) {
            case 0:
                // Makes Android call onPrepareOptionsMenu again so the menu reflects the new
                // value.
                invalidateOptionsMenu();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            // All five keys feed the same three-part condition, so a change to any of them re-runs
            // it. A missing state int reads as -1 and a missing flag reads as false, so either one
            // absent fails the check and leads to the redirect below.
            case 5: {
                if (sharedPreferences.getInt(statusKey, 0) != 9999 && sharedPreferences.getInt(stateKey, -1) == 0
                        && sharedPreferences.getBoolean(flagKey, false)) {
                    // The stored state is consistent, so any deferred redirect is dropped rather
                    // than replayed in onStart.
                    navigationPending = false;
                } else {
                    short seed = (short) (KeyProviderE.key() ^ 0xfffffa21);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        // seed + seed + seed is three times the 16-bit seed, added as int to the
                        // position and the decoded value; the result names the extra that
                        // launchMainActivity sets to true.
                        codes[length] = category.encode(seed + seed + seed + length + category.decode(ch));
                        length++;
                    }
                    // Launches at once if the activity is started, otherwise only marks
                    // navigationPending for onStart.
                    launchMainActivity(new String(codes, 0, length));
                }
                break;
            }
            case 6:
                // Gets a client from ClientFactory and registers this activity again, the same
                // call made in onCreate.
                ClientFactory.createClient().register(this);
                break;
            case 7: {
                // When SSO is configured only a message is logged; otherwise a deferred redirect
                // is cancelled and false is stored through saveElsBypassed.
                invalidateOptionsMenu();
                if (AppPreferences2.getSsoConfigured(this)) {
                    short seed = (short) (SeedProvider.seedValue() ^ 0x5d40);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        int value = category.decode(ch);
                        short[] keys = KeyTable.values;
                        codes[length] = category.encode(value - (keys[length % keys.length] ^ seed + length));
                        length++;
                    }
                    Logger3.logInfo(logTag, new String(codes, 0, length));
                } else {
                    navigationPending = false;
                    AppPreferences2.saveElsBypassed(DeviceGuardianApp.appContext, false);
                }
                // The stored role is read after the branch above and logged with a built prefix.
                int role = AppPreferences2.getUserRole(getApplicationContext());
                StringBuilder builder = new StringBuilder();
                short roleSeed = (short) (SeedProvider.seedValue() ^ 0x2155);
                int[] roleCodes = new int["".length()];
                CharCursor roleCursor = new CharCursor("");
                int roleLength = 0;
                while (roleCursor.hasNext()) {
                    int ch = roleCursor.next();
                    Utf8Category category = Utf8Category.of(ch);
                    int value = category.decode(ch);
                    short[] keys = KeyTable.values;
                    // Again ^ applies after +, so each code point is value + (keys[i %
                    // keys.length] ^ (2 * roleSeed + i)).
                    roleCodes[roleLength] = category.encode((keys[roleLength % keys.length] ^ roleSeed + roleSeed + roleLength) + value);
                    roleLength++;
                }
                Logger3.logInfo(logTag, builder.append(new String(roleCodes, 0, roleLength)).append(role).toString());
                // Any positive stored role logs the app out without the timeout flag, ends this
                // task and starts MainActivity in a fresh task; a role of 0 or below leaves the
                // screen as it is.
                if (role > 0) {
                    AdminLoginActivity.performAppLogout(this, false);
                    finishAndRemoveTask();
                    ActivityLauncher.instance.launchActivity(this, MainActivity.class,
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
                }
                // The onSsoConfigChecked hook runs only when DeviceGuardianUtils.isAppEnabled()
                // returns false, and it receives the SSO setting as it stands at that moment.
                if (!DeviceGuardianUtils.isAppEnabled()) {
                    onSsoConfigChecked(AppPreferences2.getSsoConfigured(this));
                }
                break;
            }
            default:
                break;
        }
    };

    /**
     * Runs before onCreate, so logTag is ready for every lifecycle log line, including those in
     * onCreate.
     */
    public BaseActivity() {
        StringBuilder builder = new StringBuilder();
        short base = (short) (XorShiftState.seedValue() ^ 0xffffbc1b);
        short step = (short) (XorShiftState.seedValue() ^ 0xffff8f9d);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            // Each decoded value is increased by (position * step) XOR base.
            codes[length] = category.encode((length * step ^ base) + category.decode(ch));
            length++;
        }
        // toString() is called on an activity that is still being constructed; only the resulting
        // text is kept.
        logTag = builder.append(new String(codes, 0, length)).append(this).toString();
    }

    /**
     * Does nothing by default; subclasses override it. In this class it is called only from the
     * role-check branch of the preference listener.
     */
    public void onSsoConfigChecked(boolean ssoConfigured) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Auth and timeout listeners are added only when a positive role is already signed in. The
        // preference listener and client registration happen for every activity, whatever the
        // role.
        super.onCreate(savedInstanceState);
        if (AdminLoginActivity.getSignedInUserRole() > 0) {
            Logger3.log(logTag, StringDecoderC.decodeSum("", (short) (MersenneTwister.nextInt() ^ 0xfffff0d9),
                    (short) (MersenneTwister.nextInt() ^ 0xffffdefc)), 0);
            // Listen for firebase auth state changes
            if (FirebaseSessionManager.hasFirebaseApps(this)) {
                // Added only when hasFirebaseApps reports Firebase apps, because
                // FirebaseAuth.getInstance needs an initialized default app; onDestroy guards the
                // matching removal with a try/catch.
                FirebaseAuth.getInstance().addAuthStateListener(this);
            }

            // Listen for timeout event
            SessionTimeoutManager.getInstance().addListener(this);
        }
        // The same listener object must reach unregisterOnSharedPreferenceChangeListener in
        // onDestroy; a different instance would leave this one registered.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(preferenceListener);
        // Paired with unregister in onDestroy, which runs after super.onDestroy.
        ClientFactory.createClient().register(this);
    }

    /***
     * This method is used to show progress dialog.
     * @param activity Activity to show the busy dialog on.
     */
    public static void showProgressDialog(Activity activity) {
        // One static slot is shared by all activities, so each call replaces the reference and
        // hideProgressDialog only reaches the most recent dialog.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(DeviceGuardianApp.appContext.getString(R.string.please_wait));
        progressDialog.setIndeterminate(false);
        // Back press and outside taps can't close it, so callers must end it with
        // hideProgressDialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * This method is used to hide progress dialog.
     */
    public static void hideProgressDialog() {
        // Guards against a hide call before any dialog was ever shown.
        if (progressDialog != null)
            progressDialog.hide();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before the pending work, because launchMainActivity and the dialogs check isStarted.
        // With the flag still false, launchMainActivity would only set navigationPending again.
        isStarted = true;

        // Only the first pending flag in the order navigation, logout, timeout is handled per
        // start; the others stay set until a later onStart. For example, with both logout and
        // timeout pending, the logout dialog shows now and the timeout dialog on the next start.
        if (navigationPending) {
            // The extra key is rebuilt here from its own seed pair; the key that was passed when
            // the navigation was first deferred is not kept.
            launchMainActivity(StringDecoderC.decodeDiff("", (short) (XorShiftState.seedValue() ^ 0xffff84da),
                    (short) (XorShiftState.seedValue() ^ 0xffff8edb)));
            // Cleared after the call, but launchMainActivity can set it again only if isStarted
            // were false, which it is not at this point.
            navigationPending = false;
        } else if (logoutPending) {
            showLoggedOutDialog();
            logoutPending = false;
        } else if (timeoutPending) {
            showTimeoutDialog();
            timeoutPending = false;
        }
        // Each return to the foreground restarts the idle timer for a signed-in role.
        if (AdminLoginActivity.getSignedInUserRole() > 0) {
            SessionTimeoutManager.getInstance().resetTimer();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Notification clicks are handled only while scanning is enabled in the stored
        // preferences; otherwise the new intent is ignored.
        if (AppPreferences2.isScannerEnabled(getApplicationContext())) {
            Logger3.log(logTag, ApkPathResolver.decodeTextWithKey("", (short) (SeedProvider.seedValue() ^ 0x335d),
                    (short) (SeedProvider.seedValue() ^ 0x3c3)), 0);
            handleLostDeviceNotificationClick(intent);
        }

    }

    /**
     * Handles a click on a lost device notification by opening the screen of the matching
     * saved beacon.
     *
     * @param intent intent the activity was opened with
     */
    public void handleLostDeviceNotificationClick(Intent intent) {
        // Reads one string extra from the intent. It returns when there are no extras and does
        // nothing when that extra is absent; otherwise it checks the network asynchronously and
        // hands the saved beacon list to openBeaconScreen.
        Logger3.log(logTag, ApkPathResolver.decodeXorText("", (short) (KeyProviderC.key() ^ 0xffff9b4d)), 0);
        // Get extras passed along if activity is opened from a notification
        Bundle bundle = intent.getExtras();
        String extraValue = "";
        if (null != bundle) {
            short seed = (short) (SeedProvider.seedValue() ^ 0x2349);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.of(ch);
                codes[length] = category.encode(category.decode(ch) - (seed + length));
                length++;
            }
            // Bundle.getString returns null for a missing key, which the null check below turns
            // into no action.
            extraValue = bundle.getString(new String(codes, 0, length));
        } else {
            return;
        }

        if (null != extraValue) {
            // The saved list is read before the network check, so openBeaconScreen sees the list
            // as it was at click time.
            ArrayList<HashMap<String, String>> savedBeaconList = AppPreferences2.getScanList(getApplicationContext());
            // The callback receives the connectivity result, which selects the online details
            // screen or the offline proximity screen.
            DeviceGuardianUtils.checkNetworkState(getApplicationContext(), isNetworkAvailable -> openBeaconScreen(bundle, savedBeaconList, isNetworkAvailable));
        }

    }

    /**
     * Logs entry and returns if there is no saved list. Each saved entry whose value under
     * matchKey equals the notification's extra opens a screen. The loop continues after a match,
     * so every matching entry launches one.
     */
    private void openBeaconScreen(Bundle bundle, ArrayList<HashMap<String, String>> savedBeaconList, boolean isNetworkAvailable) {
        short logBase = (short) (KeyProviderC.key() ^ 0xffffa669);
        short logOffset = (short) (KeyProviderC.key() ^ 0xffffa2f6);
        int[] logCodes = new int["".length()];
        CharCursor logCursor = new CharCursor("");
        int logLength = 0;
        while (logCursor.hasNext()) {
            int ch = logCursor.next();
            Utf8Category category = Utf8Category.of(ch);
            logCodes[logLength] = category.encode(logBase + logLength + category.decode(ch) - logOffset);
            logLength++;
        }
        Logger3.log(logTag, new String(logCodes, 0, logLength), 0);
        if (savedBeaconList == null)
            return;
        for (int beaconIndex = 0; beaconIndex < savedBeaconList.size(); beaconIndex++) {
            // Compare the notification's value with the saved beacon
            HashMap<String, String> savedBeacon = savedBeaconList.get(beaconIndex);
            short matchBase = (short) (AppSeedSource.getSeed() ^ 0xffffe495);
            short matchOffset = (short) (AppSeedSource.getSeed() ^ 0xffffe1b3);
            int[] matchCodes = new int["".length()];
            CharCursor matchCursor = new CharCursor("");
            int matchLength = 0;
            while (matchCursor.hasNext()) {
                int ch = matchCursor.next();
                Utf8Category category = Utf8Category.of(ch);
                matchCodes[matchLength] = category.encode(category.decode(ch) - (matchBase + matchLength) - matchOffset);
                matchLength++;
            }
            // Built again on each pass; it is also reused later to copy the matched value into the
            // proximity screen's extras.
            String matchKey = new String(matchCodes, 0, matchLength);
            String savedValue = savedBeacon.get(matchKey);
            short extraBase = (short) (XorShiftState.seedValue() ^ 0xfffff7ba);
            short extraStep = (short) (XorShiftState.seedValue() ^ 0xfffff9de);
            int[] extraCodes = new int["".length()];
            CharCursor extraCursor = new CharCursor("");
            int extraLength = 0;
            while (extraCursor.hasNext()) {
                int ch = extraCursor.next();
                Utf8Category category = Utf8Category.of(ch);
                int value = category.decode(ch);
                short[] keys = KeyTable.values;
                extraCodes[extraLength] = category.encode(value - (keys[extraLength % keys.length] ^ extraLength * extraStep + extraBase));
                extraLength++;
            }

            // The saved value is the receiver of equals, so a notification without this extra
            // simply fails to match.
            if (savedValue.equals(bundle.getString(new String(extraCodes, 0, extraLength)))) {
                short foundSeed = (short) (AppSeedSource.getSeed() ^ 0xffffc5cd);
                int[] foundCodes = new int["".length()];
                CharCursor foundCursor = new CharCursor("");
                int foundLength = 0;
                while (foundCursor.hasNext()) {
                    int ch = foundCursor.next();
                    Utf8Category category = Utf8Category.of(ch);
                    foundCodes[foundLength] = category.encode(category.decode(ch) - (foundSeed ^ foundLength));
                    foundLength++;
                }
                Logger3.log(logTag, new String(foundCodes, 0, foundLength), 0);

                // Move to details screen for this beacon
                Bundle extras = new Bundle();
                //get the data from savedBeaconList and pack that in the bundle.

                if (isNetworkAvailable) {
                    // The title is the entry's first value, then a built separator, then a second
                    // value looked up under a key from AppUtils.decodeStringOffset; a missing
                    // value is appended as the text "null".
                    StringBuilder builder = new StringBuilder();
                    HashMap<String, String> beacon = savedBeaconList.get(beaconIndex);
                    short firstBase = (short) (RandomBits.getSeed() ^ 0x181c);
                    short firstStep = (short) (RandomBits.getSeed() ^ 0x1c45);
                    int[] firstCodes = new int["".length()];
                    CharCursor firstCursor = new CharCursor("");
                    int firstLength = 0;
                    while (firstCursor.hasNext()) {
                        int ch = firstCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        firstCodes[firstLength] = category.encode(category.decode(ch) - (firstLength * firstStep ^ firstBase));
                        firstLength++;
                    }
                    builder.append(beacon.get(new String(firstCodes, 0, firstLength)));
                    short separatorBase = (short) (KeyProviderC.key() ^ 0xffffca17);
                    short separatorOffset = (short) (KeyProviderC.key() ^ 0xffffe6cc);
                    int[] separatorCodes = new int["".length()];
                    CharCursor separatorCursor = new CharCursor("");
                    int separatorLength = 0;
                    while (separatorCursor.hasNext()) {
                        int ch = separatorCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        separatorCodes[separatorLength] = category.encode(category.decode(ch) - (separatorBase + separatorLength) + separatorOffset);
                        separatorLength++;
                    }
                    String title = builder.append(new String(separatorCodes, 0, separatorLength))
                            .append(savedBeaconList.get(beaconIndex).get(AppUtils.decodeStringOffset("", (short) (AppSeedSource.getSeed() ^ 0xfffff782))))
                            .toString();
                    short titleSeed = (short) (KeyProviderE.key() ^ 0xffffa112);
                    int[] titleCodes = new int["".length()];
                    CharCursor titleCursor = new CharCursor("");
                    int titleLength = 0;
                    while (titleCursor.hasNext()) {
                        int ch = titleCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        titleCodes[titleLength] = category.encode(titleSeed + titleSeed + titleLength + category.decode(ch));
                        titleLength++;
                    }
                    extras.putString(new String(titleCodes, 0, titleLength), title);
                    // Launched from the application context, which Android allows only with
                    // FLAG_ACTIVITY_NEW_TASK.
                    ActivityLauncher.instance.launchActivity(getApplicationContext(), DeviceDetailsActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, extras);
                } else {
                    // Offline, three values from the matched entry are copied into the extras for
                    // ProximityActivity, each under its own built key.
                    HashMap<String, String> beacon = savedBeaconList.get(beaconIndex);
                    short firstSeed = (short) (KeyProviderC.key() ^ 0xffffbd9b);
                    int[] firstCodes = new int["".length()];
                    CharCursor firstCursor = new CharCursor("");
                    int firstLength = 0;
                    while (firstCursor.hasNext()) {
                        int ch = firstCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        int value = category.decode(ch);
                        short[] keys = KeyTable.values;
                        firstCodes[firstLength] = category.encode(value - (keys[firstLength % keys.length] ^ firstSeed + firstLength));
                        firstLength++;
                    }
                    String firstValue = beacon.get(new String(firstCodes, 0, firstLength));
                    short firstExtraSeed = (short) (SeedProvider.seedValue() ^ 0x8bd);
                    int[] firstExtraCodes = new int["".length()];
                    CharCursor firstExtraCursor = new CharCursor("");
                    int firstExtraLength = 0;
                    while (firstExtraCursor.hasNext()) {
                        int ch = firstExtraCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        int value = category.decode(ch);
                        short[] keys = KeyTable.values;
                        firstExtraCodes[firstExtraLength] = category.encode((keys[firstExtraLength % keys.length] ^ firstExtraSeed + firstExtraSeed + firstExtraLength) + value);
                        firstExtraLength++;
                    }
                    extras.putString(new String(firstExtraCodes, 0, firstExtraLength), firstValue);
                    // This is the same list element as beacon, fetched again by index.
                    HashMap<String, String> sameBeacon = savedBeaconList.get(beaconIndex);
                    short secondSeed = (short) (KeyProviderE.key() ^ 0xffffdd39);
                    int[] secondCodes = new int["".length()];
                    CharCursor secondCursor = new CharCursor("");
                    int secondLength = 0;
                    while (secondCursor.hasNext()) {
                        int ch = secondCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        secondCodes[secondLength] = category.encode(secondSeed + secondSeed + secondSeed + secondLength + category.decode(ch));
                        secondLength++;
                    }
                    String secondValue = sameBeacon.get(new String(secondCodes, 0, secondLength));
                    extras.putString(StringDecoderC.decodeKeyed("", (short) (KeyProviderE.key() ^ 0xffffd159),
                            (short) (KeyProviderE.key() ^ 0xffff883e)), secondValue);
                    // This is the value that just matched the notification, passed on unchanged.
                    String matchedValue = savedBeaconList.get(beaconIndex).get(matchKey);
                    short matchedSeed = (short) (SeedProvider.seedValue() ^ 0x326e);
                    int[] matchedCodes = new int["".length()];
                    CharCursor matchedCursor = new CharCursor("");
                    int matchedLength = 0;
                    while (matchedCursor.hasNext()) {
                        int ch = matchedCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        matchedCodes[matchedLength] = category.encode(matchedSeed + matchedLength + category.decode(ch));
                        matchedLength++;
                    }
                    extras.putString(new String(matchedCodes, 0, matchedLength), matchedValue);
                    ActivityLauncher.instance.launchActivity(getApplicationContext(), ProximityActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, extras);
                    // Done only on the offline path, right after ProximityActivity is started.
                    BeaconNotifier.getInstance(getApplicationContext()).unbindBeaconManager();
                }
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // From here on, sign-out and timeout events are deferred through the pending flags instead
        // of showing dialogs.
        isStarted = false;
    }

    @Override
    public void onDestroy() {
        // FirebaseAuth.getInstance can throw when no Firebase app was initialized, the case where
        // onCreate skipped registration. The exception is logged with its message and teardown
        // continues.
        try {
            FirebaseAuth.getInstance().removeAuthStateListener(this);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            short base = (short) (BuildSeedSource.nextInt() ^ 0xffffde67);
            short offset = (short) (BuildSeedSource.nextInt() ^ 0xffffa742);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.of(ch);
                codes[length] = category.encode(base + length + category.decode(ch) - offset);
                length++;
            }
            Logger3.logError(logTag, builder.append(new String(codes, 0, length)).append(e.getMessage()).toString(), 4);
        }
        // Removed without a role check; removing a listener that was never added is left to
        // SessionTimeoutManager.
        SessionTimeoutManager.getInstance().removeListener(this);
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
        // If the timeout dialog is still open when the activity is destroyed, role -1 is stored
        // before dismissing it, so the session is not treated as signed in afterwards.
        if (timeoutDialog != null && timeoutDialog.isShowing()) {
            AppPreferences2.saveUserRole(getApplicationContext(), -1);
            timeoutDialog.dismiss();
        }
        // Must use the same preferenceListener instance registered in onCreate.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(preferenceListener);
        super.onDestroy();
        // Called after super.onDestroy, mirroring the registration done at the end of onCreate.
        ClientFactory.createClient().unregister(this);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch or key on a signed-in screen pushes the idle timeout back.
        if (AdminLoginActivity.getSignedInUserRole() > 0) {
            SessionTimeoutManager.getInstance().resetTimer();
        }
    }

    /**
     * Logs whether a Firebase user is currently present, as true or false after a built prefix.
     */
    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        StringBuilder builder = new StringBuilder();
        short seed = (short) (RandomBits.getSeed() ^ 0x1f6d);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[length] = category.encode(category.decode(ch) - (seed + length));
            length++;
        }
        Logger3.log(logTag, builder.append(new String(codes, 0, length)).append(firebaseAuth.getCurrentUser() != null).toString(), 1);

        // Acts only when the Firebase user is gone while a positive role is still signed in;
        // sign-out with role 0 or below is only logged.
        if (firebaseAuth.getCurrentUser() == null && AdminLoginActivity.getSignedInUserRole() > 0) {
            // The role watcher and the idle timer stop before the dialog, so no timeout fires
            // while the logout is being shown.
            UserRoleWatcher.getInstance().stopListening();
            SessionTimeoutManager.getInstance().cancelTimer();

            if (isStarted) {
                //show dialog if activity is running
                showLoggedOutDialog();
            } else {
                // Set logout pending to true
                logoutPending = true;
            }
        }
    }

    /**
     * Show endpoint has logged out dialog
     */
    private void showLoggedOutDialog() {
        // Prevents stacking a second logout dialog when auth changes arrive more than once.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            Logger3.log(logTag, ApkPathResolver.decodeShiftText("", (short) (XorShiftState.seedValue() ^ 0xffffe0b4)), 0);
            return;
        }
        // Inform the user of the logout
        logoutDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.logged_out_message)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    // The only exit because the dialog can't be cancelled. It clears the field,
                    // sets the signed-in role to 0 and starts MainActivity in a fresh task from
                    // the app context.
                    logoutDialog = null;
                    // Reset the signed in role
                    AdminLoginActivity.setSignedInUserRole(0);
                    ActivityLauncher.instance.launchActivity(DeviceGuardianApp.appContext, MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, null);
                }).setCancelable(false).create();

        logoutDialog.show();
    }

    /**
     * Shows the time out dialog, or defers it until the activity is started.
     */
    @Override
    public void onTimeOut() {
        // Logs the event, then shows the dialog if the activity is started, or logs again and sets
        // timeoutPending for onStart.
        short seed = (short) (SeedProvider.seedValue() ^ 0x4c9c);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            codes[length] = category.encode(seed + seed + length + category.decode(ch));
            length++;
        }
        Logger3.log(logTag, new String(codes, 0, length), 0);
        if (isStarted) {
            showTimeoutDialog();
        } else {
            // Set timeout pending to true
            short pendingSeed = (short) (BuildSeedSource.nextInt() ^ 0xfffff10d);
            int[] pendingCodes = new int["".length()];
            CharCursor pendingCursor = new CharCursor("");
            int pendingLength = 0;
            while (pendingCursor.hasNext()) {
                int ch = pendingCursor.next();
                Utf8Category category = Utf8Category.of(ch);
                int value = category.decode(ch);
                short[] keys = KeyTable.values;
                pendingCodes[pendingLength] = category.encode(value - (keys[pendingLength % keys.length] ^ pendingSeed + pendingLength));
                pendingLength++;
            }
            Logger3.log(logTag, new String(pendingCodes, 0, pendingLength), 0);
            // Replayed in onStart only if neither navigation nor logout is pending at that time.
            timeoutPending = true;
        }
    }

    /**
     * Show Timeout dialog when endpoints idle for certain period of time.
     */
    private void showTimeoutDialog() {
        // Each call builds a new dialog and overwrites timeoutDialog, which onDestroy checks to
        // store role -1.
        Logger3.log(logTag, CryptoUtils.decodeWithKeyTable("", (short) (BuildSeedSource.nextInt() ^ 0xffffbda0),
                (short) (BuildSeedSource.nextInt() ^ 0xffff9ef8)), 0);
        timeoutDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.timeout_message)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    StringBuilder builder = new StringBuilder();
                    short seed = (short) (SeedProvider.seedValue() ^ 0x900);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        // Three times the seed plus the position is subtracted from each decoded
                        // value.
                        codes[length] = category.encode(category.decode(ch) - (seed + seed + seed + length));
                        length++;
                    }
                    Logger3.logInfo(logTag, builder.append(new String(codes, 0, length)).append(AdminLoginActivity.getSignedInUserRole()).toString());
                    // The role is logged first, since performAppLogout is called right after with
                    // its flag set to true.
                    AdminLoginActivity.performAppLogout(this, true);
                }).setCancelable(false).create();
        timeoutDialog.show();
    }

    /**
     * Starts the main activity with the given flag set in its extras, or defers this until the
     * activity is started.
     */
    public void launchMainActivity(String bundleKey) {
        // Logs a built message, then does nothing for a MainActivity opened from home, launches at
        // once when started, or sets navigationPending otherwise.
        short seed = (short) (KeyProviderE.key() ^ 0xffffc902);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            Utf8Category category = Utf8Category.of(ch);
            int value = category.decode(ch);
            short[] keys = KeyTable.values;
            // Because ^ binds after +, each code point is value + (keys[i % keys.length] ^ (2 *
            // seed + i)).
            codes[length] = category.encode((keys[length % keys.length] ^ seed + seed + length) + value);
            length++;
        }
        String message = new String(codes, 0, length);
        Logger3.logInfo(logTag, message);
        // Nothing to do if the main activity was launched from the home screen
        if((this instanceof MainActivity) && ((MainActivity) this).isLaunchedFromHome()) {
            // Skipped so that a MainActivity already opened from home is not restarted on top of
            // itself.
            return;
        }
        if (isStarted) {
            Logger3.log(logTag, message, 0);
            Bundle extras = new Bundle();
            // Only the given key is stored, as true; MainActivity is started in a new, cleared
            // task.
            extras.putBoolean(bundleKey, true);
            ActivityLauncher.instance.launchActivity(this, MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, extras);
        } else {
            // The bundleKey is not stored; onStart rebuilds its own key when it replays the
            // navigation.
            navigationPending = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the terminate item and reports it as consumed; every other item goes to the
        // superclass.
        if (item.getItemId() == R.id.terminate) {
            short base = (short) (RandomBits.getSeed() ^ 0x24bc);
            short step = (short) (RandomBits.getSeed() ^ 0x6e57);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                Utf8Category category = Utf8Category.of(ch);
                int value = category.decode(ch);
                short[] keys = KeyTable.values;
                codes[length] = category.encode(value - (keys[length % keys.length] ^ length * step + base));
                length++;
            }
            Logger3.logInfo(logTag, new String(codes, 0, length));
            // Only one Firestore termination runs at a time. A second press while terminating is
            // true only logs and shows a short toast.
            if (!terminating) {
                FirebaseFirestore firestore = FirebaseFirestore.getInstance();
                // Terminating the Firestore instance.
                firestore.terminate().addOnSuccessListener(aVoid -> {
                    short successBase = (short) (BuildSeedSource.nextInt() ^ 0xfffff285);
                    short successOffset = (short) (BuildSeedSource.nextInt() ^ 0xffffb30f);
                    int[] successCodes = new int["".length()];
                    CharCursor successCursor = new CharCursor("");
                    int successLength = 0;
                    while (successCursor.hasNext()) {
                        int ch = successCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        successCodes[successLength] = category.encode(successBase + successLength + category.decode(ch) + successOffset);
                        successLength++;
                    }
                    Logger3.logInfo(logTag, new String(successCodes, 0, successLength));
                    short actionSeed = (short) (MersenneTwister.nextInt() ^ 0xffffb0ba);
                    int[] actionCodes = new int["".length()];
                    CharCursor actionCursor = new CharCursor("");
                    int actionLength = 0;
                    while (actionCursor.hasNext()) {
                        int ch = actionCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        actionCodes[actionLength] = category.encode(actionSeed + actionLength + category.decode(ch));
                        actionLength++;
                    }
                    // The broadcast action string is built from a seed.
                    Intent intent = new Intent(new String(actionCodes, 0, actionLength));
                    // Limits delivery to receivers inside this app's own package.
                    intent.setPackage(DeviceGuardianApp.appContext.getPackageName());
                    sendBroadcast(intent);
                    // Cleared before onTerminate so the menu can start another termination
                    // afterwards.
                    terminating = false;
                    onTerminate();
                }).addOnFailureListener(e -> {
                    short failureBase = (short) (KeyProviderE.key() ^ 0xffff82e9);
                    short failureStep = (short) (KeyProviderE.key() ^ 0xffffa0c8);
                    int[] failureCodes = new int["".length()];
                    CharCursor failureCursor = new CharCursor("");
                    int failureLength = 0;
                    while (failureCursor.hasNext()) {
                        int ch = failureCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        int value = category.decode(ch);
                        short[] keys = KeyTable.values;
                        failureCodes[failureLength] = category.encode((keys[failureLength % keys.length] ^ failureBase + failureBase + failureLength * failureStep) + value);
                        failureLength++;
                    }
                    Logger3.logInfo(logTag, new String(failureCodes, 0, failureLength));
                    short toastSeed = (short) (KeyProviderE.key() ^ 0xffffe2ff);
                    int[] toastCodes = new int["".length()];
                    CharCursor toastCursor = new CharCursor("");
                    int toastLength = 0;
                    while (toastCursor.hasNext()) {
                        int ch = toastCursor.next();
                        Utf8Category category = Utf8Category.of(ch);
                        toastCodes[toastLength] = category.encode((toastSeed ^ toastLength) + category.decode(ch));
                        toastLength++;
                    }
                    // The failure is shown to the user as a long toast, and the flag is cleared so
                    // the user can try again.
                    Toast.makeText(this, new String(toastCodes, 0, toastLength), Toast.LENGTH_LONG).show();
                    terminating = false;
                });
            } else {
                Logger3.logInfo(logTag, TextUnmasker.unmask("", (short) (KeyProviderC.key() ^ 0xffffaca8)));
                short busyBase = (short) (KeyProviderE.key() ^ 0xffff83a4);
                short busyStep = (short) (KeyProviderE.key() ^ 0xffffe5d6);
                int[] busyCodes = new int["".length()];
                CharCursor busyCursor = new CharCursor("");
                int busyLength = 0;
                while (busyCursor.hasNext()) {
                    int ch = busyCursor.next();
                    Utf8Category category = Utf8Category.of(ch);
                    busyCodes[busyLength] = category.encode(category.decode(ch) - (busyLength * busyStep ^ busyBase));
                    busyLength++;
                }
                Toast.makeText(this, new String(busyCodes, 0, busyLength), Toast.LENGTH_SHORT).show();

            }
            // Set in both branches; in the busy branch it is already true, so the write changes
            // nothing.
            terminating = true;
            return true;
        }
        // Lets the superclass handle all other items, such as the home/up action.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTerminate() {
        // Does nothing until a subclass assigns rootView. Otherwise it logs and shows a reconnect
        // snackbar on that view for RECONNECT_TIMEOUT_MS, 5000 ms.
        if(rootView != null) {
            Logger3.logInfo(logTag, AppUtils.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0x6a3d)));
            // Posted to the UI thread because views may only be touched there, whichever thread
            // calls onTerminate.
            runOnUiThread(() -> {
                DeviceGuardianUtils.showSnackbarOnView(rootView, getString(R.string.attempting_to_reconnect), RECONNECT_TIMEOUT_MS);
            });
        }
    }
}
