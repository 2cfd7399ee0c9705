/*
 * Shows the stored details of one tracked device, chosen by the MAC address and type extras on the
 * launching intent, and lets the user edit its note, change its finding state and move on to the
 * proximity screen. The device's Firestore document arrives two ways: once through a FirestoreTask
 * that reports to onSuccess or onFailure with action code 3, and continuously through a snapshot
 * listener built with a DeviceDocumentListener. Both paths end in applyDeviceData, which fans the
 * map out to the update methods. Those methods share deviceStatus, connectionState, licenseState,
 * deviceModel, serialNumber and secondaryBtFeatureEnabled, so later steps and the click handlers
 * read what earlier steps wrote. Receivers, listeners and network callbacks are paired across
 * onCreate/onDestroy and onResume/onPause.
 */
package com.zebra.mdna.dg;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.util.ActivityLauncher;
import app.util.ApkPathResolver;
import app.util.AppEventHandler;
import app.util.AppPreferences2;
import app.util.AppUtils;
import app.util.BeaconNotifier;
import app.util.BtDevice;
import app.util.BtScanner;
import app.util.CharCursor;
import app.util.ClockSource;
import app.util.CloudFunctionCaller;
import app.util.ConnectionState3;
import app.util.ConnectionStatus;
import app.util.CryptoUtils;
import app.util.DeviceClient;
import app.util.DeviceDetailsCallback;
import app.util.DeviceDetailsReceiver;
import app.util.DeviceDocumentListener;
import app.util.DeviceGuardianUtils;
import app.util.DeviceInfoCollector;
import app.util.DeviceManager;
import app.util.DeviceRegistrar;
import app.util.DeviceStateInfo;
import app.util.DeviceStatusCallback;
import app.util.DismissClickListener;
import app.util.EmdkVersionGate;
import app.util.FirestoreTask;
import app.util.GuardianController;
import app.util.JarVerifier;
import app.util.KeyProviderC;
import app.util.KeyProviderE;
import app.util.Logger3;
import app.util.MersenneTwister;
import app.util.RandomBits;
import app.util.ResultCallback2;
import app.util.RoleChangeController;
import app.util.SeedGenerator;
import app.util.SeedProvider;
import app.util.SeededRandom;
import app.util.ShortTable;
import app.util.TextDecoder;
import app.util.Utf8Category;
import app.util.XorShiftState;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.zebra.mdna.dg.ui.proximity.ProximityActivity;
import com.zebra.mdna.dg.utils.LoggingSettingsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

/**
 * Implements ResultCallback2 so the FirestoreTask started in loadIntentExtras can hand its result
 * back through onSuccess or onFailure. Only action code 3, the code used for the one-off document
 * read, is acted on there.
 */
public class DeviceDetailsActivity extends BaseActivity implements ResultCallback2 {

    /**
     * Log tag passed to every Logger3 call in this class. It is built at construction time from
     * two seed-derived keys instead of being a literal.
     */
    public String TAG = CryptoUtils.decodeString("", (short) (XorShiftState.seedValue() ^ 0xffffde43), (short) (XorShiftState.seedValue() ^ 0xffffc6b2));

    /** TAG under the name the document listener and the state callback use. */
    public String tag = TAG;

    /**
     * Editable note field. It is assigned only in setupNoteSection when the device type does not
     * match EmdkVersionGate, so it stays null for that type and setNoteText checks it before use.
     */
    public EditText noteEditText;
    /**
     * Read-only note view, made visible instead of noteEditText when the signed-in role is below 1
     * and canManageDevice is false.
     */
    public TextView noteText;
    /**
     * Singleton from RoleChangeController.getInstance. onResume hands it this activity and onPause
     * clears it, both only when the signed-in role is 0.
     */
    public RoleChangeController roleManager;
    /**
     * Writes the note text back through updateNote. The note's ID is built from deviceModel, a
     * separator string and serialNumber, so those fields must hold the values from the device data
     * before a save is meaningful.
     */
    public DeviceManager noteUpdater;
    public SharedPreferences mSharedPreferences;
    public Button goButton;
    public Button setToFindButton;
    public AlertDialog alertDialog;
    public MenuItem checkInMenuItem;
    /**
     * Shared WifiStatusReceiver instance. Its network callback is registered in onResume and
     * unregistered in onPause, so it is only active while this screen is in the foreground.
     */
    public WifiStatusReceiver mWifiStatusReceiver = WifiStatusReceiver.getInstance();
    /**
     * Checked in onStop: while false, the note text is saved as the activity stops; when true,
     * only a log line is written.
     */
    public Boolean isLeaving = false;
    /**
     * Filled from the device data by updateDeviceInfo, or from the live scanner by
     * updateFromScanner. It is used in the note ID and in the device-matching check of
     * onGoButtonClick.
     */
    public String serialNumber;
    /**
     * MAC address taken from the intent extras. It names the document read by FirestoreTask and by
     * the snapshot listener, is sent in every DeviceStateInfo, and is passed on to the proximity
     * screen.
     */
    public String macAddress;
    /**
     * Set only when the data holds a non-empty model value, or from the connected scanner.
     * Otherwise it keeps its previous value, which starts as null.
     */
    public String deviceModel;
    /**
     * Dialog built on the first showMessageDialog call. While it is non-null, later messages are
     * only logged, not shown.
     */
    public androidx.appcompat.app.AlertDialog messageDialog;
    /**
     * Device type from the intent, or the empty string when that extra is absent. It picks the
     * layout in onCreate and steers many branches, both through EmdkVersionGate.matchesExactName
     * and through equality with strings built at run time.
     */
    public String deviceType = "";
    /**
     * Menu kept from onCreateOptionsMenu so that the preference listener and onSsoConfigChecked
     * can update items later.
     */
    public Menu mMenu;
    /**
     * Connection code from the device data: updateConnectionState shows 0 as never connected, 2 as
     * disconnected and any other value as connected. It starts at 2, so until a value arrives the
     * screen treats the device as disconnected.
     */
    public long connectionState = 2L;
    /**
     * Status view refreshed through DeviceGuardianUtils.updateStatusView on create, resume, pause
     * and when the matching preference changes.
     */
    public View showZdsError;
    /**
     * Registered in onCreate for a single action and unregistered in onDestroy. The registration
     * must happen exactly once per instance, or unregisterReceiver fails.
     */
    public BroadcastReceiver notesUpdatedReceiver = new DeviceDetailsReceiver(this);
    /**
     * Current snapshot-listener registration. stopDeviceListener removes it, and
     * startDeviceListener replaces it.
     */
    public ListenerRegistration deviceListener;
    /**
     * Status code copied from the device data by updateDeviceState. Only the values 0, 1, 2, 3, 4,
     * 5 and 9999 are copied; any other value leaves the old one in place. The options menu offers
     * recommission only when the code is 9999, and decommission otherwise.
     */
    public int deviceStatus = 0;
    public boolean focusNote = false;
    /**
     * Reset to false on every updateSecondaryBle call and set to true only when the field parses
     * to 1. onGoButtonClick uses it to choose between its two connection rules.
     */
    public boolean secondaryBtFeatureEnabled = false; // flag to check for secondary bluetooth feature enabled or not
    /**
     * Logging-settings menu item. It is shown only when a stored preference flag is set.
     */
    public MenuItem mLoggingSetting = null;
    /**
     * Overwritten with a string built in onFindButtonClick, onGoButtonClick and onBackPressed.
     */
    public String action = "";
    /**
     * License code: 1 licensed, 0 unlicensed, -1 unknown. updateLicense resets it to -1 on each
     * data pass, so a document without the field reads as unknown instead of keeping the old
     * state.
     */
    public long licenseState = -1L;
    /** Set by the document listener when the device's document is gone. */
    public boolean deviceDeleted;

    /**
     * Runs for every change to the default SharedPreferences after onCreate registers it. One key
     * refreshes the ZDS status view; the options menu is rebuilt only for the two keys checked
     * below, and every other key returns early.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener4 = (sharedPreferences, key) -> {

        // Keys are compared as key.equals(...) on a built string, so a null key passed by the
        // framework simply fails the match.
        if (ApkPathResolver.decodeText("", (short) (SeedProvider.seedValue() ^ 0xffff9d95)).equals(key)) {
            DeviceGuardianUtils.updateStatusView(this, showZdsError);
        }

        // Two keys lead to the menu update. If the key matches this first one, the check below is
        // skipped; otherwise it must equal the string built by the loop, or the listener returns
        // without touching the menu.
        if (!JarVerifier.decodeWithOffset("", (short) (KeyProviderC.nextKey() ^ 0xffffac0d)).equals(key)) {
            // Each loop of this shape walks a source string with CharCursor, shifts every code
            // point by an offset made from a seed-derived base, sometimes a step, the index and
            // sometimes ShortTable, re-encodes it within its Utf8Category, and keeps the first i
            // results as a new String.
            short base = (short) (XorShiftState.seedValue() ^ 0xffffa9b7);
            short step = (short) (XorShiftState.seedValue() ^ 0xffffa489);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes[i] = category.encode((i * step ^ base) + category.decode(codePoint));
                i++;
            }
            if (!new String(codes, 0, i).equals(key)) {
                return;
            }
        }

        // mMenu is only set once onCreateOptionsMenu has run.
        updateOptionsMenu(mMenu);

    };

    // Static entry points used by the receiver and callback classes
    public static void accessShowErrorDialog(DeviceDetailsActivity activity, int errorCode, String title, String errorMsg) {
        activity.showErrorDialog(errorCode, title, errorMsg);
    }

    /**
     * Returns the DeviceManager the receiver uses, the same instance the focus listener and onStop
     * save notes through.
     */
    public static DeviceManager getNoteUpdater(DeviceDetailsActivity activity) {
        return activity.noteUpdater;
    }

    public static EditText getNoteEditText(DeviceDetailsActivity activity) {
        return activity.noteEditText;
    }

    /**
     * Route used to report the result of sendDeviceState back into handleDeviceStateResponse.
     */
    public static void accessHandleDeviceStateResponse(DeviceDetailsActivity activity, int deviceState) {
        activity.handleDeviceStateResponse(deviceState);
    }

    public static void accessShowMessageDialog(DeviceDetailsActivity activity, String msg) {
        activity.showMessageDialog(msg);
    }

    // The same entry points under the names the receiver and callbacks call
    public static DeviceManager getDeviceManager(DeviceDetailsActivity activity) {
        return getNoteUpdater(activity);
    }

    public static EditText getValueInput(DeviceDetailsActivity activity) {
        return getNoteEditText(activity);
    }

    public static void showError(DeviceDetailsActivity activity, int errorCode, String title, String errorMsg) {
        accessShowErrorDialog(activity, errorCode, title, errorMsg);
    }

    /**
     * Same effect as showError: logs the code and message, dismisses the progress view and shows
     * an alert with the given title.
     */
    public static void onDeviceStateUpdateFailed(DeviceDetailsActivity activity, int errorCode, String title, String errorMsg) {
        accessShowErrorDialog(activity, errorCode, title, errorMsg);
    }

    /**
     * Forwards to handleDeviceStateResponse, which only acts on states 1 and 2.
     */
    public static void onDeviceStateUpdated(DeviceDetailsActivity activity, int deviceState) {
        accessHandleDeviceStateResponse(activity, deviceState);
    }

    public static void showMessage(DeviceDetailsActivity activity, String msg) {
        accessShowMessageDialog(activity, msg);
    }

    /** After a (de)commission the device's document is read again. */
    public static void refreshDetails(DeviceDetailsActivity activity) {
        // Removing the old registration first keeps a single listener on the document. Starting a
        // new one alone would leave the previous listener delivering snapshots too.
        activity.stopDeviceListener();
        activity.startDeviceListener();
    }

    /**
     * Public way in to applyDeviceData for code outside this class that has a fresh document map,
     * such as a snapshot listener.
     */
    public void showDeviceData(Map<String, Object> data) {
        applyDeviceData(data);
    }

    /**
     * Lets the notes receiver move focus to the note field. This only works when noteEditText was
     * created, which setupNoteSection skips for the EmdkVersionGate type.
     */
    public static void accessFocusNoteField(DeviceDetailsActivity activity) {
        activity.focusNoteField();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xffff9303);
        short step = (short) (MersenneTwister.getSeedInt() ^ 0xffffe10e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.decode(codePoint);
            short[] table = ShortTable.values;
            codes[i] = category.encode(value - (table[i % table.length] ^ i * step + base));
            i++;
        }
        // Level 0 is the lowest level passed to Logger3.logAt in this class; the failure paths use
        // level 4.
        Logger3.logAt(TAG, new String(codes, 0, i), 0);

        // Same RoleChangeController instance that canManageDevice consults and that
        // onResume/onPause attach and detach.
        roleManager = RoleChangeController.getInstance(this);

        noteUpdater = new DeviceManager();
        // Intent filter for notesUpdatedReceiver, holding the single action built by the loop
        // below.
        IntentFilter filter2 = new IntentFilter();
        short base2 = (short) (XorShiftState.seedValue() ^ 0xffffa147);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes2[i2] = category.encode(category.decode(codePoint) - (base2 ^ i2));
            i2++;
        }
        filter2.addAction(new String(codes2, 0, i2));

        short base3 = (short) (SeedProvider.seedValue() ^ 0xfffff1aa);
        short step3 = (short) (SeedProvider.seedValue() ^ 0xffff8b6e);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int i3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes3[i3] = category.encode(category.decode(codePoint) - (i3 * step3 ^ base3));
            i3++;
        }
        Logger3.log(TAG, new String(codes3, 0, i3));
        // Pairs with unregisterReceiver in onDestroy.
        this.registerReceiver(notesUpdatedReceiver, filter2);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // May call finish() and may start the Firestore read and the snapshot listener. finish()
        // does not end onCreate, so the rest of this method still runs afterwards.
        loadIntentExtras();

        short base4 = (short) (MersenneTwister.getSeedInt() ^ 0xffff9d3b);
        short step4 = (short) (MersenneTwister.getSeedInt() ^ 0xffffef8c);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int i4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes4[i4] = category.encode(category.decode(codePoint) - (base4 + i4) + step4);
            i4++;
        }
        // One specific device type gets the scanner-details layout with the action bar shown.
        // Every other type gets the standard details layout, with the action bar hidden when
        // DeviceGuardianUtils.isDeviceModelValid() is true.
        if (deviceType.equals(new String(codes4, 0, i4))) {

            setContentView(R.layout.activity_bt_scanner_details);
            getSupportActionBar().show();

        } else {

            setContentView(R.layout.activity_device_details);
            if (DeviceGuardianUtils.isDeviceModelValid()) getSupportActionBar().hide();
            else getSupportActionBar().show();

        }

        short base5 = (short) (SeededRandom.nextInt() ^ 0xffff9bca);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int i5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes5[i5] = category.encode(category.decode(codePoint) - (base5 + base5 + i5));
            i5++;
        }
        Logger3.log(TAG, new String(codes5, 0, i5));
        // Needs both the inflated layout, for findViewById, and deviceType, to skip the
        // EmdkVersionGate type.
        setupNoteSection();
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Listener registered on the default preferences. It is unregistered in onDestroy.
        mSharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener4);
        goButton = findViewById(R.id.goBtn);
        setToFindButton = findViewById(R.id.setToFindBtn);
        // rootView comes from BaseActivity and is pointed at this screen's top layout.
        rootView = findViewById(R.id.deviceDetailsLayout);
        showZdsError = findViewById(R.id.showZdsError);
        // First refresh of the status view; onResume, onPause and the preference listener repeat
        // it.
        DeviceGuardianUtils.updateStatusView(this, showZdsError);

    }

    /**
     * Reads three extras: a focus flag, the MAC address and the device type. A missing intent or a
     * missing MAC address logs a failure at level 4 and finishes the activity. With a MAC address
     * it builds the document key list and starts both the one-off read and the live listener.
     */
    private void loadIntentExtras() {
        short base = (short) (RandomBits.getSeed() ^ 0x3acd);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.decode(codePoint);
            short[] table = ShortTable.values;
            codes[i] = category.encode((table[i % table.length] ^ base + base + i) + value);
            i++;
        }
        Logger3.log(TAG, new String(codes, 0, i));
        Intent activityIntent = getIntent();
        if (activityIntent != null) {

            short base2 = (short) (RandomBits.getSeed() ^ 0x4156);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes2[i2] = category.encode(base2 + base2 + base2 + i2 + category.decode(codePoint));
                i2++;
            }
            // Defaults to false when the extra is absent.
            focusNote = activityIntent.getBooleanExtra(new String(codes2, 0, i2), false);

            short base3 = (short) (KeyProviderC.nextKey() ^ 0xffffc769);
            short step3 = (short) (KeyProviderC.nextKey() ^ 0xffffd73a);
            int[] codes3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int i3 = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes3[i3] = category.encode(base3 + i3 + category.decode(codePoint) + step3);
                i3++;
            }
            // A null result here sends control to the failure branch below.
            macAddress = activityIntent.getStringExtra(new String(codes3, 0, i3));

            short base4 = (short) (SeedProvider.seedValue() ^ 0xffffc310);
            int[] codes4 = new int["".length()];
            CharCursor cursor4 = new CharCursor("");
            int i4 = 0;
            while (cursor4.hasNext()) {
                int codePoint = cursor4.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes4[i4] = category.encode(base4 + i4 + category.decode(codePoint));
                i4++;
            }
            String typeKey = new String(codes4, 0, i4);
            // hasExtra is checked first so that a missing extra leaves deviceType as the empty
            // string. The later deviceType.equals(...) calls depend on it not being null.
            deviceType = activityIntent.hasExtra(typeKey) ? activityIntent.getStringExtra(typeKey) : "";

            // Nothing is fetched without a MAC address, because it is the document ID in both the
            // one-off read and the listener path.
            if (macAddress != null) {

                Logger3.log(TAG, CryptoUtils.decodeKeyed("", (short) (KeyProviderC.nextKey() ^ 0xffffec4e), (short) (KeyProviderC.nextKey() ^ 0xffffa5b4)));

                Logger3.log(TAG, ApkPathResolver.decodeWithSwap("", (short) (SeedProvider.seedValue() ^ 0xffff9e1a)));
                ArrayList<String> listOfKeys = new ArrayList<>();
                String collectionKey;
                // The first key names the sub-collection. The EmdkVersionGate type uses a
                // different sub-collection key from all other types, the same split
                // startDeviceListener makes.
                if (EmdkVersionGate.matchesExactName(deviceType)) {
                    collectionKey = ApkPathResolver.decodeText("", (short) (KeyProviderC.nextKey() ^ 0xffff987d));
                } else {
                    short base5 = (short) (XorShiftState.seedValue() ^ 0xffff9aab);
                    int[] codes5 = new int["".length()];
                    CharCursor cursor5 = new CharCursor("");
                    int i5 = 0;
                    while (cursor5.hasNext()) {
                        int codePoint = cursor5.next();
                        Utf8Category category = Utf8Category.of(codePoint);
                        codes5[i5] = category.encode(category.decode(codePoint) - (base5 + i5));
                        i5++;
                    }
                    collectionKey = new String(codes5, 0, i5);
                }
                // The key list is [sub-collection key, MAC address], in that order.
                listOfKeys.add(collectionKey);
                listOfKeys.add(macAddress);

                Logger3.log(TAG, TextDecoder.decodePair("", (short) (SeedProvider.seedValue() ^ 0xffff922b), (short) (SeedProvider.seedValue() ^ 0xffffd746)));
                // The callback is this activity, so the result comes back through
                // onSuccess/onFailure, where action code 3 marks this read.
                FirestoreTask task = new FirestoreTask(getApplicationContext(), this, listOfKeys, 3, 3, 3);
                // Runs on its own thread so the Firestore read does not block onCreate.
                new Thread(task).start();

                // Also attaches the live snapshot listener, so later changes to the document keep
                // reaching applyDeviceData after the one-off read.
                startDeviceListener();

            } else {

                short base5 = (short) (SeedProvider.seedValue() ^ 0xffffc685);
                short step5 = (short) (SeedProvider.seedValue() ^ 0xfffff9a1);
                int[] codes5 = new int["".length()];
                CharCursor cursor5 = new CharCursor("");
                int i5 = 0;
                while (cursor5.hasNext()) {
                    int codePoint = cursor5.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codes5[i5] = category.encode(base5 + i5 + category.decode(codePoint) - step5);
                    i5++;
                }
                // No MAC address means there is no document to show, so the failure is logged at
                // level 4 and the activity closes.
                Logger3.logFailure(TAG, new String(codes5, 0, i5), 4);
                // onCreate keeps running after this call, so the layout and note setup still
                // execute with macAddress null.
                finish();

            }

        } else {

            short base2 = (short) (KeyProviderE.nextKey() ^ 0x1ecf);
            short step2 = (short) (KeyProviderE.nextKey() ^ 0x3e0e);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes2[i2] = category.encode(category.decode(codePoint) - (base2 + i2) - step2);
                i2++;
            }
            // The same failure path as a missing MAC address, taken when there is no launching
            // intent at all.
            Logger3.logFailure(TAG, new String(codes2, 0, i2), 4);
            finish();

        }

    }

    /**
     * Listens to <collection>/<device key>/<sub-collection>/<macAddress>. The root collection and
     * device key come from DeviceInfoCollector, and the sub-collection depends on the device type.
     * MetadataChanges.INCLUDE makes the listener also fire on metadata-only changes, not just
     * content changes. Any exception while building the path or attaching is caught and logged at
     * level 4 with its message, and deviceListener then keeps its previous value.
     */
    private void startDeviceListener() {

        try {
            // The parent document belongs to this device, as given by getDeviceKey(this), not to
            // the tracked one; the tracked device is the child document selected by macAddress
            // below.
            DocumentReference document = FirebaseFirestore.getInstance().collection(DeviceInfoCollector.getCollectionName()).document(DeviceInfoCollector.getDeviceKey(this));
            String collectionName;
            if (EmdkVersionGate.matchesExactName(deviceType)) {
                short base = (short) (MersenneTwister.getSeedInt() ^ 0xffffb5db);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codes[i] = category.encode(base + base + base + i + category.decode(codePoint));
                    i++;
                }
                collectionName = new String(codes, 0, i);
            } else {
                short base = (short) (KeyProviderC.nextKey() ^ 0xffffd760);
                short step = (short) (KeyProviderC.nextKey() ^ 0xffff9d38);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codes[i] = category.encode(base + i + category.decode(codePoint) + step);
                    i++;
                }
                collectionName = new String(codes, 0, i);
            }
            // Replaces the field without removing the old registration, so callers such as
            // refreshDetails call stopDeviceListener first.
            deviceListener = document.collection(collectionName).document(macAddress)
                    .addSnapshotListener(MetadataChanges.INCLUDE, new DeviceDocumentListener(this));
        } catch (Throwable t) {
            short base = (short) (SeedGenerator.nextKey() ^ 0xffffe06c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes[i] = category.encode(base + i + category.decode(codePoint));
                i++;
            }
            Logger3.logAt(TAG, new String(codes, 0, i) + t.getMessage(), 4);
        }

    }

    private void stopDeviceListener() {
        // Safe to call before any listener exists; the field is not cleared after remove().
        if (deviceListener != null) {
            deviceListener.remove();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        stopDeviceListener();
        startDeviceListener();
    }

    /**
     * True only when the signed-in role is 0 and roleManager reports a supervisor. Callers treat
     * roles of 1 and above separately, as in setupNoteSection and onPrepareOptionsMenu, which
     * check role >= 1 or this result.
     */
    public boolean canManageDevice() {

        boolean canManageDevice = false;

        if (AdminLoginActivity.getSignedInUserRole() == 0) {

            RoleChangeController mgr = roleManager;
            if (mgr.isSupervisor()) {
                canManageDevice = true;
            }
        }

        return canManageDevice;

    }

    /**
     * For every type except the EmdkVersionGate one, it shows either a read-only note or an
     * editable note. When the field loses focus it hides the keyboard and saves the note; when it
     * gains focus it toggles the keyboard. A boolean intent extra can focus the field at once.
     */
    private void setupNoteSection() {

        short base = (short) (KeyProviderE.nextKey() ^ 0x57fc);
        short step = (short) (KeyProviderE.nextKey() ^ 0x7f02);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (base + i) - step);
            i++;
        }
        Logger3.logAt(TAG, new String(codes, 0, i), 0);
        if (!EmdkVersionGate.matchesExactName(deviceType)) {

            noteEditText = findViewById(R.id.note_edit_text);
            noteText = findViewById(R.id.note_text);

            boolean canManage = canManageDevice();
            // Worked cases: role 0 without supervisor rights gives the read-only view; role 0 as
            // supervisor or any role of 1 and above gives the editable field.
            if (AdminLoginActivity.getSignedInUserRole() < 1 && !canManage) {

                noteText.setVisibility(View.VISIBLE);

            } else {

                noteEditText.setVisibility(View.VISIBLE);
                // Saving on focus loss means a note is written whenever the user moves away from
                // the field, not only when the screen stops.
                noteEditText.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus) {
                        hideKeyboard(v);
                        DeviceManager updater = noteUpdater;
                        short base2 = (short) (KeyProviderE.nextKey() ^ 0x143f);
                        int[] codes2 = new int["".length()];
                        CharCursor cursor2 = new CharCursor("");
                        int i2 = 0;
                        while (cursor2.hasNext()) {
                            int codePoint = cursor2.next();
                            Utf8Category category = Utf8Category.of(codePoint);
                            codes2[i2] = category.encode((base2 ^ i2) + category.decode(codePoint));
                            i2++;
                        }
                        // The ID joins deviceModel, a built separator and serialNumber. The last
                        // argument repeats the device-type test so DeviceManager knows which kind
                        // of device it is writing for.
                        updater.updateNote(deviceModel + new String(codes2, 0, i2) + serialNumber, noteEditText.getText().toString(), EmdkVersionGate.matchesExactName(deviceType));
                    } else {
                        toggleKeyboard();
                    }
                });

                Intent activityIntent = getIntent();
                short base3 = (short) (XorShiftState.seedValue() ^ 0xffff8a70);
                short step3 = (short) (XorShiftState.seedValue() ^ 0xfffff59b);
                int[] codes3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int i3 = 0;
                while (cursor3.hasNext()) {
                    int codePoint = cursor3.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    int value = category.decode(codePoint);
                    short[] table = ShortTable.values;
                    codes3[i3] = category.encode(value - (table[i3 % table.length] ^ i3 * step3 + base3));
                    i3++;
                }
                // Focusing here fires the focus listener above, which opens the keyboard.
                if (activityIntent.getBooleanExtra(new String(codes3, 0, i3), false)) {

                    focusNoteField();

                }

            }
        }

    }

    /**
     * requestChildFocus asks the parent to bring the note field into view before requestFocus
     * gives it input focus, which in turn triggers the keyboard toggle in the focus listener.
     */
    private void focusNoteField() {
        noteEditText.getParent().requestChildFocus(noteEditText, noteEditText);
        noteEditText.requestFocus();
    }

    public void hideKeyboard(View view) {
        // hideSoftInputFromWindow needs the view's window token, so the view passed in must still
        // be attached.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(InputMethodManager.class);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * toggleSoftInput with SHOW_IMPLICIT shows the keyboard when it is hidden and hides it when it
     * is shown. The null check covers a missing input method service.
     */
    private void toggleKeyboard() {
        short base = (short) (KeyProviderC.nextKey() ^ 0xffffe43d);
        short step = (short) (KeyProviderC.nextKey() ^ 0xffffdf82);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (base + i) - step);
            i++;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(InputMethodManager.class);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        short base = (short) (SeedProvider.seedValue() ^ 0xffffc286);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (base + base + base + i));
            i++;
        }
        Logger3.logAt(TAG, new String(codes, 0, i), 0);

        if (AdminLoginActivity.getSignedInUserRole() == 0) {

            if (roleManager != null) {
                roleManager.setActivity(this);
                // The revert-pending flag is cleared both on resume and on pause.
                roleManager.setRevertPending(false);
            }

        }

        // Paired with unregisterNetworkCallback in onPause.
        mWifiStatusReceiver.registerNetworkCallback(this);

        // Refreshes the status view each time the screen returns to the foreground.
        DeviceGuardianUtils.updateStatusView(this, showZdsError);

    }

    @Override
    public void onPause() {

        super.onPause();
        short base = (short) (SeededRandom.nextInt() ^ 0xffffd068);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode((base ^ i) + category.decode(codePoint));
            i++;
        }
        Logger3.logAt(TAG, new String(codes, 0, i), 1);

        if (AdminLoginActivity.getSignedInUserRole() == 0) {

            if (roleManager != null) {
                // Clearing the activity stops the role controller from reaching this screen while
                // it is paused.
                roleManager.setActivity(null);
                roleManager.setRevertPending(false);
            }

        }

        mWifiStatusReceiver.unregisterNetworkCallback();

        DeviceGuardianUtils.updateStatusView(this, showZdsError);

    }

    @Override
    public void onStop() {
        super.onStop();
        short base = (short) (KeyProviderC.nextKey() ^ 0xffffbfc3);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (base + i));
            i++;
        }
        Logger3.logAt(TAG, new String(codes, 0, i), 1);

        if (!isLeaving) {

            Logger3.logAt(TAG, TextDecoder.decodePair("", (short) (SeededRandom.nextInt() ^ 0xffffa30e), (short) (SeededRandom.nextInt() ^ 0xffffc7e8)), 1);

            if (!EmdkVersionGate.matchesExactName(deviceType)) {

                // The same ID scheme as the focus listener: deviceModel, a separator string, then
                // serialNumber.
                String id = deviceModel + CryptoUtils.decodeString("", (short) (KeyProviderE.nextKey() ^ 0x4124), (short) (KeyProviderE.nextKey() ^ 0x4544)) + serialNumber;
                noteUpdater.updateNote(id, noteEditText.getText().toString(), EmdkVersionGate.matchesExactName(deviceType));

            }

        } else {

            short base2 = (short) (XorShiftState.seedValue() ^ 0xfffff97e);
            short step2 = (short) (XorShiftState.seedValue() ^ 0xffffea87);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes2[i2] = category.encode(category.decode(codePoint) - (base2 + i2) - step2);
                i2++;
            }
            Logger3.logAt(TAG, new String(codes2, 0, i2), 1);

        }

    }

    @Override
    public void onDestroy() {
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xfffff322);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(base + base + i + category.decode(codePoint));
            i++;
        }
        Logger3.logAt(TAG, new String(codes, 0, i), 1);
        super.onDestroy();
        stopDeviceListener();
        // Must match the single registerReceiver call in onCreate; unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        unregisterReceiver(notesUpdatedReceiver);
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        DeviceGuardianUtils.dismissProgress(this);
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListener4);
    }

    @Override
    public void onSuccess(int actionCode, Object result) {

        short base = (short) (XorShiftState.seedValue() ^ 0xffffefa4);
        short step = (short) (XorShiftState.seedValue() ^ 0xffffb93b);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.decode(codePoint);
            short[] table = ShortTable.values;
            codes[i] = category.encode(value - (table[i % table.length] ^ i * step + base));
            i++;
        }
        Logger3.log(TAG, new String(codes, 0, i) + actionCode);
        // Only code 3 is handled; any other code means a result this screen did not request.
        if (actionCode != 3) {

            short base2 = (short) (KeyProviderE.nextKey() ^ 0x15a7);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes2[i2] = category.encode(category.decode(codePoint) - (base2 ^ i2));
                i2++;
            }
            Logger3.logAt(TAG, new String(codes2, 0, i2), 4);

        } else {

            Logger3.logAt(TAG, CryptoUtils.decodeShifted("", (short) (MersenneTwister.getSeedInt() ^ 0xffffe0a9), (short) (MersenneTwister.getSeedInt() ^ 0xffffa534)), 1);

            try {
                // A result that is not a DocumentSnapshot throws ClassCastException here, which
                // the catch below logs.
                DocumentSnapshot snapshot = (DocumentSnapshot) result;
                if (snapshot != null && snapshot.exists()) {
                    Map<String, Object> data = snapshot.getData();
                    if (data != null) {
                        Logger3.logAt(TAG, data.toString(), 2);
                        applyDeviceData(data);
                    } else {
                        short base3 = (short) (MersenneTwister.getSeedInt() ^ 0xffffd5be);
                        short step3 = (short) (MersenneTwister.getSeedInt() ^ 0xffffeb25);
                        int[] codes3 = new int["".length()];
                        CharCursor cursor3 = new CharCursor("");
                        int i3 = 0;
                        while (cursor3.hasNext()) {
                            int codePoint = cursor3.next();
                            Utf8Category category = Utf8Category.of(codePoint);
                            codes3[i3] = category.encode(category.decode(codePoint) - (base3 + i3) + step3);
                            i3++;
                        }
                        // Error code 5 marks an existing document without readable data.
                        onFailure(3, 5, new String(codes3, 0, i3));
                    }
                } else {
                    // Error code 2 marks a null or non-existent snapshot.
                    onFailure(3, 2, AppEventHandler.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffff8389)));
                }
            } catch (Exception e) {
                short base3 = (short) (SeedGenerator.nextKey() ^ 0xffff8c22);
                int[] codes3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int i3 = 0;
                while (cursor3.hasNext()) {
                    int codePoint = cursor3.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codes3[i3] = category.encode(base3 + base3 + i3 + category.decode(codePoint));
                    i3++;
                }
                Logger3.logFailure(TAG, new String(codes3, 0, i3) + e.getMessage(), 4);
            }
        }
    }

    @Override
    public void onFailure(int actionCode, int errorCode, String errorMsg) {

        Logger3.log(TAG, JarVerifier.decodeWithTable("", (short) (SeedProvider.seedValue() ^ 0xffffff88)) + actionCode);
        Logger3.logAt(TAG, AppUtils.decodeWithTable("", (short) (RandomBits.getSeed() ^ 0x5edc)), 4);
        if (actionCode != 3) {

            short base = (short) (KeyProviderE.nextKey() ^ 0x710);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes[i] = category.encode(base + base + base + i + category.decode(codePoint));
                i++;
            }
            Logger3.logAt(TAG, new String(codes, 0, i), 4);

        } else {

            short base = (short) (KeyProviderE.nextKey() ^ 0x1ca);
            short step = (short) (KeyProviderE.nextKey() ^ 0x1124);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes[i] = category.encode(base + i + category.decode(codePoint) + step);
                i++;
            }
            Logger3.logAt(TAG, new String(codes, 0, i) + errorCode + AppUtils.decodeStringOffset("", (short) (KeyProviderC.nextKey() ^ 0xffffe562)) + errorMsg, 4);

        }

    }

    /**
     * Fans one document map out to the view updaters in a fixed order. updateLicense must run
     * before updateLicenseState, and updateConnectionState and updateDeviceState before the
     * layout, button and AP updates that read those fields. goButton is written by
     * updateLicenseState, then updateApStatus, then updateGoButton, so the last of these to touch
     * it decides its final state. Enrolment views are updated only for types other than the
     * EmdkVersionGate one.
     */
    public void applyDeviceData(Map<String, Object> data) {
        short base = (short) (SeedGenerator.nextKey() ^ 0xfffff404);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.decode(codePoint);
            short[] table = ShortTable.values;
            codes[i] = category.encode(value - (table[i % table.length] ^ base + i));
            i++;
        }
        Logger3.log(TAG, new String(codes, 0, i));
        short base2 = (short) (KeyProviderE.nextKey() ^ 0x45c9);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.decode(codePoint);
            short[] table = ShortTable.values;
            codes2[i2] = category.encode((table[i2 % table.length] ^ base2 + base2 + i2) + value);
            i2++;
        }
        boolean isMyScanner = false;
        BtScanner myScanner = null;
        // Only one device type can be the locally connected scanner. For it, the document's value
        // under the built MAC key is compared with the MAC of GuardianController's current device.
        if (deviceType.equals(new String(codes2, 0, i2))) {
            short base3 = (short) (MersenneTwister.getSeedInt() ^ 0xffffbb36);
            int[] codes3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int i3 = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes3[i3] = category.encode(base3 + base3 + base3 + i3 + category.decode(codePoint));
                i3++;
            }
            String macKey = new String(codes3, 0, i3);

            // Without that field, isMyScanner stays false and the document values are used.
            if (data.get(macKey) != null) {
                isMyScanner = isConnectedDevice(data.get(macKey).toString());
                myScanner = GuardianController.getInstance().getCurrentDevice();
            }
        }

        // When the document describes the scanner this device is connected to, the hardware fields
        // come live from the BtDevice; otherwise they come from the document.
        if (isMyScanner) {
            updateFromScanner(data, myScanner);
        } else {
            updateDeviceInfo(data);
        }
        // Everything from here on runs for both sources, so name, note, license and status still
        // come from the document even for a connected scanner.
        setNoteText(data);
        updateConnectedAp(data);
        updateSecondaryBle(data);
        updateLicense(data);
        // Reads licenseState as just set by updateLicense.
        updateLicenseState();
        updateUserId(data);
        updateSiteLocation(data);
        updateBleStatus(data);
        updateReportedTime(data);
        // Must run before updateLayoutVisibility, updateSetToFindButton and onGoButtonClick, which
        // read connectionState.
        updateConnectionState(data);
        updateDeviceState(data);
        // Runs after updateUserId, so the visibility of userIdLayout set here overrides the
        // visibility set there.
        updateLayoutVisibility(data);
        // Reads deviceStatus and connectionState as set just above.
        updateSetToFindButton();
        updateApStatus(data);
        updateGoButton(data);

        if (!EmdkVersionGate.matchesExactName(deviceType)) {

            updateEnrolStatus(data);
            updateLastEnrolDate(data);
            updateDlrIssue(data);

        }
    }

    /**
     * Copies the note string into whichever note views exist. A missing note clears them, and the
     * cursor is placed at the end of the text so further typing appends.
     */
    private void setNoteText(Map<String, Object> data) {
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xffffed81);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (base ^ i));
            i++;
        }
        String note = (String) data.get(new String(codes, 0, i));

        if (noteEditText != null) {
            noteEditText.setText(note);
            // setSelection uses the length of the text actually set, which is 0 when the note was
            // null.
            noteEditText.setSelection(noteEditText.getText().length());
        }
        if (noteText != null) {
            noteText.setText(note);
        }
    }

    private void updateLicense(Map<String, Object> data) {

        // Reset first so a document without the license field reads as unknown (-1) instead of
        // keeping the value from an earlier snapshot.
        licenseState = -1L;
        String licenseKey = ApkPathResolver.decodeWithSwap("", (short) (SeedProvider.seedValue() ^ 0xffff8492));
        if (data.containsKey(licenseKey)) {
            // Firestore returns integer fields as Long, so the cast holds for integer values; a
            // field of any other type would throw here.
            licenseState = (Long) data.get(licenseKey);
        }

    }

    /**
     * Maps the status field onto deviceStatus. Only the seven listed codes are copied, so a
     * missing field or an unlisted code such as 7 keeps the previous value, which starts at 0.
     */
    private void updateDeviceState(Map<String, Object> data) {
        Object val = data.get(AppUtils.decodeWithTable("", (short) (MersenneTwister.getSeedInt() ^ 0xffff913c)));
        if (val != null) {
            final long num = (Long) val;
            if (num == 9999L) {
                deviceStatus = 9999;
            }
            else if (num == 5L) {
                deviceStatus = 5;
            }
            else if (num == 1L) {
                deviceStatus = 1;
            }
            else if (num == 2L) {
                deviceStatus = 2;
            }
            else if (num == 0L) {
                deviceStatus = 0;
            }
            else if (num == 4L) {
                deviceStatus = 4;
            }
            else if (num == 3L) {
                deviceStatus = 3;
            }
        }
        Logger3.log(TAG, AppEventHandler.decodeWithOffset("", (short) (KeyProviderC.nextKey() ^ 0xffffbd59)) + deviceStatus);
    }

    /**
     * Sets the AP status label and the go button from deviceStatus. Worked cases: status 1 shows
     * "to be found" and always enables go; 2 or 4 show the same text but enable go only for the
     * EmdkVersionGate type; 0 or 3 show available or in use depending on the built key's value,
     * and also enable go only for that type. Any other status, such as 5 or 9999, leaves the label
     * unchanged and disables go.
     */
    private void updateApStatus(Map<String, Object> data) {
        TextView apStatusVal = findViewById(R.id.apStatusVal);
        boolean isAvailable = false;

        switch (deviceStatus) {
            case 1:
                apStatusVal.setText(getString(R.string.devices_to_be_found));
                apStatusVal.setTextColor(getColor(R.color.missing_color));
                isAvailable = true;
                break;
            case 2:
            case 4:

                apStatusVal.setText(getString(R.string.devices_to_be_found));
                apStatusVal.setTextColor(getColor(R.color.missing_color));
                isAvailable = EmdkVersionGate.matchesExactName(deviceType);
                break;
            case 0:
            case 3: {

                short base = (short) (RandomBits.getSeed() ^ 0x2689);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    int value = category.decode(codePoint);
                    short[] table = ShortTable.values;
                    codes[i] = category.encode(value - (table[i % table.length] ^ base + i));
                    i++;
                }
                String inUseKey = new String(codes, 0, i);
                // A missing value or one whose text is empty counts as available; any other value
                // counts as in use.
                if (data.get(inUseKey) == null || (data.get(inUseKey).toString()).isEmpty()) {
                    apStatusVal.setText(getString(R.string.label_available));
                    apStatusVal.setTextColor(getColor(R.color.zebraAvailableTileSelected));
                } else {
                    apStatusVal.setText(getString(R.string.label_in_use));
                    apStatusVal.setTextColor(getColor(R.color.zebraInUseTileSelected));
                }

                isAvailable = EmdkVersionGate.matchesExactName(deviceType);
                break;
            }
            default:
                break;
        }

        // Writes the go button's enabled state, colour and text colour together.
        // updateLicenseState, which runs earlier, and updateGoButton, which runs later, write the
        // same button.
        if (isAvailable) {

            goButton.setEnabled(true);
            goButton.setBackground(createRoundedBackground(getColor(R.color.dgBlue), 8.0f));
            goButton.setTextColor(getColor(R.color.zebraWhite));

        } else {

            goButton.setEnabled(false);
            goButton.setBackground(createRoundedBackground(getColor(R.color.detailButtonBackground), 8.0f));
            goButton.setTextColor(getColor(R.color.detailButtonText));

        }
    }

    /**
     * Builds a fresh GradientDrawable each time, so buttons never share a drawable whose colour
     * would change both. The corner radius is in pixels, not dp.
     */
    private GradientDrawable createRoundedBackground(Integer backgroundColor, Float cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(backgroundColor);
        shape.setCornerRadius(cornerRadius);
        return shape;
    }

    /**
     * Logs the role, canManageDevice and license state, then sets the find button's text,
     * background and visibility by device type, permissions, deviceStatus and connectionState.
     */
    private void updateSetToFindButton() {
        Logger3.log(TAG, TextDecoder.decodeMasked("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc5cb), (short) (MersenneTwister.getSeedInt() ^ 0xffffaec1)) + AdminLoginActivity.getSignedInUserRole());

        short base = (short) (KeyProviderE.nextKey() ^ 0x895);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(base + i + category.decode(codePoint));
            i++;
        }
        Logger3.log(TAG, new String(codes, 0, i) + canManageDevice());

        Logger3.log(TAG, CryptoUtils.decodeKeyed("", (short) (RandomBits.getSeed() ^ 0x47f8), (short) (RandomBits.getSeed() ^ 0x4097)) + (licenseState != 0));
        short base2 = (short) (XorShiftState.seedValue() ^ 0xfffff9eb);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes2[i2] = category.encode((base2 ^ i2) + category.decode(codePoint));
            i2++;
        }
        if (deviceType.equals(new String(codes2, 0, i2))) {

            setToFindButton.setVisibility(View.GONE);

        } else if (AdminLoginActivity.getSignedInUserRole() < 1 && !canManageDevice() || licenseState == 0) {

            setToFindButton.setVisibility(View.GONE);

        } else {

            if (deviceStatus == 1) {

                setToFindButton.setText(getString(R.string.device_detail_disable_finding));
                setToFindButton.setBackground(createRoundedBackground(getColor(R.color.dgBlue), 8.0f));
                setToFindButton.setVisibility(View.GONE);

            } else if (deviceStatus == 0 && connectionState != 0) {

                setToFindButton.setText(getString(R.string.device_detail_enable_finding));
                setToFindButton.setBackground(createRoundedBackground(getColor(R.color.detailButtonBackground), 8.0f));
                setToFindButton.setVisibility(View.GONE);

            } else {

                setToFindButton.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Passes three conditions to DeviceGuardianUtils.setViewsVisibility for three groups of views.
     * 9999 and an unlicensed state affect all three groups; a never-connected state (0) affects
     * only the first and third, so connectionStateLayout follows a different rule from the rest.
     */
    private void updateLayoutVisibility(Map<String, Object> data) {

        LinearLayout batteryLayout = findViewById(R.id.batteryLayout);
        LinearLayout lastConnectedApLayout = findViewById(R.id.lastConnectedApLayout);
        View reportedAtView = findViewById(R.id.reportedAtView);
        LinearLayout reportedAtLayout = findViewById(R.id.reportedAtLayout);
        LinearLayout connectionStateLayout = findViewById(R.id.connectionStateLayout);
        LinearLayout siteNameLayout = findViewById(R.id.siteNameLayout);
        LinearLayout batteryStatusLayout = findViewById(R.id.batteryStatusLayout);
        View batteryStatusView = findViewById(R.id.batteryStatusView);
        LinearLayout userIdLayout = findViewById(R.id.userIdLayout);
        View displayOnLayout = findViewById(R.id.displayOnLayout);

        DeviceGuardianUtils.setViewsVisibility(deviceStatus == 9999 || connectionState == 0 || licenseState == 0,
                batteryLayout, lastConnectedApLayout, reportedAtView, reportedAtLayout, siteNameLayout, batteryStatusLayout, batteryStatusView, displayOnLayout);

        DeviceGuardianUtils.setViewsVisibility(deviceStatus == 9999 || licenseState == 0, connectionStateLayout);

        // The user-ID row adds a preference flag: when the flag is false the condition is true,
        // just as for a never-connected device.
        DeviceGuardianUtils.setViewsVisibility(deviceStatus == 9999 ||
                        connectionState == 0 || !AppPreferences2.getFlag(getApplicationContext(), AppUtils.decodeWithTable("", (short) (XorShiftState.seedValue() ^ 0xffff8f6a))) || licenseState == 0,
                userIdLayout);
    }

    /**
     * The local TextView named connectionState hides the field of the same name, so
     * this.connectionState is used for the number. A missing value keeps the previous number,
     * starting at 2.
     */
    private void updateConnectionState(Map<String, Object> data) {
        TextView apStatusVal = findViewById(R.id.apStatusVal);
        TextView connectionState = findViewById(R.id.connectionState);
        Object connectionStateVal = data.get(AppUtils.decodeWithShift("", (short) (RandomBits.getSeed() ^ 0x47bd)));

        if (connectionStateVal != null) {
            this.connectionState = (Long) connectionStateVal;
            Logger3.logAt(TAG, CryptoUtils.decodeShifted("", (short) (KeyProviderC.nextKey() ^ 0xffff99da), (short) (KeyProviderC.nextKey() ^ 0xffffb94b)) + this.connectionState, 1);
        }

        String prefix = TextDecoder.decodeShifted("", (short) (XorShiftState.seedValue() ^ 0xffff9c10), (short) (XorShiftState.seedValue() ^ 0xffffef0b));
        // Worked mapping: 0 gives "never connected", 2 gives "disconnected", and any other value,
        // such as 1 or 3, gives "connected". The same text is set as the content description of
        // the AP status view for accessibility.
        if (this.connectionState == 0) {
            Logger3.log(TAG, prefix + getString(R.string.never_connected));
            connectionState.setText(getString(R.string.never_connected));
            apStatusVal.setContentDescription(getString(R.string.never_connected));

        } else if (this.connectionState == 2) {
            Logger3.log(TAG, prefix + getString(R.string.disconnected));
            connectionState.setText(getString(R.string.disconnected));
            apStatusVal.setContentDescription(getString(R.string.disconnected));

        } else {
            Logger3.log(TAG, prefix + getString(R.string.connected));
            connectionState.setText(getString(R.string.connected));
            apStatusVal.setContentDescription(getString(R.string.connected));

        }

    }

    /**
     * Formats the reported time field, read as epoch milliseconds, with a pattern built at run
     * time. SimpleDateFormat uses the device's default locale and time zone. An invalid pattern or
     * a non-Long value throws inside the try block and is only logged, leaving the old text.
     */
    private void updateReportedTime(Map<String, Object> data) {
        short base = (short) (SeedProvider.seedValue() ^ 0xffffcc11);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.decode(codePoint);
            short[] table = ShortTable.values;
            codes[i] = category.encode((table[i % table.length] ^ base + base + i) + value);
            i++;
        }
        String timeKey = new String(codes, 0, i);
        Object time = data.get(timeKey);
        if (time != null) {
            ((Long) time).longValue();
            short base2 = (short) (XorShiftState.seedValue() ^ 0xffffff1b);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes2[i2] = category.encode(base2 + base2 + base2 + i2 + category.decode(codePoint));
                i2++;
            }
            String dateFormatString = new String(codes2, 0, i2);
            try {
                // The SimpleDateFormat constructor throws IllegalArgumentException for a bad
                // pattern, which the catch handles.
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString);
                long reportedAt = (Long) data.get(timeKey);
                TextView reportedAtView = findViewById(R.id.reportedTime);
                reportedAtView.setText(sdf.format(new Date(reportedAt)));
            } catch (Exception e) {
                Logger3.logAt(TAG, e.getMessage(), 4);
            }
        }
    }

    /**
     * Shows BLE on or off. Boolean.parseBoolean is true only for the text "true", in any case, so
     * any other value shows off, and a missing field leaves the view unchanged.
     */
    private void updateBleStatus(Map<String, Object> data) {
        Object ble = data.get(CryptoUtils.decodeShifted("", (short) (KeyProviderE.nextKey() ^ 0x39c2), (short) (KeyProviderE.nextKey() ^ 0x1eae)));
        short base = (short) (KeyProviderC.nextKey() ^ 0xffff8570);
        short step = (short) (KeyProviderC.nextKey() ^ 0xffff9797);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (base + i) + step);
            i++;
        }
        Logger3.log(TAG, new String(codes, 0, i));
        if (ble != null) {
            TextView bleStatus = findViewById(R.id.displayStatus);
            if (Boolean.parseBoolean(ble.toString())) {
                bleStatus.setText(getString(R.string.ble_on));
            } else {
                bleStatus.setText(getString(R.string.ble_off));
            }
        }
    }

    /**
     * A missing or empty location shows the "unassigned" resource string.
     */
    private void updateSiteLocation(Map<String, Object> data) {
        String location = (String) data.get(AppEventHandler.decodeString("", (short) (SeedProvider.seedValue() ^ 0xffffbb5b)));
        TextView siteLocation = findViewById(R.id.siteLocation);
        Logger3.log(TAG, JarVerifier.decodeSimple("", (short) (RandomBits.getSeed() ^ 0x1896)));
        if (location == null || location.isEmpty()) {
            Logger3.logAt(TAG, JarVerifier.decodeWithTable("", (short) (SeededRandom.nextInt() ^ 0xffffa566)), 0);
            siteLocation.setText(getResources().getString(R.string.unassigned));
        } else {
            siteLocation.setText(location);
        }
    }

    /**
     * Chooses an enrolment label from the status field and a stored long preference.
     * String.valueOf turns a missing field into the text "null", which is compared like any other
     * value. Matches against three built strings give unenrolled, enrolled or failed-enrolled;
     * anything else gives not-applicable unless the preference equals 3, which gives
     * failed-unenrolled.
     */
    private void updateEnrolStatus(Map<String, Object> data) {

        TextView enrolStatus = findViewById(R.id.enrolStatus);

        // Layouts without this view skip the whole update, since findViewById returns null for an
        // id not in the current hierarchy.
        if (enrolStatus != null) {

            String status = String.valueOf(data.get(AppEventHandler.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ 0xffffc126), (short) (XorShiftState.seedValue() ^ 0xffffecc8))));
            short base = (short) (XorShiftState.seedValue() ^ 0xffffee9c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes[i] = category.encode(category.decode(codePoint) - (base ^ i));
                i++;
            }
            Logger3.log(TAG, new String(codes, 0, i));

            short base2 = (short) (RandomBits.getSeed() ^ 0xbff);
            short step2 = (short) (RandomBits.getSeed() ^ 0x614a);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes2[i2] = category.encode(category.decode(codePoint) - (i2 * step2 ^ base2));
                i2++;
            }
            // Read from app preferences, not from the document. Only its value 3 changes the
            // result, in the last branch.
            long pidStatus = AppPreferences2.getLongValue(this, new String(codes2, 0, i2));

            if (enrolStatus != null) {

                if (status != null && !status.isEmpty()) {

                    if (status.equals(TextDecoder.decodeShifted("", (short) (SeedProvider.seedValue() ^ 0xffffef46), (short) (SeedProvider.seedValue() ^ 0xfffff4a0)))) {

                        enrolStatus.setText(R.string.unenrolled);

                    } else {

                        short base3 = (short) (MersenneTwister.getSeedInt() ^ 0xffff967f);
                        int[] codes3 = new int["".length()];
                        CharCursor cursor3 = new CharCursor("");
                        int i3 = 0;
                        while (cursor3.hasNext()) {
                            int codePoint = cursor3.next();
                            Utf8Category category = Utf8Category.of(codePoint);
                            codes3[i3] = category.encode(category.decode(codePoint) - (base3 + base3 + i3));
                            i3++;
                        }
                        if (status.equals(new String(codes3, 0, i3))) {

                            enrolStatus.setText(R.string.enrolled);

                        } else {

                            short base4 = (short) (MersenneTwister.getSeedInt() ^ 0xffffcf38);
                            int[] codes4 = new int["".length()];
                            CharCursor cursor4 = new CharCursor("");
                            int i4 = 0;
                            while (cursor4.hasNext()) {
                                int codePoint = cursor4.next();
                                Utf8Category category = Utf8Category.of(codePoint);
                                codes4[i4] = category.encode(base4 + base4 + i4 + category.decode(codePoint));
                                i4++;
                            }
                            if (status.equals(new String(codes4, 0, i4))) {

                                enrolStatus.setText(R.string.failed_enrolled);

                            } else if (pidStatus != 3L) {

                                enrolStatus.setText(R.string.not_applicable);

                            } else {

                                enrolStatus.setText(R.string.failed_unenrolled);

                            }

                        }

                    }

                } else {

                    Logger3.logAt(TAG, JarVerifier.decodeWithTable("", (short) (XorShiftState.seedValue() ^ 0xffff81bb)), 0);
                    enrolStatus.setText(R.string.not_applicable);

                }

            }

        }

    }

    /**
     * Same formatting approach as updateReportedTime, for the enrolment timestamp. A missing field
     * shows not-applicable, and a formatting failure is only logged.
     */
    private void updateLastEnrolDate(Map<String, Object> data) {
        TextView lastEnrolDate = findViewById(R.id.lastEnrol);
        if (lastEnrolDate != null) {
            short base = (short) (XorShiftState.seedValue() ^ 0xffffa02e);
            short step = (short) (XorShiftState.seedValue() ^ 0xffffe52c);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes[i] = category.encode(base + i + category.decode(codePoint) + step);
                i++;
            }
            String enrolKey = new String(codes, 0, i);
            Object time = data.get(enrolKey);
            if (time != null) {
                ((Long) time).longValue();
                short base2 = (short) (XorShiftState.seedValue() ^ 0xffffe1e4);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int i2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codes2[i2] = category.encode(base2 + i2 + category.decode(codePoint));
                    i2++;
                }
                String dateFormatString = new String(codes2, 0, i2);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString);
                    long reportedAt = (Long) data.get(enrolKey);
                    lastEnrolDate.setText(sdf.format(new Date(reportedAt)));
                } catch (Exception e) {
                    Logger3.logAt(TAG, e.getMessage(), 4);
                }
            } else {
                Logger3.logAt(TAG, CryptoUtils.decodeKeyed("", (short) (KeyProviderE.nextKey() ^ 0x7eac), (short) (KeyProviderE.nextKey() ^ 0x7213)), 0);
                lastEnrolDate.setText(R.string.not_applicable);
            }
        }
    }

    /**
     * Picks one of three issue texts only when the status field equals the built expected string.
     * The issue field is then compared with that same string and two others; every other
     * combination ends in not-applicable. Both fields go through String.valueOf, so a missing
     * field arrives as the text "null".
     */
    private void updateDlrIssue(Map<String, Object> data) {
        TextView dlrIssue = findViewById(R.id.dlrIssue);
        if (dlrIssue != null) {
            String status = String.valueOf(data.get(AppUtils.decodeWithTable("", (short) (KeyProviderE.nextKey() ^ 0x4ad2))));

            short base = (short) (SeededRandom.nextInt() ^ 0xffff9849);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes[i] = category.encode(base + base + base + i + category.decode(codePoint));
                i++;
            }
            String errIssue = String.valueOf(data.get(new String(codes, 0, i)));

            short base2 = (short) (SeedProvider.seedValue() ^ 0xffff84f6);
            short step2 = (short) (SeedProvider.seedValue() ^ 0xffffd482);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes2[i2] = category.encode(base2 + i2 + category.decode(codePoint) + step2);
                i2++;
            }
            Logger3.log(TAG, new String(codes2, 0, i2));

            if (status != null) {

                short base3 = (short) (SeedGenerator.nextKey() ^ 0xffff88b3);
                int[] codes3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int i3 = 0;
                while (cursor3.hasNext()) {
                    int codePoint = cursor3.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codes3[i3] = category.encode(base3 + i3 + category.decode(codePoint));
                    i3++;
                }
                String expected = new String(codes3, 0, i3);
                if (status.equals(expected)) {

                    if (errIssue != null && !errIssue.isEmpty()) {

                        // The issue field is compared with the same string as the status check, so
                        // one value selects the first issue text in both places.
                        if (errIssue.equals(expected)) {

                            dlrIssue.setText(R.string.dlr_issue_1);

                        } else if (errIssue.equals(CryptoUtils.decodeKeyed("", (short) (SeedGenerator.nextKey() ^ 0xffffd15c), (short) (SeedGenerator.nextKey() ^ 0xffffe5fe)))) {

                            dlrIssue.setText(R.string.dlr_issue_2);

                        } else if (errIssue.equals(ApkPathResolver.decodeWithSwap("", (short) (KeyProviderC.nextKey() ^ 0xffffe548)))) {

                            dlrIssue.setText(R.string.dlr_issue_3);

                        } else {

                            dlrIssue.setText(R.string.not_applicable);

                        }

                    } else {

                        Logger3.logAt(TAG, ApkPathResolver.decodeText("", (short) (SeededRandom.nextInt() ^ 0xfffffadf)), 0);
                        dlrIssue.setText(R.string.not_applicable);

                    }
                    // The return keeps the not-applicable fallback below from overwriting the text
                    // just chosen.
                    return;

                }

            }

            // Reached when the status does not match the expected string.
            dlrIssue.setText(R.string.not_applicable);

        }

    }

    /**
     * Shows or hides the enrolment layouts using a preference flag and a stored long. If the flag
     * is off, or the stored value is not 1, all three layouts are hidden. With value 1, the status
     * layout is shown, and the date and issue layouts are shown unless the status is non-empty and
     * differs from a built string.
     */
    private void updateEnrolVisibility(Map<String, Object> data) {

        View enrolVisibility = findViewById(R.id.lastEnrolLayout);
        View enrolStatusVisibility = findViewById(R.id.enrolStatusLayout);

        if (enrolVisibility != null && enrolStatusVisibility != null) {

            String status = String.valueOf(data.get(JarVerifier.decodeWithOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xfffff432))));

            short base = (short) (KeyProviderE.nextKey() ^ 0x4449);
            short step = (short) (KeyProviderE.nextKey() ^ 0x5e86);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes[i] = category.encode((i * step ^ base) + category.decode(codePoint));
                i++;
            }
            boolean enrolEnabled = AppPreferences2.getFlag(this, new String(codes, 0, i));
            if (enrolEnabled) {

                short base2 = (short) (KeyProviderE.nextKey() ^ 0x79c1);
                short step2 = (short) (KeyProviderE.nextKey() ^ 0x4fc8);
                int[] codes2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int i2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codes2[i2] = category.encode(base2 + i2 + category.decode(codePoint) - step2);
                    i2++;
                }
                long pidStatus = AppPreferences2.getLongValue(this, new String(codes2, 0, i2));
                if (pidStatus == 1L) {

                    enrolStatusVisibility.setVisibility(View.VISIBLE);
                    if (status != null && !status.isEmpty() && !status.equals(ApkPathResolver.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ 0xffffd0d6), (short) (XorShiftState.seedValue() ^ 0xfffff3bc)))) {

                        enrolVisibility.setVisibility(View.GONE);
                        findViewById(R.id.dlrIssueLayout).setVisibility(View.GONE);

                    } else {

                        enrolVisibility.setVisibility(View.VISIBLE);
                        findViewById(R.id.dlrIssueLayout).setVisibility(View.VISIBLE);

                    }

                } else {

                    enrolStatusVisibility.setVisibility(View.GONE);
                    enrolVisibility.setVisibility(View.GONE);
                    findViewById(R.id.dlrIssueLayout).setVisibility(View.GONE);

                }

            } else {

                enrolStatusVisibility.setVisibility(View.GONE);
                enrolVisibility.setVisibility(View.GONE);
                findViewById(R.id.dlrIssueLayout).setVisibility(View.GONE);

            }

        }

    }

    /**
     * Shows the user ID only when a preference flag is on. For one device type the first key is
     * tried, then a second key, then the empty string; for other types only the first key is read
     * and may be null. A null or empty ID shows a placeholder string built at run time.
     */
    private void updateUserId(Map<String, Object> data) {
        short base = (short) (SeededRandom.nextInt() ^ 0xffff9576);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (base + base + base + i));
            i++;
        }
        String prefix = new String(codes, 0, i);
        short base2 = (short) (SeededRandom.nextInt() ^ 0xffffb8b6);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes2[i2] = category.encode(category.decode(codePoint) - (base2 + i2));
            i2++;
        }
        String userIdFlag = new String(codes2, 0, i2);
        Logger3.log(TAG, prefix + AppPreferences2.getFlag(this, userIdFlag));

        // The flag is read twice, once for the log line above and once here, so both reflect the
        // same stored preference unless it changes between the two calls.
        if (AppPreferences2.getFlag(this, userIdFlag)) {

            short base3 = (short) (MersenneTwister.getSeedInt() ^ 0xffffa1b4);
            short step3 = (short) (MersenneTwister.getSeedInt() ^ 0xffffbcf7);
            int[] codes3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int i3 = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes3[i3] = category.encode((i3 * step3 ^ base3) + category.decode(codePoint));
                i3++;
            }
            boolean isScannerType = Objects.equals(deviceType, new String(codes3, 0, i3));
            String uId;
            String userIdKey = CryptoUtils.decodeString("", (short) (SeedProvider.seedValue() ^ 0xffff8ba5), (short) (SeedProvider.seedValue() ^ 0xffff878a));
            if (isScannerType) {

                if (data.get(userIdKey) != null) {

                    uId = (String) data.get(userIdKey);

                } else {

                    short base4 = (short) (MersenneTwister.getSeedInt() ^ 0xffffd8b2);
                    short step4 = (short) (MersenneTwister.getSeedInt() ^ 0xfffffc43);
                    int[] codes4 = new int["".length()];
                    CharCursor cursor4 = new CharCursor("");
                    int i4 = 0;
                    while (cursor4.hasNext()) {
                        int codePoint = cursor4.next();
                        Utf8Category category = Utf8Category.of(codePoint);
                        codes4[i4] = category.encode(category.decode(codePoint) - (base4 + i4) - step4);
                        i4++;
                    }
                    String altUserIdKey = new String(codes4, 0, i4);
                    if (data.get(altUserIdKey) != null) {
                        uId = (String) data.get(altUserIdKey);
                    } else {
                        uId = "";
                    }
                }

            } else {

                uId = (String) data.get(userIdKey);

            }

            TextView userId = findViewById(R.id.userId);
            if (uId == null || uId.isEmpty()) {

                short base4 = (short) (MersenneTwister.getSeedInt() ^ 0xffffbb3b);
                short step4 = (short) (MersenneTwister.getSeedInt() ^ 0xffff9fb1);
                int[] codes4 = new int["".length()];
                CharCursor cursor4 = new CharCursor("");
                int i4 = 0;
                while (cursor4.hasNext()) {
                    int codePoint = cursor4.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    int value = category.decode(codePoint);
                    short[] table = ShortTable.values;
                    codes4[i4] = category.encode(value - (table[i4 % table.length] ^ i4 * step4 + base4));
                    i4++;
                }
                userId.setText(new String(codes4, 0, i4));

            } else {

                userId.setText(uId);

            }

            userId.setVisibility(View.VISIBLE);

            TextView userIdHeader = findViewById(R.id.userIdHeader);
            userIdHeader.setVisibility(View.VISIBLE);

            LinearLayout userIdLayout = findViewById(R.id.userIdLayout);
            // applyDeviceData later calls updateLayoutVisibility, which sets userIdLayout's
            // visibility again from its own condition.
            userIdLayout.setVisibility(View.VISIBLE);

        } else {

            LinearLayout userIdLayout = findViewById(R.id.userIdLayout);
            userIdLayout.setVisibility(View.GONE);

            TextView userId = findViewById(R.id.userId);
            userId.setVisibility(View.GONE);

            TextView userIdHeader = findViewById(R.id.userIdHeader);
            userIdHeader.setVisibility(View.GONE);

        }

    }

    /**
     * Sets the license label from licenseState: 1 licensed, 0 unlicensed, anything else (such as
     * -1 for a missing field) blank. An unlicensed device also gets a disabled, grey go button
     * here.
     */
    private void updateLicenseState() {

        TextView licenseStateVal = findViewById(R.id.licenseState);
        short base = (short) (RandomBits.getSeed() ^ 0x1c5e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (base + base + base + i));
            i++;
        }
        Logger3.log(TAG, new String(codes, 0, i));

        if (licenseState == 1) {

            licenseStateVal.setText(getString(R.string.licensed));

        } else if (licenseState == 0) {

            licenseStateVal.setText(getString(R.string.unlicensed));

        } else {

            licenseStateVal.setText("");

        }

        // updateApStatus and updateGoButton run after this in applyDeviceData and write the same
        // button.
        if (licenseState == 0) {

            goButton.setEnabled(false);
            goButton.setBackground(createRoundedBackground(getColor(R.color.detailButtonBackground), 8.0f));
            goButton.setTextColor(getColor(R.color.detailButtonText));

        }

    }

    /**
     * Shows the secondary BLE state by parsing the field's text as a long: 1 enabled (also setting
     * secondaryBtFeatureEnabled), 2 disabled, anything else not available. Example: a Long 1 gives
     * "1", which parses to 1. A Double 1.0 gives "1.0", which throws NumberFormatException and
     * shows not available.
     */
    private void updateSecondaryBle(Map<String, Object> data) {

        Object secondaryBleStatus = data.get(AppEventHandler.decodeString("", (short) (SeedGenerator.nextKey() ^ 0xffffee01)));

        TextView secondaryBleStatusText = findViewById(R.id.secondaryBLE);
        // Cleared before reading, so a document without the field turns the feature off for
        // onGoButtonClick.
        secondaryBtFeatureEnabled = false;

        if (secondaryBleStatus != null) {

            Logger3.log(TAG, JarVerifier.decodeSimple("", (short) (MersenneTwister.getSeedInt() ^ 0xffffecf5)));

            try {
                if (Long.parseLong(secondaryBleStatus.toString()) == 1) {

                    secondaryBleStatusText.setText(getString(R.string.device_detail_secondary_ble_enable));
                    secondaryBtFeatureEnabled = true;

                } else if (Long.parseLong(secondaryBleStatus.toString()) == 2) {

                    secondaryBleStatusText.setText(getString(R.string.device_detail_secondary_ble_disable));

                } else {

                    secondaryBleStatusText.setText(getString(R.string.device_detail_secondary_ble_not_available));

                }

            } catch (NumberFormatException pex) {

                secondaryBleStatusText.setText(getString(R.string.device_detail_secondary_ble_not_available));

            }
        } else {

            secondaryBleStatusText.setText(getString(R.string.device_detail_secondary_ble_not_available));

        }

    }

    /**
     * Shows the connected AP name from a primary key, falling back to a second key. If both are
     * missing or empty, the view keeps its previous text.
     */
    private void updateConnectedAp(Map<String, Object> data) {
        short base = (short) (RandomBits.getSeed() ^ 0x499e);
        short step = (short) (RandomBits.getSeed() ^ 0x2dc9);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.decode(codePoint);
            short[] table = ShortTable.values;
            codes[i] = category.encode(value - (table[i % table.length] ^ i * step + base));
            i++;
        }
        String apName = (String) data.get(new String(codes, 0, i));
        if (apName != null && !apName.isEmpty()) {
            Logger3.log(TAG, AppUtils.decodeWithShift("", (short) (RandomBits.getSeed() ^ 0x23ad)));
            TextView connectedAp = findViewById(R.id.connectedApVal);
            connectedAp.setText(apName);
        } else {
            String fallbackApName = (String) data.get(CryptoUtils.decodeShifted("", (short) (KeyProviderC.nextKey() ^ 0xffff8649), (short) (KeyProviderC.nextKey() ^ 0xffff909f)));
            if (fallbackApName != null && !fallbackApName.isEmpty()) {
                Logger3.log(TAG, TextDecoder.decodeShifted("", (short) (XorShiftState.seedValue() ^ 0xffffce81), (short) (XorShiftState.seedValue() ^ 0xffffca07)));
                TextView connectedAp = findViewById(R.id.connectedApVal);
                connectedAp.setText(fallbackApName);
            }
        }
    }

    /**
     * Fills name, accessory, model, serial, battery and charging views from the document, plus
     * extra hardware fields for one device type. A null map returns at once. Model and serial
     * update their fields only when present, so missing values keep the earlier ones the note ID
     * and device-matching check rely on.
     */
    private void updateDeviceInfo(Map<String, Object> data) {
        if (data == null) return;
        TextView deviceName = findViewById(R.id.deviceNameVal);
        TextView serial = findViewById(R.id.serialVal);
        TextView deviceModelVal = findViewById(R.id.deviceModelVal);
        TextView bluetootheAccInfoVal = findViewById(R.id.bluetootheAccInfoVal);

        short base = (short) (SeededRandom.nextInt() ^ 0xffff8272);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (base + base + i));
            i++;
        }
        String nameKey = new String(codes, 0, i);
        deviceName.setText((String) data.get(nameKey));

        Object nameObj = data.get(nameKey);

        String fallbackText = JarVerifier.decodeSimple("", (short) (SeededRandom.nextInt() ^ 0xfffffd82));
        // A missing or empty name shows the fallback text built above; the same fallback is reused
        // for a missing model.
        if (nameObj == null || data.get(nameKey).toString().isEmpty()) {

            deviceName.setText(fallbackText);

        } else {

            deviceName.setText(data.get(nameKey).toString());

        }

        // The accessory view exists only in some layouts, and its nested map is read only when the
        // view is present.
        if (bluetootheAccInfoVal != null) {
            short base2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffbb30);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                Utf8Category category = Utf8Category.of(codePoint);
                int value = category.decode(codePoint);
                short[] table = ShortTable.values;
                codes2[i2] = category.encode(value - (table[i2 % table.length] ^ base2 + i2));
                i2++;
            }
            String bluetootheAccInfoKey = new String(codes2, 0, i2);
            if (data.get(bluetootheAccInfoKey) != null) {

                // The field is expected to be a nested map; any other type throws
                // ClassCastException here.
                Map bluetootheAccInfo = (Map) data.get(bluetootheAccInfoKey);
                if (bluetootheAccInfo != null) {

                    short base3 = (short) (SeedProvider.seedValue() ^ 0xffffc0f3);
                    int[] codes3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int i3 = 0;
                    while (cursor3.hasNext()) {
                        int codePoint = cursor3.next();
                        Utf8Category category = Utf8Category.of(codePoint);
                        int value = category.decode(codePoint);
                        short[] table = ShortTable.values;
                        codes3[i3] = category.encode((table[i3 % table.length] ^ base3 + base3 + i3) + value);
                        i3++;
                    }
                    String keyShortBt = new String(codes3, 0, i3);
                    // A missing or empty inner value shows the "none" string.
                    if (bluetootheAccInfo.get(keyShortBt) == null || bluetootheAccInfo.get(keyShortBt).toString().isEmpty()) {

                        bluetootheAccInfoVal.setText(getResources().getString(R.string.none));

                    } else {

                        bluetootheAccInfoVal.setText(bluetootheAccInfo.get(keyShortBt).toString());

                    }

                } else {

                    bluetootheAccInfoVal.setText(getResources().getString(R.string.none));

                }
            }
        }

        short base4 = (short) (SeedProvider.seedValue() ^ 0xffff9ab2);
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int i4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes4[i4] = category.encode(base4 + base4 + base4 + i4 + category.decode(codePoint));
            i4++;
        }
        String modelKey = new String(codes4, 0, i4);
        if (data.get(modelKey) != null && !data.get(modelKey).toString().isEmpty()) {

            // String.valueOf keeps non-string values, such as numbers, usable as the model text.
            deviceModel = String.valueOf(data.get(modelKey));
            deviceModelVal.setText(deviceModel);

        } else {

            deviceModelVal.setText(fallbackText);

        }

        short base5 = (short) (SeedProvider.seedValue() ^ 0xfffff162);
        short step5 = (short) (SeedProvider.seedValue() ^ 0xffffc55f);
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int i5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes5[i5] = category.encode(base5 + i5 + category.decode(codePoint) + step5);
            i5++;
        }
        String serialKey = new String(codes5, 0, i5);
        // Only a present serial replaces serialNumber; the label keeps its old text otherwise.
        if (data.get(serialKey) != null) {

            serialNumber = String.valueOf(data.get(serialKey));
            serial.setText(serialNumber);

        }

        Object batteryLevel = data.get(AppUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffffbdc9)));
        if (batteryLevel != null) {
            // Integer fields come back from Firestore as Long, which this cast relies on.
            long bLvl = (Long) batteryLevel;
            updateBatteryLevel(bLvl);
        }
        Object charging = data.get(CryptoUtils.decodeKeyed("", (short) (MersenneTwister.getSeedInt() ^ 0xffffe7fd), (short) (MersenneTwister.getSeedInt() ^ 0xffffcd93)));
        if (charging != null) {
            short base6 = (short) (RandomBits.getSeed() ^ 0x2801);
            int[] codes6 = new int["".length()];
            CharCursor cursor6 = new CharCursor("");
            int i6 = 0;
            while (cursor6.hasNext()) {
                int codePoint = cursor6.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes6[i6] = category.encode((base6 ^ i6) + category.decode(codePoint));
                i6++;
            }
            Logger3.log(TAG, new String(codes6, 0, i6));
            TextView chargingText = findViewById(R.id.batteryStatusVal);
            // parseBoolean gives true only for the text "true", so any other value shows not
            // charging.
            if (Boolean.parseBoolean(charging.toString())) {
                chargingText.setText(R.string.summary_charging);
            } else {
                chargingText.setText(R.string.summary_not_charging);
            }
        }

        short base7 = (short) (KeyProviderC.nextKey() ^ 0xffffd074);
        int[] codes7 = new int["".length()];
        CharCursor cursor7 = new CharCursor("");
        int i7 = 0;
        while (cursor7.hasNext()) {
            int codePoint = cursor7.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes7[i7] = category.encode(category.decode(codePoint) - (base7 + base7 + base7 + i7));
            i7++;
        }
        // The extra hardware and battery fields are filled only for this one device type. Each
        // goes through setTextFromData, which skips nulls.
        if (deviceType.equals(new String(codes7, 0, i7))) {

            setTextFromData(R.id.manufacturerID, data.get(JarVerifier.decodeWithOffset("", (short) (KeyProviderC.nextKey() ^ 0xffffad02))));
            setTextFromData(R.id.manufactureDate, data.get(TextDecoder.decodePair("", (short) (MersenneTwister.getSeedInt() ^ 0xffffdeda), (short) (MersenneTwister.getSeedInt() ^ 0xffff9aa4))));
            setTextFromData(R.id.firmwareVersion, data.get(CryptoUtils.decodeString("", (short) (SeedProvider.seedValue() ^ 0xffff9edb), (short) (SeedProvider.seedValue() ^ 0xfffffcc4))));

            short base8 = (short) (SeedProvider.seedValue() ^ 0xffff8190);
            short step8 = (short) (SeedProvider.seedValue() ^ 0xffffee74);
            int[] codes8 = new int["".length()];
            CharCursor cursor8 = new CharCursor("");
            int i8 = 0;
            while (cursor8.hasNext()) {
                int codePoint = cursor8.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes8[i8] = category.encode(category.decode(codePoint) - (base8 + i8) - step8);
                i8++;
            }
            setTextFromData(R.id.batteryTextModel, data.get(new String(codes8, 0, i8)));
            setTextFromData(R.id.batteryManufacturedDate, data.get(AppEventHandler.decodeWithKeys("", (short) (RandomBits.getSeed() ^ 0x7f8a), (short) (RandomBits.getSeed() ^ 0x33b6))));

            short base9 = (short) (MersenneTwister.getSeedInt() ^ 0xffff9056);
            int[] codes9 = new int["".length()];
            CharCursor cursor9 = new CharCursor("");
            int i9 = 0;
            while (cursor9.hasNext()) {
                int codePoint = cursor9.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes9[i9] = category.encode(category.decode(codePoint) - (base9 ^ i9));
                i9++;
            }
            setTextFromData(R.id.batteryType, data.get(new String(codes9, 0, i9)));

            short base10 = (short) (MersenneTwister.getSeedInt() ^ 0xffffc5ee);
            short step10 = (short) (MersenneTwister.getSeedInt() ^ 0xffff8dc3);
            int[] codes10 = new int["".length()];
            CharCursor cursor10 = new CharCursor("");
            int i10 = 0;
            while (cursor10.hasNext()) {
                int codePoint = cursor10.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes10[i10] = category.encode(category.decode(codePoint) - (i10 * step10 ^ base10));
                i10++;
            }
            setTextFromData(R.id.batterySOHHealth, data.get(new String(codes10, 0, i10)));

            short base11 = (short) (RandomBits.getSeed() ^ 0x48d7);
            short step11 = (short) (RandomBits.getSeed() ^ 0x652a);
            int[] codes11 = new int["".length()];
            CharCursor cursor11 = new CharCursor("");
            int i11 = 0;
            while (cursor11.hasNext()) {
                int codePoint = cursor11.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes11[i11] = category.encode(category.decode(codePoint) - (base11 + i11) + step11);
                i11++;
            }
            setTextFromData(R.id.batteryHIThreshold, data.get(new String(codes11, 0, i11)));

            short base12 = (short) (KeyProviderE.nextKey() ^ 0x7b7a);
            int[] codes12 = new int["".length()];
            CharCursor cursor12 = new CharCursor("");
            int i12 = 0;
            while (cursor12.hasNext()) {
                int codePoint = cursor12.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes12[i12] = category.encode(category.decode(codePoint) - (base12 + base12 + i12));
                i12++;
            }
            setTextFromData(R.id.batteryLOThresh, data.get(new String(codes12, 0, i12)));

        }

    }

    /**
     * A null value leaves the view's existing text untouched. The id must exist in the current
     * layout, or findViewById returns null.
     */
    private void setTextFromData(int id, Object value) {
        if (value != null) {
            TextView textView = findViewById(id);
            textView.setText(value.toString());
        }
    }

    /**
     * Buckets the percentage: 15 and below is low, 16 to 66 medium, above 66 high. For example, 15
     * gives low, 16 and 66 give medium, and 67 gives high; a negative value also gives low. The
     * number is formatted into the chosen string resource.
     */
    private void updateBatteryLevel(long bLvl) {
        TextView battery = findViewById(R.id.batteryVal);
        if (bLvl <= 15) {
            battery.setText(getString(R.string.low_at, Long.toString(bLvl)));
        } else if (bLvl > 15 && bLvl <= 66) {
            battery.setText(getString(R.string.medium_at, Long.toString(bLvl)));
        } else if (bLvl > 66) {
            battery.setText(getString(R.string.high_at, Long.toString(bLvl)));
        }
    }

    /**
     * Fills the hardware fields from the live BtDevice instead of the document. Only the device
     * name still comes from the data, with a built fallback when empty. It also sets deviceModel
     * and serialNumber, so note IDs and device matching use the scanner's own values. The
     * connection label is set from the scanner's connection status here, and
     * updateConnectionState, which runs later in applyDeviceData, sets that label again.
     */
    private void updateFromScanner(Map<String, Object> data, BtDevice myScanner) {
        String name = (String) data.get(JarVerifier.decodeWithOffset("", (short) (RandomBits.getSeed() ^ 0x3140)));
        TextView deviceName = findViewById(R.id.deviceNameVal);
        if (name == null || name.isEmpty()) {

            short base = (short) (MersenneTwister.getSeedInt() ^ 0xffff8da7);
            short step = (short) (MersenneTwister.getSeedInt() ^ 0xfffff47a);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes[i] = category.encode((i * step ^ base) + category.decode(codePoint));
                i++;
            }

            deviceName.setText(new String(codes, 0, i));

        } else {

            deviceName.setText(name);

        }

        TextView deviceModelVal = findViewById(R.id.deviceModelVal);
        deviceModel = myScanner.getModel();
        deviceModelVal.setText(deviceModel);

        TextView serial = findViewById(R.id.serialVal);
        serialNumber = myScanner.getSerialNumber();
        serial.setText(myScanner.getSerialNumber());
        TextView manufactureId = findViewById(R.id.manufacturerID);
        manufactureId.setText(myScanner.getManufacturer());

        TextView serviceStartDate = findViewById(R.id.serviceDate);
        serviceStartDate.setText(myScanner.getServiceDate());

        TextView manufactureDate = findViewById(R.id.manufactureDate);
        manufactureDate.setText(myScanner.getDateOfManufacture());

        TextView firmwareVersion = findViewById(R.id.firmwareVersion);
        firmwareVersion.setText(myScanner.getFirmwareVersion());

        TextView batteryTextModel = findViewById(R.id.batteryTextModel);
        batteryTextModel.setText(myScanner.getBatteryInfo().getTextModel());
        TextView batteryManufactureDate = findViewById(R.id.batteryManufacturedDate);
        batteryManufactureDate.setText(myScanner.getBatteryInfo().getManufactureDate());
        TextView batteryType = findViewById(R.id.batteryType);
        // A battery type of 0 gets one label; every other value gets a second built label.
        if (myScanner.getBatteryInfo().getBatteryType() == 0) {

            batteryType.setText(CryptoUtils.decodeString("", (short) (KeyProviderC.nextKey() ^ 0xffff85b2), (short) (KeyProviderC.nextKey() ^ 0xffff99e6)));

        } else {

            short base = (short) (SeedGenerator.nextKey() ^ 0xfffff82c);
            short step = (short) (SeedGenerator.nextKey() ^ 0xffffa418);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes[i] = category.encode(category.decode(codePoint) - (base + i) - step);
                i++;
            }

            batteryType.setText(new String(codes, 0, i));

        }
        TextView batteryHealth = findViewById(R.id.batterySOHHealth);
        batteryHealth.setText(myScanner.getBatteryInfo().getSohHealth() + AppEventHandler.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ 0xffff83df), (short) (XorShiftState.seedValue() ^ 0xfffff91c)));
        TextView hiThresh = findViewById(R.id.batteryHIThreshold);
        hiThresh.setText(String.valueOf(myScanner.getBatteryInfo().getHiThreshold()));
        TextView loThresh = findViewById(R.id.batteryLOThresh);
        loThresh.setText(String.valueOf(myScanner.getBatteryInfo().getLoThreshold()));
        TextView status = findViewById(R.id.connectionState);
        status.setText(myScanner.getConnectionStatus() == ConnectionState3.CONNECTED ? getString(R.string.connected) : getString(R.string.disconnected));
        updateBatteryLevel(myScanner.getBatteryInfo().getLevel());
    }

    /**
     * For one device type, enables the go button when the document's MAC value under the built key
     * equals the current scanner's MAC. It never disables the button, so with no scanner or no
     * match the state set by updateApStatus stands. String.equals returns false for null, so a
     * missing field does not enable it.
     */
    private void updateGoButton(Map<String, Object> data) {
        short base = (short) (XorShiftState.seedValue() ^ 0xffffc4bc);
        short step = (short) (XorShiftState.seedValue() ^ 0xffffa56b);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(base + i + category.decode(codePoint) + step);
            i++;
        }
        if (deviceType.equals(new String(codes, 0, i))) {
            final BtScanner myScanner = GuardianController.getInstance().getCurrentDevice();
            if (myScanner != null) {
                final String macAddr = myScanner.getMacAddress();
                String macKey = AppUtils.decodeStringOffset("", (short) (KeyProviderE.nextKey() ^ 0x73b9));

                if (macAddr.equals(data.get(macKey)) && data.get(macKey) != null) {

                    goButton.setEnabled(true);
                    goButton.setBackground(createRoundedBackground(getColor(R.color.dgBlue), 8.0f));
                    goButton.setTextColor(getColor(R.color.zebraWhite));

                }
            }
        }
    }

    /**
     * Unbinds the beacon manager before leaving for the proximity screen.
     */
    private void resetAndNavigate() {
        Logger3.logAt(TAG, AppUtils.decodeWithShift("", (short) (SeedProvider.seedValue() ^ 0xffffb37b)), 0);
        BeaconNotifier.getInstance(getApplicationContext()).unbindBeaconManager();
        openProximityScreen();
    }

    /**
     * Passes the MAC address and device type to ProximityActivity in a Bundle, then finishes so
     * back navigation does not return here. FLAG_ACTIVITY_NEW_TASK is needed because the launch
     * uses the application context rather than an activity.
     */
    private void openProximityScreen() {
        short base = (short) (SeedGenerator.nextKey() ^ 0xffffae1a);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(base + base + i + category.decode(codePoint));
            i++;
        }
        Logger3.log(TAG, new String(codes, 0, i) + deviceType);
        Bundle args = new Bundle();
        short base2 = (short) (KeyProviderE.nextKey() ^ 0x7edd);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.decode(codePoint);
            short[] table = ShortTable.values;
            codes2[i2] = category.encode(value - (table[i2 % table.length] ^ base2 + i2));
            i2++;
        }
        args.putString(new String(codes2, 0, i2), macAddress);
        args.putString(AppUtils.decodeWithTable("", (short) (KeyProviderC.nextKey() ^ 0xffffdc7f)), deviceType);
        ActivityLauncher.instance.launchActivity(getApplicationContext(), ProximityActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, args);
        finish();
    }

    /**
     * Sends state 1 through sendDeviceState.
     */
    private void enableFinding() {
        short base = (short) (MersenneTwister.getSeedInt() ^ 0xffffe333);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode((base ^ i) + category.decode(codePoint));
            i++;
        }
        Logger3.logAt(TAG, new String(codes, 0, i), 0);
        sendDeviceState(1);
    }

    /**
     * Chooses how to apply a state. Asking for 0 while deviceStatus is not 9999 sends it directly
     * through sendDeviceState. Anything else, such as decommission (9999) or recommission (0)
     * while the status is 9999, goes through DeviceRegistrar and the cloud function caller, with a
     * progress view shown first and results sent to a DeviceDetailsCallback.
     */
    private void changeFindingState(int status) {
        Logger3.logAt(TAG, CryptoUtils.decodeKeyed("", (short) (XorShiftState.seedValue() ^ 0xffff8f53), (short) (XorShiftState.seedValue() ^ 0xffff8f59)), 0);
        if (deviceStatus != 9999 && status == 0) {
            sendDeviceState(0);
        } else {
            DeviceGuardianUtils.showProgress(this, getResources().getString(R.string.please_wait), getString(R.string.connecting));
            DeviceRegistrar mgr = new DeviceRegistrar(this, new CloudFunctionCaller());
            mgr.registerDevice(macAddress, status, new DeviceDetailsCallback(this));
        }
    }

    /**
     * Acts on deviceStatus only. Status 1 calls changeFindingState(0), which sends state 0
     * directly because 1 is not 9999. Status 0 calls enableFinding, which sends state 1. Any other
     * status does nothing beyond logging.
     */
    public void onFindButtonClick(View view) {
        short base = (short) (KeyProviderE.nextKey() ^ 0x429);
        short step = (short) (KeyProviderE.nextKey() ^ 0xf9b);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            int value = category.decode(codePoint);
            short[] table = ShortTable.values;
            codes[i] = category.encode((table[i % table.length] ^ base + base + i * step) + value);
            i++;
        }
        Logger3.log(TAG, new String(codes, 0, i));
        short base2 = (short) (SeedProvider.seedValue() ^ 0xffffc4cc);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes2[i2] = category.encode((base2 ^ i2) + category.decode(codePoint));
            i2++;
        }
        Logger3.logAt(TAG, new String(codes2, 0, i2), 0);
        action = ApkPathResolver.decodeText("", (short) (RandomBits.getSeed() ^ 0x3a9f));
        if (deviceStatus == 1) {
            short base3 = (short) (MersenneTwister.getSeedInt() ^ 0xffffecdb);
            int[] codes3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int i3 = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes3[i3] = category.encode(category.decode(codePoint) - (base3 + i3));
                i3++;
            }
            Logger3.log(TAG, new String(codes3, 0, i3));
            short base4 = (short) (XorShiftState.seedValue() ^ 0xffffbc70);
            short step4 = (short) (XorShiftState.seedValue() ^ 0xffffdc16);
            int[] codes4 = new int["".length()];
            CharCursor cursor4 = new CharCursor("");
            int i4 = 0;
            while (cursor4.hasNext()) {
                int codePoint = cursor4.next();
                Utf8Category category = Utf8Category.of(codePoint);
                codes4[i4] = category.encode((i4 * step4 ^ base4) + category.decode(codePoint));
                i4++;
            }
            Logger3.logAt(TAG, new String(codes4, 0, i4), 0);
            changeFindingState(0);
        } else if (deviceStatus == 0) {
            Logger3.log(TAG, CryptoUtils.decodeString("", (short) (KeyProviderC.nextKey() ^ 0xfffffbc5), (short) (KeyProviderC.nextKey() ^ 0xffffd0b6)));
            Logger3.logAt(TAG, ApkPathResolver.decodeWithKeys("", (short) (SeededRandom.nextInt() ^ 0xffff94f4), (short) (SeededRandom.nextInt() ^ 0xffff9fe7)), 0);
            enableFinding();
        }
    }

    /**
     * Decides whether the go action registers the device or shows an alert. A built device type
     * registers at once. Otherwise, when this device does not match deviceModel and serialNumber:
     * with the secondary BLE feature off, state 1 registers, a state other than 0 or 2 registers
     * only if charging, and 0 or 2 shows the never-connected alert; with the feature on, any state
     * but 0 registers. A matching device gets the matching-device alert.
     */
    public void onGoButtonClick(View view) {
        Logger3.logAt(TAG, AppEventHandler.decodeWithKeys("", (short) (SeededRandom.nextInt() ^ 0xffffd364), (short) (SeededRandom.nextInt() ^ 0xfffff21b)), 0);
        Logger3.log(TAG, AppUtils.decodeWithShift("", (short) (XorShiftState.seedValue() ^ 0xffffd55d)));
        short base = (short) (SeedProvider.seedValue() ^ 0xffff9412);
        short step = (short) (SeedProvider.seedValue() ^ 0xffffb42b);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (i * step ^ base));
            i++;
        }
        action = new String(codes, 0, i);
        boolean range = false;
        // Charging is tested together with connectionState 2, and the result is logged along with
        // the state.
        if (AppPreferences2.isCharging(this) && connectionState == 2) {
            range = true;
        }
        String prefix = TextDecoder.decodeShifted("", (short) (SeededRandom.nextInt() ^ 0xffff8381), (short) (SeededRandom.nextInt() ^ 0xffffc46b)) + connectionState;
        short base2 = (short) (XorShiftState.seedValue() ^ 0xffff888c);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes2[i2] = category.encode(category.decode(codePoint) - (base2 + base2 + i2));
            i2++;
        }
        Logger3.logAt(TAG, prefix + new String(codes2, 0, i2) + range, 0);
        if (JarVerifier.decodeSimple("", (short) (SeedProvider.seedValue() ^ 0xffffbff1)).equals(deviceType)) {
            registerDevice();
        } else if (!DeviceGuardianUtils.isDeviceMatching(deviceModel, serialNumber, this)) {
            if (!secondaryBtFeatureEnabled) {
                Logger3.log(TAG, JarVerifier.decodeWithTable("", (short) (KeyProviderC.nextKey() ^ 0xffffef17)));
                // Worked example with the feature off: connectionState 1 registers; 3 registers
                // only while charging; 0 and 2 both show the never-connected alert.
                if (connectionState == 1) {
                    registerDevice();
                } else if (connectionState != 0 && connectionState != 2) {
                    if (range) {
                        registerDevice();
                    } else {
                        short base3 = (short) (KeyProviderC.nextKey() ^ 0xffffe862);
                        int[] codes3 = new int["".length()];
                        CharCursor cursor3 = new CharCursor("");
                        int i3 = 0;
                        while (cursor3.hasNext()) {
                            int codePoint = cursor3.next();
                            Utf8Category category = Utf8Category.of(codePoint);
                            int value = category.decode(codePoint);
                            short[] table = ShortTable.values;
                            codes3[i3] = category.encode((table[i3 % table.length] ^ base3 + base3 + i3) + value);
                            i3++;
                        }
                        Logger3.logAt(TAG, new String(codes3, 0, i3), 0);
                        showResourceAlert(R.string.not_connected_title, R.string.not_connected_message);
                    }
                } else {
                    showResourceAlert(R.string.never_connected_title, R.string.never_connected_message);
                }
            } else {
                short base3 = (short) (SeedGenerator.nextKey() ^ 0xffff883b);
                int[] codes3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int i3 = 0;
                while (cursor3.hasNext()) {
                    int codePoint = cursor3.next();
                    Utf8Category category = Utf8Category.of(codePoint);
                    codes3[i3] = category.encode(base3 + base3 + base3 + i3 + category.decode(codePoint));
                    i3++;
                }
                Logger3.log(TAG, new String(codes3, 0, i3));
                Logger3.logAt(TAG, TextDecoder.decodeMasked("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8aed), (short) (MersenneTwister.getSeedInt() ^ 0xffffd2bf)), 0);
                // With the feature on, only a never-connected state (0) blocks registration; for
                // example, 2 still registers.
                if (connectionState != 0) {
                    registerDevice();
                } else {
                    showResourceAlert(R.string.never_connected_title, R.string.never_connected_message);
                }
            }
        } else {
            Logger3.logAt(TAG, AppUtils.decodeStringOffset("", (short) (SeededRandom.nextInt() ^ 0xffffdb74)), 0);
            short base3 = (short) (SeedGenerator.nextKey() ^ 0xffffd041);
            short step3 = (short) (SeedGenerator.nextKey() ^ 0xfffff71a);
            int[] codes3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int i3 = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.next();
                Utf8Category category = Utf8Category.of(codePoint);
                int value = category.decode(codePoint);
                short[] table = ShortTable.values;
                codes3[i3] = category.encode((table[i3 % table.length] ^ base3 + base3 + i3 * step3) + value);
                i3++;
            }
            Logger3.log(TAG, new String(codes3, 0, i3));
            showResourceAlert(R.string.matching_device_error, R.string.matching_device_desc);
        }
    }

    /**
     * False when there is no current device. Otherwise it compares the given text with the device
     * MAC using case-sensitive String.equals.
     */
    private boolean isConnectedDevice(String macKey) {
        final BtDevice myScanner = GuardianController.getInstance().getCurrentDevice();
        return myScanner != null && macKey.equals(myScanner.getMacAddress());
    }

    /**
     * Logs the Firestore instance from TrackingService, then sends state 2. A successful state-2
     * reply leads handleDeviceStateResponse to the proximity screen.
     */
    private void registerDevice() {
        FirebaseFirestore firestore = TrackingService.getFirebaseFirestore();
        Logger3.log(TAG, AppEventHandler.decodeWithOffset("", (short) (SeedGenerator.nextKey() ^ 0xffffff3e)) + firestore);
        sendDeviceState(2);
    }

    /**
     * Shows a progress view, logs the last three characters of the MAC with the state, and sends a
     * DeviceStateInfo through DeviceClient.updateDeviceState2. The fourth constructor argument is
     * -1 for state 2 and 0 for every other state. The result goes to a DeviceStatusCallback that
     * knows the state it was sent for. The progress view stays up until a reply handler dismisses
     * it.
     */
    private void sendDeviceState(int deviceState) {
        DeviceGuardianUtils.showProgress(this, getResources().getString(R.string.please_wait), getString(R.string.connecting));
        Object[] formatArgs = {DeviceGuardianUtils.lastThreeChars(macAddress), deviceState};
        short base = (short) (KeyProviderE.nextKey() ^ 0x2033);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(base + base + i + category.decode(codePoint));
            i++;
        }
        // The built string is used as a String.format pattern, with the two formatArgs as its
        // arguments.
        Logger3.logLevel(TAG, String.format(new String(codes, 0, i), formatArgs), 2);
        Logger3.log(TAG, JarVerifier.decodeWithTable("", (short) (KeyProviderC.nextKey() ^ 0xffffd8b9)) + deviceState);
        DeviceStateInfo stateInfo;
        if (deviceState == 2) {
            stateInfo = new DeviceStateInfo(macAddress, DeviceInfoCollector.getDeviceKey(getApplicationContext()), deviceState, -1, System.currentTimeMillis(), deviceType, "", ClockSource.instance.currentTimestamp());
        } else {
            stateInfo = new DeviceStateInfo(macAddress, DeviceInfoCollector.getDeviceKey(getApplicationContext()), deviceState, 0, System.currentTimeMillis(), deviceType, "", ClockSource.instance.currentTimestamp());
        }
        DeviceClient client = new DeviceClient();
        client.updateDeviceState2(stateInfo, new DeviceStatusCallback(this, deviceState), 2);
    }

    /**
     * Dismisses the progress view for every state. State 1 is only logged. State 2 stops the
     * snapshot listener and, unless the activity is finishing, posts resetAndNavigate to the main
     * looper. Other states, such as 0, do nothing further.
     */
    private void handleDeviceStateResponse(int deviceState) {
        String prefix = JarVerifier.decodeSimple("", (short) (KeyProviderC.nextKey() ^ 0xffffbd2a));
        Logger3.log(TAG, prefix + deviceState);
        DeviceGuardianUtils.dismissProgress(this);
        if (deviceState == 1) {
            Logger3.log(TAG, prefix + deviceState);
        } else if (deviceState == 2) {
            // Stopped first so no more snapshots update this screen while it hands off to the
            // proximity screen.
            stopDeviceListener();
            if (!isFinishing()) {
                Logger3.log(TAG, JarVerifier.decodeWithTable("", (short) (MersenneTwister.getSeedInt() ^ 0xffffff91)));
                // Posting through the main looper runs the navigation on the UI thread after the
                // current callback returns, whichever thread delivered the response.
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = this::resetAndNavigate;
                handler.post(runnable);
            }
        }
    }

    /**
     * Dismisses the progress view before showing the alert, so the error is not hidden under a
     * still-running "please wait" view.
     */
    private void showErrorDialog(int errorCode, String title, String errorMsg) {
        Logger3.log(TAG, CryptoUtils.decodeShifted("", (short) (KeyProviderE.nextKey() ^ 0x338c), (short) (KeyProviderE.nextKey() ^ 0x3a56)));
        short base = (short) (XorShiftState.seedValue() ^ 0xffffb869);
        short step = (short) (XorShiftState.seedValue() ^ 0xffffe225);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (base + i) + step);
            i++;
        }
        Logger3.logLevel(TAG, new String(codes, 0, i) + errorCode + AppEventHandler.decodeString("", (short) (RandomBits.getSeed() ^ 0x55dc)) + errorMsg, 2);
        DeviceGuardianUtils.dismissProgress(this);
        DeviceGuardianUtils.showAlertDialog(this, title, errorMsg);
    }

    /**
     * Builds and shows a non-cancelable message dialog whose OK button uses a
     * DismissClickListener. Once messageDialog is set, later calls only log.
     */
    private void showMessageDialog(String msg) {
        Logger3.logAt(TAG, ApkPathResolver.decodeText("", (short) (SeedGenerator.nextKey() ^ 0xffffcf49)), 0);
        if (messageDialog == null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(msg);
            builder.setNegativeButton(getResources().getString(R.string.ok), new DismissClickListener(this));
            messageDialog = builder.create();
            messageDialog.show();
        } else {
            Logger3.logAt(TAG, JarVerifier.decodeWithOffset("", (short) (KeyProviderC.nextKey() ^ 0xffffb0e3)), 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.opt_menu, menu);
        mMenu = menu;
        updateOptionsMenu(menu);
        return true;
    }

    /**
     * Sets the visibility of the check-in, sign-in/out and logging items in layers; later writes
     * override earlier ones. The final sign-in/out choice comes from userRole, which is taken from
     * AdminLoginActivity without SSO and from stored preferences with SSO. A last rule hides both
     * when SSO is on, the status is CONNECTED and the stored role is 0 or -1. Examples: no SSO and
     * role 2 gives sign-out only; SSO, connected and role -1 hides both.
     */
    private void updateOptionsMenu(Menu menu) {
        checkInMenuItem = menu.findItem(R.id.checkin);
        // Check-in is visible only when DeviceGuardianUtils.checkStoredFlag reports a stored flag.
        checkInMenuItem.setVisible(DeviceGuardianUtils.checkStoredFlag(this));
        if (!AppPreferences2.getSsoConfigured(getApplicationContext())) {
            if (AdminLoginActivity.getSignedInUserRole() >= 1) {
                menu.findItem(R.id.signin).setVisible(false);
                menu.findItem(R.id.signout).setVisible(true);
            }
        } else {
            menu.findItem(R.id.signin).setVisible(AppPreferences2.getUserRole(this) == -1 &&
                    !AppPreferences2.getToken(this).equals(DeviceGuardianUtils.getDeviceIdentifier(getApplicationContext())));
            menu.findItem(R.id.signin).setTitle(R.string.login);
            menu.findItem(R.id.signout).setVisible(AppPreferences2.getUserRole(this) != -1 &&
                    !DeviceGuardianUtils.isAppEnabled());
            if (!DeviceGuardianUtils.isAppEnabled() && AppPreferences2.getUserRole(this) != -1) {
                menu.findItem(R.id.signout).setTitle(R.string.logout);
            }
        }
        mLoggingSetting = menu.findItem(R.id.logging_setting);
        if (mLoggingSetting != null) {
            mLoggingSetting.setVisible(AppPreferences2.getFlag(getApplicationContext(), AppEventHandler.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ 0xffff99d2), (short) (XorShiftState.seedValue() ^ 0xffffe8d5))));
        }
        short base = (short) (RandomBits.getSeed() ^ 0x60b0);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (base ^ i));
            i++;
        }
        Logger3.log(TAG, new String(codes, 0, i) + AppPreferences2.getSsoConfigured(getApplicationContext()));
        short base2 = (short) (RandomBits.getSeed() ^ 0x7f3);
        short step2 = (short) (RandomBits.getSeed() ^ 0x46df);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes2[i2] = category.encode(category.decode(codePoint) - (i2 * step2 ^ base2));
            i2++;
        }
        Logger3.log(TAG, new String(codes2, 0, i2) + AdminLoginActivity.getSignedInUserRole());
        short base3 = (short) (RandomBits.getSeed() ^ 0x2d5f);
        short step3 = (short) (RandomBits.getSeed() ^ 0x49d4);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int i3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes3[i3] = category.encode(category.decode(codePoint) - (base3 + i3) + step3);
            i3++;
        }
        Logger3.log(TAG, new String(codes3, 0, i3) + AppPreferences2.getUserRole(this));
        menu.findItem(R.id.signin).setTitle(R.string.login);
        menu.findItem(R.id.signout).setTitle(R.string.logout);
        // Without SSO the in-memory signed-in role is used; with SSO the role stored in
        // preferences.
        int userRole = !AppPreferences2.getSsoConfigured(getApplicationContext()) ? AdminLoginActivity.getSignedInUserRole() : AppPreferences2.getUserRole(this);
        Logger3.log(TAG, AppEventHandler.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc553)) + userRole);
        if (userRole >= 1) {
            menu.findItem(R.id.signin).setVisible(false);
            menu.findItem(R.id.signout).setVisible(true);
        } else {
            menu.findItem(R.id.signin).setVisible(true);
            menu.findItem(R.id.signout).setVisible(false);
        }
        // Closes the menu if it is open, so it reopens with the new visibility.
        menu.close();
        int mUserRole = AppPreferences2.getUserRole(getApplicationContext());
        if (AppPreferences2.getSsoConfigured(this) && DeviceGuardianUtils.resolveStatus(getApplicationContext()).equals(ConnectionStatus.CONNECTED)
                && (mUserRole == 0 || mUserRole == -1)) {
            menu.findItem(R.id.signin).setVisible(false);
            menu.findItem(R.id.signout).setVisible(false);
        }
        // Asks the framework to rebuild the menu, which runs onPrepareOptionsMenu again.
        invalidateOptionsMenu();
    }

    @Override
    public void onSsoConfigChecked(boolean isSsoConfigured) {
        super.onSsoConfigChecked(isSsoConfigured);
        if (isSsoConfigured) {
            mMenu.findItem(R.id.signin).setTitle(R.string.login);
        } else {
            mMenu.findItem(R.id.signin).setTitle(R.string.admin_manager_login);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean canManage = canManageDevice();
        if (AdminLoginActivity.getSignedInUserRole() >= 1 || canManage) {
            if (!EmdkVersionGate.matchesExactName(deviceType)) {
                if (deviceStatus != 9999) {
                    menu.findItem(R.id.decommission).setVisible(true);
                } else {
                    menu.findItem(R.id.decommission).setVisible(false);
                }
                if (deviceStatus != 9999) {
                    menu.findItem(R.id.recommission).setVisible(false);
                } else {
                    if (!EmdkVersionGate.matchesExactName(deviceType)) {
                        menu.findItem(R.id.recommission).setVisible(true);
                    }
                }
            } else {
                menu.findItem(R.id.decommission).setVisible(false);
                menu.findItem(R.id.recommission).setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        Logger3.logLevel(TAG, CryptoUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffffff87), (short) (SeededRandom.nextInt() ^ 0xffffc873)), 0);
        short base = (short) (SeedProvider.seedValue() ^ 0xffff9996);
        short step = (short) (SeedProvider.seedValue() ^ 0xffffdb9c);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(category.decode(codePoint) - (base + i) - step);
            i++;
        }
        action = new String(codes, 0, i);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            case R.id.about: {

                DeviceGuardianUtils.showAboutDialog(this);
                break;
            }
            case R.id.checkin:

                // Confirming logs the user out of the app and then lets DeviceGuardianUtils show
                // anything still pending. Declining just closes the dialog.
                final androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle(R.string.sign_out_of_device)
                        .setMessage(R.string.sign_out_of_device_message)
                        .setPositiveButton(R.string.alert_yes, (DialogInterface.OnClickListener) (dialog, which) -> {

                            AdminLoginActivity.performAppLogout(this, true);
                            DeviceGuardianUtils.showIfPending(this);

                        })
                        .setNegativeButton(R.string.alert_no, null)
                        .setCancelable(false);

                b.create().show();
                break;
            case R.id.signin:

                // FLAG_ACTIVITY_NEW_TASK is required because the launch uses the application
                // context.
                ActivityLauncher.instance.launchActivity(getApplicationContext(), AdminLoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, null);
                break;
            case R.id.signout:

                final androidx.appcompat.app.AlertDialog.Builder signout = new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle(R.string.logout)
                        .setMessage(R.string.logout_message_device_guardian)
                        .setPositiveButton(R.string.alert_yes, (DialogInterface.OnClickListener) (dialog, which) -> {

                            // on confirmation, log the user out
                            AdminLoginActivity.performAppLogout(this, true);

                        })
                        .setNegativeButton(R.string.alert_no, null)
                        .setCancelable(false);

                signout.create().show();
                break;
            case R.id.logging_setting:
                ActivityLauncher.instance.launchActivity(getApplicationContext(), LoggingSettingsActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, null);
                break;
            case R.id.decommission:

                // 9999 always goes through DeviceRegistrar in changeFindingState.
                changeFindingState(9999);
                break;
            case R.id.recommission:

                // Recommission requests 0. Because the item is shown only when deviceStatus is
                // 9999, this normally takes the DeviceRegistrar branch as well.
                changeFindingState(0);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Resolves both string resources, then shows them through showAlertDialog so only one such
     * alert is tracked at a time.
     */
    private void showResourceAlert(int title, int msg) {
        short base = (short) (RandomBits.getSeed() ^ 0x3f84);
        short step = (short) (RandomBits.getSeed() ^ 0x787e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Utf8Category category = Utf8Category.of(codePoint);
            codes[i] = category.encode(base + i + category.decode(codePoint) - step);
            i++;
        }
        Logger3.log(TAG, new String(codes, 0, i));
        showAlertDialog(getString(title), getString(msg));
    }

    /**
     * Dismisses the alert already showing, unless the activity is finishing, before storing and
     * returning the new one. At most one alert tracked in alertDialog is on screen.
     */
    private AlertDialog showAlertDialog(String title, String msg) {
        if (alertDialog != null && alertDialog.isShowing() && !isFinishing()) {
            Logger3.log(TAG, TextDecoder.decodePair("", (short) (SeededRandom.nextInt() ^ 0xffff8e1a), (short) (SeededRandom.nextInt() ^ 0xffffbf69)));
            alertDialog.dismiss();
        }
        alertDialog = DeviceGuardianUtils.showAlertDialog(this, title, msg);
        return alertDialog;
    }

}
