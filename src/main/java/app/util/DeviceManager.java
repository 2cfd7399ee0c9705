/*
 * Coordinates one scanner session for this host. It follows a licence flag and other flags in
 * shared preferences, Bluetooth connect and disconnect events, and cradle and network callbacks.
 * It holds the current CommandRelay, the LicenseManager session, a RetryTimer and several
 * broadcast receivers. The constructor reads platform availability and then calls initialize,
 * which registers for preference changes and, when licensed, starts either a full session or
 * listening only. Device events pass through onDeviceStatusChanged into handleDeviceFound or
 * handleDisconnect, which replace currentDevice, restart licence verification, persist scanner
 * state and timestamps and may report status. Several steps run on new threads that read and write
 * the same currentDevice and session fields.
 */
package app.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.PreferenceManager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.peripherals.BluetoothEventReceiver;
import com.zebra.mdna.dg.peripherals.ScannerSetConfigReceiver;
import com.zebra.mdna.dg.peripherals.vt.VirtualTetherEventReceiver;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

/**
 * One shared object plays several listener roles. It listens for preference changes, connection
 * events and licence changes, and it passes itself to every LicenseManager it creates, both to the
 * constructor and to verifyLicense.
 */
public class DeviceManager implements SharedPreferences.OnSharedPreferenceChangeListener, ConnectionListener, LicenseChangeListener, GuardianController {
    /**
     * The shared instance is created lazily by getInstance and cleared by resetInstance at the end
     * of shutdown. Because the field is public, other code can read it directly and may see null
     * after a shutdown.
     */
    public static DeviceManager instance;

    // Preference keys, decoded once when the class is loaded
    public static final String sharedPrefsKey;
    public static final String deviceNameKey;
    public static final String lastStatusKey;
    public static final String licenseKey;
    public static final String scannerKey;
    public static final String tetherKey;
    public static final String sessionKey;
    public static final String bluetoothKey;
    public static final String reportKey;

    /**
     * Set once in the constructor from PlatformCheck.isAvailable(). When licensed, it decides
     * whether the start opens a full session or only listens for Bluetooth events. Most device
     * handling below also returns early when it is false.
     */
    public boolean initialized = false;
    /**
     * Mirrors the licence flag stored in preferences. It is read in initialize and re-read
     * whenever that preference changes. onLicenseChange does not write it; that method only
     * changes the tracked device's state.
     */
    public boolean licensed = false;
    /**
     * Reloaded by checkLicense from a stored flag whose default is true, which matches this
     * initial value. refreshState registers the tether receiver and enables polling only when
     * this, licensed and a connected device all hold.
     */
    public boolean featureEnabled = true;

    /**
     * The current licence verifier. Each place that replaces it calls stopListening on the old one
     * first. handleDisconnect and handleDeviceFound may also set it to null.
     */
    public LicenseManager session;
    /**
     * Created lazily by updateDeviceTimer while the tracked device reports both getState and
     * isConnected true. It is stopped and dropped when that no longer holds, and again on
     * shutdown.
     */
    public RetryTimer retryTimer;

    /**
     * Created only in startBluetoothSession, so it stays null on the listening-only path and after
     * shutdown. applyDeviceSettings checks it for null before handing it the ringtone setting.
     */
    public RingtonePlayer configStore;

    /**
     * Registered by refreshState when the feature, licence and connection checks all pass, and
     * unregistered there when any one fails. shutdown also unregisters it.
     */
    public VirtualTetherEventReceiver tetherReceiver = null;
    /**
     * Created and started by both start paths. Only disconnectDevice stops it and clears the
     * field.
     */
    public BluetoothEventReceiver bluetoothReceiver = null;
    /**
     * Present only while the flag read in updateScannerReceiver is set. shutdown unregisters it if
     * one is held.
     */
    public ScannerSetConfigReceiver scannerReceiver;

    /**
     * The scanner being tracked; null means none. It is written both from the caller's thread and
     * from the background threads started in connectSession, restartSession, onDisconnected and
     * applyFeatureToggles' callers.
     */
    public CommandRelay currentDevice = null;
    /**
     * Switched on or off only by the background thread started at the end of refreshState.
     */
    public StatusPoller statusPoller = new StatusPoller();

    static {
        // Each helper takes the source text and a 16-bit seed. The seed is made by XOR-ing a seed
        // provider's value with fixed masks; the cast to short keeps only the low 16 bits, which
        // are sign-extended again in int arithmetic.
        sharedPrefsKey = TextDecoder.decode("",
                (short) (KeySeed.value() ^ (0x6bf9f97c ^ 0x36620400 ^ 0xa2646928)));
        deviceNameKey = TextDecoder.unmask("",
                (short) (MaskSeed.value() ^ (0x1cc14577 ^ 0x76785ffb ^ 0x9546e937)));
        // This loop shape recurs throughout the class. It walks the source text one code point at
        // a time and turns each into an integer with the CharCodec chosen for that code point. It
        // then shifts that integer by an amount built from the seed and the position n, and
        // encodes it back. Afterwards n holds the number of code points written, so new
        // String(codes, 0, n) keeps only the filled part of the array.
        short seed = (short) (OffsetSeed.value() ^ (0x2ca60b5f ^ 0x15d9569f ^ 0x397f64d9));
        // The array is sized by char count, which is never less than the code point count. So it
        // always has room, even when a surrogate pair is read as a single code point.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int decoded = mapper.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            // Java binds + tighter than ^, so the shift is keys[n % keys.length] ^ (seed + seed +
            // n). For example, a table entry of 6 with seed 1 at n = 2 gives 6 ^ 4 = 2. The modulo
            // reuses the table from its start when the text is longer than the table.
            codes[n] = mapper.encode((keys[n % keys.length] ^ seed + seed + n) + decoded);
            n++;
        }
        lastStatusKey = new String(codes, 0, n);
        short seed2 = (short) (ShiftSeed.value() ^ (0x157fe851 ^ 0x434c62fc ^ 0xa9cc3838));
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // The shift grows by one per position. With a seed of 3, the first code point moves by
            // 9 and the second by 10.
            codes2[n2] = mapper.encode(seed2 + seed2 + seed2 + n2 + mapper.decode(codePoint));
            n2++;
        }
        licenseKey = new String(codes2, 0, n2);
        // mask and mask2 come only from fixed constants and seed providers. seed3 and offset3 are
        // both XOR-ed with the same KeySeed value, and the shift at position n is seed3 + offset3
        // + n.
        int mask = XorSeed.value() ^ 0x45febbf0;
        int mask2 = SaltSeed.value() ^ (0x7a4db8c0 ^ 0xe8bfbde3);
        short seed3 = (short) (KeySeed.value() ^ mask);
        short offset3 = (short) (KeySeed.value() ^ mask2);
        int[] codes3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int n3 = 0;
        while (cursor3.hasNext()) {
            int codePoint = cursor3.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes3[n3] = mapper.encode(seed3 + n3 + mapper.decode(codePoint) + offset3);
            n3++;
        }
        scannerKey = new String(codes3, 0, n3);
        short seed4 = (short) (PadSeed.value() ^ (0x3a86dcae ^ 0xc5790359));
        int[] codes4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int n4 = 0;
        while (cursor4.hasNext()) {
            int codePoint = cursor4.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes4[n4] = mapper.encode(seed4 + n4 + mapper.decode(codePoint));
            n4++;
        }
        tetherKey = new String(codes4, 0, n4);
        int mask3 = XorSeed.value() ^ 0x45fedd7c;
        sessionKey = StringCipher.decode("", (short) (BaseSeed.value() ^ mask3),
                (short) (BaseSeed.value() ^ (0x6a7a8b58 ^ 0x95852a03)));
        short seed5 = (short) (ShiftSeed.value() ^ (0x4958777d ^ 0x27807a69 ^ 0x9127a301));
        int[] codes5 = new int["".length()];
        CharCursor cursor5 = new CharCursor("");
        int n5 = 0;
        while (cursor5.hasNext()) {
            int codePoint = cursor5.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // (seed5 ^ n5) flips low bits of the seed per position instead of adding. A seed of 4
            // gives shifts 4, 5, 6 and 7 for n = 0 to 3.
            codes5[n5] = mapper.encode((seed5 ^ n5) + mapper.decode(codePoint));
            n5++;
        }
        bluetoothKey = new String(codes5, 0, n5);
        short seed6 = (short) (OffsetSeed.value() ^ (0x1968c4cc ^ 0x788a8d96 ^ 0x61e21a57));
        int[] codes6 = new int["".length()];
        CharCursor cursor6 = new CharCursor("");
        int n6 = 0;
        while (cursor6.hasNext()) {
            int codePoint = cursor6.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // This loop subtracts rather than adds: each code point moves down by three times
            // seed6 plus its position.
            codes6[n6] = mapper.encode(mapper.decode(codePoint) - (seed6 + seed6 + seed6 + n6));
            n6++;
        }
        reportKey = new String(codes6, 0, n6);
    }

    /**
     * A static setter that returns the device it stored, so a caller can assign and use the value
     * in one expression. manager must not be null.
     */
    public static CommandRelay setCurrentDevice(DeviceManager manager, CommandRelay device) {
        manager.currentDevice = device;
        return device;
    }

    public static CommandRelay currentDeviceOf(DeviceManager manager) {
        return manager.currentDevice;
    }

    public static LicenseManager sessionOf(DeviceManager manager) {
        return manager.session;
    }

    /**
     * Same pattern as setCurrentDevice: it stores the session and hands it back unchanged.
     */
    public static LicenseManager setSession(DeviceManager manager, LicenseManager session) {
        manager.session = session;
        return session;
    }

    /**
     * Logs a startup line built from two runtime strings before any state is set.
     */
    public DeviceManager() {
        short seed = (short) (KeySeed.value() ^ 0xfffff677);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(mapper.decode(codePoint) - (seed + n));
            n++;
        }
        String tag = new String(codes, 0, n);
        short seed2 = (short) (KeySeed.value() ^ 0xffff8b44);
        short step2 = (short) (KeySeed.value() ^ 0xffffb40c);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes2[n2] = mapper.encode((n2 * step2 ^ seed2) + mapper.decode(codePoint));
            n2++;
        }
        LoggerThree.logWithLevel(tag, new String(codes2, 0, n2), 0);
        // initialized must be set before initialize runs, because initialize chooses between a
        // full session and listening only from this flag.
        this.initialized = PlatformCheck.isAvailable();
        this.initialize();
    }

    /**
     * Synchronized so that concurrent first calls build a single instance. After shutdown clears
     * the field, the next call constructs a fresh manager, which re-reads the flags and may start
     * a new session.
     */
    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /** The scanner session runs: the platform reaches the scanner and the licence flag is set. */
    public boolean isActive() {
        return this.initialized && this.licensed;
    }

    /** The poll (RetryTimer) saw the scanner's cradle status: it is handled as the scanner leaving the host. */
    public void handleAlert() {
        this.onDisconnected();
    }

    /** The network is back (WifiStatusReceiver, WifiNetworkCallback): the licensed scanner session starts over. */
    public void reset() {
        if (this.licensed) {
            // Goes through getInstance rather than this. If this object has already been shut
            // down, the restart therefore runs on a newly built instance.
            getInstance().restartSession();
        }
    }

    /**
     * Delegates to reset, so running it restarts the session only when the licence flag was true.
     */
    public void run() {
        this.reset();
    }

    /**
     * The note of a device (of the paired scanner: of its peripheral document) goes to its document under the
     * customer's (DeviceDetailsActivity, its notes receiver). Collection and field names are hidden strings: "".
     */
    public void updateNote(String deviceId, String note, boolean isScanner) {
        java.util.ArrayList<String> path = new java.util.ArrayList<>();
        // FirestoreTask puts the customer's collection and document in front
        path.add(isScanner ? PERIPHERALS : DEVICES);
        // deviceId becomes the document segment under the chosen collection. An equal id in both
        // collections still lands in different documents, because isScanner picks the collection.
        path.add(deviceId);
        java.util.Map<String, Object> data = new java.util.HashMap<>();
        data.put(NOTE_FIELD, note);
        // The write runs on its own thread and the caller gets no result back; noteCallback only
        // logs the outcome. The numbers 1, 0 and 3 are passed to FirestoreTask unchanged.
        new Thread(new FirestoreTask(DeviceGuardianApp.appContext, noteCallback, path, data, 1, 0, 3)).start();
    }

    /**
     * Writes the same note field as updateNote. Both methods therefore overwrite one stored value
     * per document.
     */
    public void updateValue(String deviceId, String value, boolean isScanner) {
        updateNote(deviceId, value, isScanner);
    }

    private static final String DEVICES = "";
    private static final String PERIPHERALS = "";
    private static final String NOTE_FIELD = "";

    /**
     * Shared by every updateNote call. A failure is logged at level 4 with its message; a success
     * is logged at level 0 with the result's string form.
     */
    private final ResultCallback2 noteCallback = new ResultCallback2() {
        @Override
        public void onFailure(int queryId, int statusCode, String errorMessage) {
            LoggerThree.log(DeviceManager.class.getSimpleName(), errorMessage, 4);
        }

        @Override
        public void onSuccess(int queryId, Object result) {
            LoggerThree.log(DeviceManager.class.getSimpleName(), String.valueOf(result), 0);
        }
    };

    /**
     * Reads the licence flag with false as the default, so a missing flag means unlicensed and
     * nothing starts. The preference listener is registered after this read, so later changes to
     * the flag arrive through onSharedPreferenceChanged.
     */
    private void initialize() {
        LoggerThree.log(TextCodec.decode("", (short) (XorSeed.value() ^ 0x7aad)),
            TextCodec.unmask("", (short) (ShiftSeed.value() ^ 0xffff987b)));
        DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
        short seed = (short) (OffsetSeed.value() ^ 0x6cea);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(mapper.decode(codePoint) - (seed + n));
            n++;
        }
        this.licensed = Prefs.getFlagOrDefault(appContext, new String(codes, 0, n), false);
        PreferenceManager.getDefaultSharedPreferences(DeviceGuardianApp.appContext)
            .registerOnSharedPreferenceChangeListener(this);
        // When licensed with the platform available, it opens the scanner and applies the scanner
        // receiver flag. When licensed without the platform, it only listens for Bluetooth events
        // and tries connectSession. When unlicensed, only the listener stays registered.
        if (this.licensed) {
            if (this.initialized) {
                this.startBluetoothSession();
                this.updateScannerReceiver();
            } else {
                this.startBluetoothListening();
            }
        }
    }

    /**
     * Tears down in two parts. Only when initialized: clear the device, unregister the preference
     * listener and tether receiver, and store a timestamp. In every case: unregister the scanner
     * receiver, stop the retry timer, release the shared holder and drop configStore. Last, the
     * shared instance is cleared so that getInstance builds a new one.
     */
    public void shutdown() {
        LoggerThree.logWithLevel(TextDecoder.decode("", (short) (XorSeed.value() ^ 0x1762)),
            TextDecoder.unmask("", (short) (XorSeed.value() ^ 0xb62)), 0);
        if (this.initialized) {
            this.currentDevice = null;
            PreferenceManager.getDefaultSharedPreferences(DeviceGuardianApp.appContext)
                .unregisterOnSharedPreferenceChangeListener(this);
            if (this.tetherReceiver != null) {
                this.tetherReceiver.unregisterReceiver(DeviceGuardianApp.appContext);
            }
            DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
            // The time is stored as a decimal string of milliseconds, not as a number. Readers of
            // this key must parse it.
            String timestamp = Long.toString(System.currentTimeMillis());
            short seed = (short) (BaseSeed.value() ^ 0xffffefb1);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int decoded = mapper.decode(codePoint);
                short[] keys = KeyTable.KEYS;
                codes[n] = mapper.encode((keys[n % keys.length] ^ seed + seed + n) + decoded);
                n++;
            }
            Prefs.saveString(appContext, new String(codes, 0, n), timestamp);
        }
        // Runs whether or not initialized was set, so a receiver registered earlier is always
        // released here.
        if (this.scannerReceiver != null) {
            this.scannerReceiver.unregisterReceiver();
        }
        if (this.retryTimer != null) {
            this.retryTimer.stop();
            this.retryTimer = null;
        }
        // The holder's getInstance may return null, and the null check keeps shutdown from
        // throwing in that case.
        EmdkHolder emdkInst = EmdkHolder.getInstance();
        if (emdkInst != null) {
            emdkInst.release();
        }
        this.configStore = null;
        // Clearing the shared reference last means any getInstance call after this point builds a
        // new manager rather than reusing this stopped one.
        resetInstance();
    }

    /**
     * Not synchronized with getInstance. It only drops the shared reference and stops nothing
     * itself.
     */
    public static void resetInstance() {
        instance = null;
    }

    /**
     * Reacts to four watched preference keys. Each change is mapped to an action number first, and
     * the work is then done in a second switch.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        String tag = TextDecoder.unmask("", (short) (KeySeed.value() ^ 0xffffbc61));
        LoggerThree.log(tag, StringDecoder.decode("", (short) (PadSeed.value() ^ 0xffffb1d4)));
        // Keys are decoded at runtime, so they are matched by hash first and then by value
        int hash = key.hashCode();
        short seed = (short) (PadSeed.value() ^ 0xffff92cf);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(seed + seed + seed + n + mapper.decode(codePoint));
            n++;
        }
        String licenseFlagKey = new String(codes, 0, n);
        String cradleKey = TextCipher.decode("", (short) (OffsetSeed.value() ^ 0x18e3), (short) (OffsetSeed.value() ^ 0x65b8));
        // action stays -1 when the hash matches but the text does not. A hash collision with an
        // unrelated key therefore reaches the default and does nothing.
        int action = -1;
        switch (hash) {
            // The case labels are String.hashCode values of the watched keys. If a key's text
            // changes, its label must be updated too, or changes to that key will be ignored.
            case -2143843072:
                if (!key.equals(licenseFlagKey)) {
                    break;
                }
                action = 0;
                break;
            case -1146988203:
                {
                    short seed2 = (short) (OffsetSeed.value() ^ 0x1173);
                    short step2 = (short) (OffsetSeed.value() ^ 0x42ee);
                    int[] codes2 = new int["".length()];
                    CharCursor cursor2 = new CharCursor("");
                    int n2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.next();
                        CharCodec mapper = CharCodec.of(codePoint);
                        int decoded = mapper.decode(codePoint);
                        short[] keys = KeyTable.KEYS;
                        codes2[n2] = mapper.encode((keys[n2 % keys.length] ^ seed2 + seed2 + n2 * step2) + decoded);
                        n2++;
                    }
                    if (!key.equals(new String(codes2, 0, n2))) {
                        break;
                    }
                    action = 1;
                    break;
                }
            case -871610427:
                if (!key.equals(StringDecoder.unmask("", (short) (PadSeed.value() ^ 0xffffaab4)))) {
                    break;
                }
                action = 2;
                break;
            case 241219666:
                if (!key.equals(cradleKey)) {
                    break;
                }
                action = 3;
                break;
            default:
                break;
        }
        switch (action) {
            case 0:
                {
                    // Re-reads the flag instead of trusting the event, with false as the default.
                    // A removed flag therefore counts as unlicensed and leads to disconnectDevice
                    // below.
                    this.licensed = Prefs.getFlagOrDefault(DeviceGuardianApp.appContext, licenseFlagKey, false);
                    if (this.licensed) {
                        LoggerThree.logWithLevel(tag,
                            TextCodec.unmask("", (short) (KeySeed.value() ^ 0xffff9c3e)), 0);
                        if (this.isInitialized()) {
                            this.startBluetoothSession();
                        } else {
                            this.startBluetoothListening();
                        }
                        // Leaves the case so that the unlicensed branch below runs only when the
                        // re-read flag is false.
                        break;
                    }
                    short seed3 = (short) (XorSeed.value() ^ 0x13ab);
                    int[] codes3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int n3 = 0;
                    while (cursor3.hasNext()) {
                        int codePoint = cursor3.next();
                        CharCodec mapper = CharCodec.of(codePoint);
                        codes3[n3] = mapper.encode(mapper.decode(codePoint) - (seed3 + n3));
                        n3++;
                    }
                    LoggerThree.logWithLevel(tag, new String(codes3, 0, n3), 0);
                    this.disconnectDevice();
                    break;
                }
            case 1:
                this.updateScannerReceiver();
                break;
            case 2:
                {
                    short seed3 = (short) (ShiftSeed.value() ^ 0xffff8858);
                    int[] codes3 = new int["".length()];
                    CharCursor cursor3 = new CharCursor("");
                    int n3 = 0;
                    while (cursor3.hasNext()) {
                        int codePoint = cursor3.next();
                        CharCodec mapper = CharCodec.of(codePoint);
                        codes3[n3] = mapper.encode((seed3 ^ n3) + mapper.decode(codePoint));
                        n3++;
                    }
                    LoggerThree.logWithLevel(tag, new String(codes3, 0, n3) + this.featureEnabled, 0);
                    // The old value is kept because checkLicense overwrites featureEnabled.
                    // refreshState runs only when the reload actually flipped it; for example,
                    // true to false unregisters the tether receiver and disables polling.
                    boolean isConnected = this.featureEnabled;
                    this.checkLicense();
                    if (isConnected != this.featureEnabled) {
                        this.refreshState();
                    }
                    break;
                }
            case 3:
                // The cradle action runs only when Reflector reports support and the stored cradle
                // flag reads false. Otherwise nothing happens.
                if (Reflector.isSupported() && cradleKey.equals(key) &&
                    !Prefs.getFlag(DeviceGuardianApp.appContext, cradleKey)) {
                    this.triggerDeviceAction();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Logs, then acts only when initialized. The stored flag decides between registering a new
     * ScannerSetConfigReceiver and unregistering and dropping the current one. When the flag is
     * clear and no receiver is held, nothing changes.
     */
    private void updateScannerReceiver() {
        String tag = TextCodec.unmask("", (short) (OffsetSeed.value() ^ 0x1706));
        short seed = (short) (XorSeed.value() ^ 0x2179);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(mapper.decode(codePoint) - (seed + n));
            n++;
        }
        LoggerThree.log(tag, new String(codes, 0, n));
        if (this.isInitialized()) {
            if (Prefs.getFlag(DeviceGuardianApp.appContext,
                TextCipher.unmask("", (short) (BaseSeed.value() ^ 0xffffcccc), (short) (BaseSeed.value() ^ 0xffff92d2)))) {
                this.scannerReceiver = new ScannerSetConfigReceiver();
                this.scannerReceiver.registerReceiver();
            } else if (this.scannerReceiver != null) {
                this.scannerReceiver.unregisterReceiver();
                this.scannerReceiver = null;
            }
        }
    }

    /**
     * Synchronized so that callers on different threads apply the receiver and poller decisions
     * one at a time. These callers are the preference handler, disconnectDevice and
     * onLicenseChange's thread. Nothing happens when initialized is false.
     */
    private synchronized void refreshState() {
        short seed = (short) (KeySeed.value() ^ 0xffffc73e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(seed + seed + n + mapper.decode(codePoint));
            n++;
        }
        LoggerThree.log(new String(codes, 0, n), TextDecoder.unmask("", (short) (OffsetSeed.value() ^ 0x6f63)));
        if (this.isInitialized()) {
            short seed2 = (short) (PadSeed.value() ^ 0xffffb7b0);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int decoded = mapper.decode(codePoint);
                short[] keys = KeyTable.KEYS;
                codes2[n2] = mapper.encode((keys[n2 % keys.length] ^ seed2 + seed2 + n2) + decoded);
                n2++;
            }
            LoggerThree.log(new String(codes2, 0, n2), TextDecoder.unmask("", (short) (KeySeed.value() ^ 0xfffff69e)));
            // If any one of the three checks fails, the tether receiver is unregistered and
            // dropped. If all three pass, the else branch registers a fresh one.
            if (!this.featureEnabled || !this.licensed || !this.isDeviceConnected()) {
                short seed3 = (short) (KeySeed.value() ^ 0xffffaf10);
                short step3 = (short) (KeySeed.value() ^ 0xffffdced);
                int[] codes3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int n3 = 0;
                while (cursor3.hasNext()) {
                    int codePoint = cursor3.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    int decoded = mapper.decode(codePoint);
                    short[] keys = KeyTable.KEYS;
                    codes3[n3] = mapper.encode((keys[n3 % keys.length] ^ seed3 + seed3 + n3 * step3) + decoded);
                    n3++;
                }
                String tag = new String(codes3, 0, n3);
                short seed4 = (short) (MaskSeed.value() ^ 0xffff86b6);
                int[] codes4 = new int["".length()];
                CharCursor cursor4 = new CharCursor("");
                int n4 = 0;
                while (cursor4.hasNext()) {
                    int codePoint = cursor4.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    codes4[n4] = mapper.encode((seed4 ^ n4) + mapper.decode(codePoint));
                    n4++;
                }
                LoggerThree.log(tag, new String(codes4, 0, n4));
                if (tetherReceiver != null) {
                    tetherReceiver.unregisterReceiver(DeviceGuardianApp.appContext);
                    this.tetherReceiver = null;
                }
            } else {
                short seed3 = (short) (PadSeed.value() ^ 0xffff8e1e);
                short offset3 = (short) (PadSeed.value() ^ 0xffffef29);
                int[] codes3 = new int["".length()];
                CharCursor cursor3 = new CharCursor("");
                int n3 = 0;
                while (cursor3.hasNext()) {
                    int codePoint = cursor3.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    codes3[n3] = mapper.encode(seed3 + n3 + mapper.decode(codePoint) + offset3);
                    n3++;
                }
                String tag = new String(codes3, 0, n3);
                short seed4 = (short) (KeySeed.value() ^ 0xffffe909);
                int[] codes4 = new int["".length()];
                CharCursor cursor4 = new CharCursor("");
                int n4 = 0;
                while (cursor4.hasNext()) {
                    int codePoint = cursor4.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    codes4[n4] = mapper.encode(seed4 + n4 + mapper.decode(codePoint));
                    n4++;
                }
                LoggerThree.log(tag, new String(codes4, 0, n4));
                tetherReceiver = new VirtualTetherEventReceiver();
                tetherReceiver.registerReceiver(DeviceGuardianApp.appContext);
            }
            // The poller decision runs on its own thread and checks the three conditions again
            // there. It therefore follows their values at that moment, not those seen above.
            new Thread(() -> {
                if (this.isDeviceConnected() && this.licensed && this.featureEnabled) {
                    statusPoller.enableFeature();
                } else {
                    statusPoller.disableFeature();
                }

            }).start();
        }
    }

    /**
     * Logs, then reports connected only when a device is tracked and that device says it is
     * connected. A null device counts as not connected.
     */
    private boolean isDeviceConnected() {
        short seed = (short) (ShiftSeed.value() ^ 0xffffdac1);
        short step = (short) (ShiftSeed.value() ^ 0xffffc9a6);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode((n * step ^ seed) + mapper.decode(codePoint));
            n++;
        }
        String tag = new String(codes, 0, n);
        short seed2 = (short) (SaltSeed.value() ^ 0xffff93ce);
        short offset2 = (short) (SaltSeed.value() ^ 0xffffa4f6);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes2[n2] = mapper.encode(seed2 + n2 + mapper.decode(codePoint) - offset2);
            n2++;
        }
        LoggerThree.log(tag, new String(codes2, 0, n2));
        return this.currentDevice != null && this.currentDevice.isConnected();
    }

    /**
     * Runs when the licence flag turns off. It reloads featureEnabled and stops Bluetooth
     * listening, then calls refreshState. Because licensed is already false, refreshState removes
     * the tether receiver and disables polling before the device is dropped and a timestamp
     * stored.
     */
    private void disconnectDevice() {
        short seed = (short) (SaltSeed.value() ^ 0xffff9ea8);
        short offset = (short) (SaltSeed.value() ^ 0xffff8c46);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(seed + n + mapper.decode(codePoint) - offset);
            n++;
        }
        String tag = new String(codes, 0, n);
        short seed2 = (short) (KeySeed.value() ^ 0xffffe5b4);
        short offset2 = (short) (KeySeed.value() ^ 0xffffcc35);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes2[n2] = mapper.encode(mapper.decode(codePoint) - (seed2 + n2) - offset2);
            n2++;
        }
        LoggerThree.log(tag, new String(codes2, 0, n2));
        this.checkLicense();
        if (this.bluetoothReceiver != null) {
            this.bluetoothReceiver.stopListening();
            this.bluetoothReceiver = null;
        }
        LoggerThree.log(tag,
            TextDecoder.unscramble("", (short) (MaskSeed.value() ^ 0xfffffb1c), (short) (MaskSeed.value() ^ 0xffffd0c3)));
        // Must run while licensed is false and before currentDevice is cleared, so the poller
        // thread and receiver logic see the session as ended.
        this.refreshState();
        this.currentDevice = null;
        DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
        String timestamp = Long.toString(System.currentTimeMillis());
        Prefs.saveString(appContext, StringDecoder.unscramble("", (short) (MaskSeed.value() ^ 0xffffeabb)), timestamp);
    }

    /**
     * The full start path. It reloads the feature flag, starts the Bluetooth listener, creates the
     * ringtone store and restarts the session on a background thread. configStore exists only
     * after this path has run.
     */
    private void startBluetoothSession() {
        String tag = TextCodec.unscramble("", (short) (BaseSeed.value() ^ 0xffffb10f),
            (short) (BaseSeed.value() ^ 0xffffed1d));
        short seed = (short) (KeySeed.value() ^ 0xffff9f68);
        short step = (short) (KeySeed.value() ^ 0xffffe77c);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int decoded = mapper.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            codes[n] = mapper.encode(decoded - (keys[n % keys.length] ^ n * step + seed));
            n++;
        }
        LoggerThree.logWithLevel(tag, new String(codes, 0, n), 0);
        this.checkLicense();
        this.bluetoothReceiver = new BluetoothEventReceiver();
        this.bluetoothReceiver.startListening();
        this.configStore = new RingtonePlayer();
        this.restartSession();
    }

    /**
     * The listening-only start, used when the platform is not available. It does the same feature
     * reload and starts the same Bluetooth listener, but creates no configStore, and the device
     * comes from connectSession instead of fetchDevice.
     */
    private void startBluetoothListening() {
        short seed = (short) (KeySeed.value() ^ 0xffffca64);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(mapper.decode(codePoint) - (seed ^ n));
            n++;
        }
        LoggerThree.logWithLevel(new String(codes, 0, n),
            StringCipher.unmask("", (short) (BaseSeed.value() ^ 0xffffcf8d),
                (short) (BaseSeed.value() ^ 0xffffc419)), 0);
        this.checkLicense();
        this.bluetoothReceiver = new BluetoothEventReceiver();
        this.bluetoothReceiver.startListening();
        this.connectSession();
    }

    /**
     * Logs, then looks up the imager on a new thread. The caller returns before currentDevice is
     * set, so anything that reads the field right after this call may still see its old value.
     */
    private void connectSession() {
        LoggerThree.logWithLevel(TextCodec.unmask("", (short) (OffsetSeed.value() ^ 0x3954)),
            TextDecoder.unscramble("", (short) (OffsetSeed.value() ^ 0x561c)), 0);
        (new Thread(() -> {
            CommandRelay imager = ConnectionHub.getInstance().getImagerDevice();
            if (imager != null) {
                this.currentDevice =
                    (new ScannerProfileLoader(imager)).applyProfile();
            }
            // When there is an imager, its profile result becomes currentDevice; when that result
            // is non-null, the state is saved and a fresh LicenseManager verifies it. Without an
            // imager, the scanner saved in preferences is loaded and reported. An imager whose
            // profile yields null leaves currentDevice null and starts nothing.
            if (imager == null) {
                this.currentDevice = Prefs.loadScanner();
                if (this.currentDevice != null) {
                    this.uploadDeviceReport();
                }
            } else if (this.currentDevice != null) {
                Prefs.saveScannerState(this.currentDevice);
                if (this.session != null) {
                    this.session.stopListening();
                }
                this.session = new LicenseManager(DeviceGuardianApp.appContext, this, new CloudFunctionCaller(),
                    ConnectionPolicy.DEFAULT);
                this.session.verifyLicense(this);
            }

        })).start();
    }

    /**
     * Despite its name, it only reloads featureEnabled from a stored flag, defaulting to true when
     * the flag is absent. licensed is not touched.
     */
    private void checkLicense() {
        String tag = TextDecoder.decode("", (short) (KeySeed.value() ^ 0xffffd916));
        short seed = (short) (MaskSeed.value() ^ 0xffffa610);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(seed + seed + n + mapper.decode(codePoint));
            n++;
        }
        LoggerThree.log(tag, new String(codes, 0, n));
        DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
        short seed2 = (short) (OffsetSeed.value() ^ 0x2ee0);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int decoded = mapper.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            codes2[n2] = mapper.encode(decoded - (keys[n2 % keys.length] ^ seed2 + n2));
            n2++;
        }
        this.featureEnabled =
            Prefs.getFlagOrDefault(appContext, new String(codes2, 0, n2), true);
    }

    /**
     * The public restart used by reset and startBluetoothSession; the work runs on a new thread
     * and the call returns at once.
     */
    public void restartSession() {
        String tag = TextCodec.unscramble("", (short) (PadSeed.value() ^ 0xfffff447),
            (short) (PadSeed.value() ^ 0xffffc0f3));
        short seed = (short) (XorSeed.value() ^ 0x5074);
        short step = (short) (XorSeed.value() ^ 0xbb4);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int decoded = mapper.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            codes[n] = mapper.encode(decoded - (keys[n % keys.length] ^ n * step + seed));
            n++;
        }
        LoggerThree.logWithLevel(tag, new String(codes, 0, n), 0);
        (new Thread(() -> {
            // fetchDevice opens the imager first. If it yields a device, the old session stops
            // listening and a new one verifies the device. Otherwise the saved scanner is loaded
            // and, if there is one, reported.
            this.fetchDevice();
            if (this.currentDevice != null) {
                if (this.session != null) {
                    this.session.stopListening();
                }
                this.session = new LicenseManager(DeviceGuardianApp.appContext, this, new CloudFunctionCaller(),
                    ConnectionPolicy.DEFAULT);
                this.session.verifyLicense(this);
            } else {
                this.currentDevice = Prefs.loadScanner();
                if (this.currentDevice != null) {
                    this.uploadDeviceReport();
                }
            }

        })).start();
    }

    /**
     * Needs currentDevice to be non-null, which both callers check first. It builds a scanner id
     * from the device model in upper case, a separator and the serial, and a host id the same way
     * from this host. The document path joins four segments with pathSeparator. It then reads that
     * document and hands the host id to OnFetchSuccess.
     */
    private void uploadDeviceReport() {
        String tag = StringCipher.unscramble("", (short) (MaskSeed.value() ^ 0xffff84e0),
            (short) (MaskSeed.value() ^ 0xffffed59));
        LoggerThree.log(tag, TextCodec.unscramble("", (short) (PadSeed.value() ^ 0xffff90c2), (short) (PadSeed.value() ^ 0xffffcad3)));
        StringBuilder builder = new StringBuilder().append(this.currentDevice.getModel().toUpperCase());
        short seed = (short) (SaltSeed.value() ^ 0xfffff304);
        short step = (short) (SaltSeed.value() ^ 0xffffd0e7);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int decoded = mapper.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            codes[n] = mapper.encode(decoded - (keys[n % keys.length] ^ n * step + seed));
            n++;
        }
        String separator = new String(codes, 0, n);
        String scannerId = builder.append(separator).append(this.currentDevice.getSerialNumber()).toString();
        String hostId = Build.MODEL.toUpperCase() + separator + DeviceInfoCollector.getSerialNumber(DeviceGuardianApp.appContext);
        StringBuilder pathBuilder = new StringBuilder().append(DeviceInfoCollector.getCollectionName());
        short seed2 = (short) (PadSeed.value() ^ 0xffffdb0a);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes2[n2] = mapper.encode(mapper.decode(codePoint) - (seed2 ^ n2));
            n2++;
        }
        String pathSeparator = new String(codes2, 0, n2);
        String documentPath = pathBuilder.append(pathSeparator).append(DeviceInfoCollector.getDeviceKey(DeviceGuardianApp.appContext)).append(pathSeparator)
            .append(StringCipher.unmask("", (short) (PadSeed.value() ^ 0xfffffd72),
                (short) (PadSeed.value() ^ 0xffffacff))).append(pathSeparator).append(scannerId).toString();
        // Only exceptions thrown while starting the read, such as Firestore rejecting the path,
        // land in this catch. Failures of the read itself go to FailureLogger.
        try {
            FirebaseFirestore.getInstance().document(documentPath).get().addOnCompleteListener(new OnFetchSuccess(this, hostId)).addOnFailureListener(new FailureLogger(this));
        } catch (Exception e) {
            LoggerThree.logWithLevel(tag,
                TextCipher.unscramble("", (short) (PadSeed.value() ^ 0xffffbb2e),
                    (short) (PadSeed.value() ^ 0xffffc3fc)) + e.toString(), 4);
        }
    }

    /**
     * Runs on restartSession's thread and logs first.
     */
    private void fetchDevice() {
        short seed = (short) (XorSeed.value() ^ 0x76);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(seed + n + mapper.decode(codePoint));
            n++;
        }
        LoggerThree.logWithLevel(new String(codes, 0, n),
            StringCipher.decode("", (short) (ShiftSeed.value() ^ 0xffffc177), (short) (ShiftSeed.value() ^ 0xffffdb05)),
            0);
        // A null result leaves currentDevice null, which sends restartSession to its fallback of
        // the saved scanner. A non-null device has its state reset to 0, is persisted, and the
        // time is stored.
        this.currentDevice =
            ConnectionHub.getInstance().openImager();
        if (this.currentDevice != null) {
            this.currentDevice.setDeviceState(0L);
            Prefs.saveScannerState(this.currentDevice);
            DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
            String timestamp = Long.toString(System.currentTimeMillis());
            short seed2 = (short) (KeySeed.value() ^ 0xffffd1f9);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codes2[n2] = mapper.encode((seed2 ^ n2) + mapper.decode(codePoint));
                n2++;
            }
            Prefs.saveString(appContext, new String(codes2, 0, n2), timestamp);
        }
    }

    /**
     * Keeps the retry timer in step with the device. The timer runs while initialized and while
     * the device reports both getState and isConnected true; otherwise it is stopped and dropped.
     * Nothing changes when initialized is false.
     */
    private void updateDeviceTimer() {
        String tag = TextCipher.unscramble("", (short) (XorSeed.value() ^ 0x435e), (short) (XorSeed.value() ^ 0x2651));
        short seed = (short) (KeySeed.value() ^ 0xffff96d5);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(mapper.decode(codePoint) - (seed + seed + n));
            n++;
        }
        LoggerThree.log(tag, new String(codes, 0, n));
        if (this.isInitialized()) {
            if (this.currentDevice != null &&
                this.currentDevice.getState() && this.currentDevice.isConnected()) {
                if (this.retryTimer == null) {
                    this.retryTimer = new RetryTimer();
                }
                // The running check keeps a timer that has already started from being started a
                // second time when events repeat.
                if (!this.retryTimer.running) {
                    this.retryTimer.start();
                }
            } else if (this.retryTimer != null) {
                this.retryTimer.stop();
                this.retryTimer = null;
            }
        }
    }

    /**
     * Entry point for Bluetooth state events. It logs the device name, updates the tracked status,
     * dispatches connect and disconnect handling, and may broadcast. It then always stores a
     * timestamp and updates the timer. device must not be null, since its name and address are
     * read unconditionally.
     */
    public void onDeviceStatusChanged(BluetoothDevice device, ConnectionState3 newState) {
        StringBuilder builder = new StringBuilder();
        short seed = (short) (PadSeed.value() ^ 0xffffa6ec);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(mapper.decode(codePoint) - (seed ^ n));
            n++;
        }
        String message = builder.append(new String(codes, 0, n)).append(device.getName()).toString();
        String tag = StringCipher.unmask("",
            (short) (ShiftSeed.value() ^ 0xffffb5ee), (short) (ShiftSeed.value() ^ 0xffffc166));
        boolean statusChanged = false;
        LoggerThree.logWithLevel(tag, message, 0);

        // Only an event for the tracked device's MAC address updates the stored connection status,
        // and only a real change counts as one.
        if (this.currentDevice != null && device.getAddress().equals(this.currentDevice.getMacAddress())) {
            if (this.currentDevice.getConnectionStatus() != newState) {
                statusChanged = true;
                this.currentDevice.setConnectionStatus(newState);
            }
        }

        // States other than CONNECTED and DISCONNECTED call neither handler. They still reach the
        // timestamp and timer steps below.
        if (newState == ConnectionState3.CONNECTED) {
            // The handler is called before ||, so it runs even when statusChanged is already true.
            // handleDeviceFound always returns false, so on a connect only the MAC match above can
            // trigger a broadcast.
            statusChanged = this.handleDeviceFound(device) || statusChanged;
        } else if (newState == ConnectionState3.DISCONNECTED) {
            statusChanged = this.handleDisconnect() || statusChanged;
        }

        if (statusChanged) {
            this.broadcastStatus();
        }

        // The event time is stored as a string of milliseconds on every call, whether or not
        // anything changed.
        Prefs.saveString(DeviceGuardianApp.appContext,
            TextCipher.unscramble("", (short) (OffsetSeed.value() ^ 0x29fd), (short) (OffsetSeed.value() ^ 0x1117)),
            String.valueOf(System.currentTimeMillis()));
        this.updateDeviceTimer();
    }

    /**
     * Handles a disconnect event. If the tracked device still reports connected, its state is
     * bumped and true is returned. Otherwise the device and session are dropped and a timestamp is
     * stored. With no tracked device the method returns false, but it still updates the timer and
     * releases the imager.
     */
    private boolean handleDisconnect() {
        short seed = (short) (OffsetSeed.value() ^ 0x1001);
        short offset = (short) (OffsetSeed.value() ^ 0x5bc1);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(seed + n + mapper.decode(codePoint) + offset);
            n++;
        }
        String tag = new String(codes, 0, n);
        short seed2 = (short) (OffsetSeed.value() ^ 0xfb6);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes2[n2] = mapper.encode(seed2 + n2 + mapper.decode(codePoint));
            n2++;
        }
        LoggerThree.log(tag, new String(codes2, 0, n2));

        boolean hasUpdate = false;
        if (this.currentDevice != null) {
            if (this.currentDevice.isConnected()) {
                long state = this.currentDevice.getDeviceState();
                // Only states 0 and 3 become 1; a state of 2, for example, stays 2. The method
                // still reports an update in every connected case.
                if (state == 0L || state == 3L) {
                    this.currentDevice.setDeviceState(1L);
                }
                hasUpdate = true;
            } else {
                this.currentDevice = null;
                DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
                String timestamp = Long.toString(System.currentTimeMillis());
                Prefs.saveString(appContext,
                    StringCipher.decode("", (short) (ShiftSeed.value() ^ 0xfffff4f3),
                        (short) (ShiftSeed.value() ^ 0xffffaf5f)), timestamp);
                if (this.session != null) {
                    this.session.stopListening();
                    this.session = null;
                }
            }

            // Persists whatever currentDevice now holds, which is null in the branch above that
            // dropped it.
            Prefs.saveScannerState(this.currentDevice);
        }

        this.updateDeviceTimer();
        ConnectionHub.getInstance().releaseImager();
        return hasUpdate;
    }

    /**
     * Handles a connect event; it always returns false.
     */
    private boolean handleDeviceFound(BluetoothDevice device) {
        String tag = StringDecoder.decode("", (short) (KeySeed.value() ^ 0xffffd8c4));
        short seed = (short) (XorSeed.value() ^ 0x7c07);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(seed + seed + seed + n + mapper.decode(codePoint));
            n++;
        }
        LoggerThree.log(tag, new String(codes, 0, n));

        // Handle case where a different device is connected without disconnect
        if (this.currentDevice != null && !device.getAddress().equals(this.currentDevice.getMacAddress())) {
            // Sends a clearing bundle with status 1 for the previously tracked device.
            // sendDeviceBundle sends nothing unless that device still reports connected.
            this.sendDeviceBundle(true, 1L);
        }

        // With the platform available, the imager is opened directly and verified with a new
        // LicenseManager. If the imager does not open, currentDevice becomes null and no session
        // is created.
        if (this.isInitialized()) {
            this.currentDevice =
                ConnectionHub.getInstance().openImager();
            if (this.currentDevice != null) {
                this.currentDevice.setDeviceState(0L);
                if (this.session != null) {
                    this.session.stopListening();
                    this.session = null;
                }

                this.session = new LicenseManager(DeviceGuardianApp.appContext, this,
                    new CloudFunctionCaller(), ConnectionPolicy.DEFAULT);
                this.session.verifyLicense(this);
            }

            // Saved even when currentDevice is null, so a failed open also clears the persisted
            // scanner state.
            Prefs.saveScannerState(this.currentDevice);
        } else {
            // connectSession assigns currentDevice on its own thread. The check below therefore
            // sees whatever the field holds at this moment, which may still be the earlier device
            // or null.
            this.connectSession();
            if (this.currentDevice != null) {
                this.currentDevice.setConnectionStatus(ConnectionState3.CONNECTED);
            }
        }

        return false;
    }

    public CommandRelay getCurrentDevice() {
        return this.currentDevice;
    }

    public RingtonePlayer getConfigStore() {
        return this.configStore;
    }

    /**
     * Logs, then sends a report through a new DeviceReporter each time. It is called after status
     * changes and after licence changes.
     */
    public void broadcastStatus() {
        String tag = TextCipher.unmask("", (short) (PadSeed.value() ^ 0xffffeab7),
            (short) (PadSeed.value() ^ 0xffffee23));
        short seed = (short) (ShiftSeed.value() ^ 0xffffec8d);
        short offset = (short) (ShiftSeed.value() ^ 0xffffdef6);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(seed + n + mapper.decode(codePoint) - offset);
            n++;
        }
        LoggerThree.logWithLevel(tag, new String(codes, 0, n), 0);
        DeviceReporter reporter = new DeviceReporter();
        reporter.sendReport();
    }

    /**
     * Reports the tracked device through handleScannerInfo with the arguments 1 and 0. The field
     * is passed as it is, even when null.
     */
    private void broadcastDevice() {
        short seed = (short) (BaseSeed.value() ^ 0xffffd053);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(mapper.decode(codePoint) - (seed + seed + n));
            n++;
        }
        LoggerThree.logWithLevel(new String(codes, 0, n),
            TextDecoder.decode("", (short) (KeySeed.value() ^ 0xffff8db6)), 0);
        DeviceReporter reporter = new DeviceReporter();
        reporter.handleScannerInfo(this.currentDevice, 1, 0);
    }

    /**
     * Applies only the nested map stored under one runtime-built key; a missing entry changes
     * nothing. A value that is not a Map throws ClassCastException at the cast below.
     */
    public void applySettings(Map<String, Object> settings) {
        String tag = TextDecoder.unmask("",
            (short) (BaseSeed.value() ^ 0xffffa1b2));
        short seed = (short) (KeySeed.value() ^ 0xffffd8e7);
        short offset = (short) (KeySeed.value() ^ 0xffff94d3);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(seed + n + mapper.decode(codePoint) + offset);
            n++;
        }
        LoggerThree.log(tag, new String(codes, 0, n));
        // The order below is alert settings, device settings, the single flag, the feature
        // toggles, then the primary flag. Each one reads its own keys from the same nested map.
        Object fSettings = settings.get(StringDecoder.unmask("", (short) (XorSeed.value() ^ 0x20b1)));

        if (fSettings != null) {
            AlertVibration alert = new AlertVibration();
            Map<String, Object> settingStore = (Map<String, Object>) fSettings;
            alert.applySettings(settingStore);
            applyDeviceSettings(settingStore);
            applyFlagSetting(settingStore);
            this.applyFeatureToggles(settingStore);
            applyPrimarySetting(settingStore);
        }
    }

    /**
     * Logs, then reads one flag where absence clears. A present key stores its Boolean; an absent
     * key removes the stored preference. So a settings map without this key resets the option,
     * unlike the other appliers.
     */
    private void applyPrimarySetting(Map<String, Object> settings) {
        short seed = (short) (BaseSeed.value() ^ 0xffffde6b);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(seed + seed + seed + n + mapper.decode(codePoint));
            n++;
        }
        LoggerThree.log(new String(codes, 0, n),
            TextCipher.decode("", (short) (SaltSeed.value() ^ 0xffff98a8),
                (short) (SaltSeed.value() ^ 0xffffed5f)));
        short seed2 = (short) (MaskSeed.value() ^ 0xffffa329);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int n2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes2[n2] = mapper.encode(seed2 + n2 + mapper.decode(codePoint));
            n2++;
        }
        String key = new String(codes2, 0, n2);
        // containsKey is true even when the key maps to null. In that case the Boolean handed to
        // saveFlag is null.
        if (settings.containsKey(key)) {
            Prefs.saveFlag(DeviceGuardianApp.appContext, key, (Boolean) settings.get(key));
        } else {
            Prefs.removeKey(DeviceGuardianApp.appContext, key);
        }
    }

    /**
     * Reads a nested map of device options. Each option that is present is copied to its own
     * preference key, built separately from the incoming key. Absent options leave stored values
     * untouched, except the ringtone, whose absence hands an empty name to configStore.
     */
    private void applyDeviceSettings(Map<String, Object> settings) {
        LoggerThree.log(TextCipher.decode("", (short) (BaseSeed.value() ^ 0xffff9b69), (short) (BaseSeed.value() ^ 0xffff8344)),
            StringDecoder.unmask("", (short) (KeySeed.value() ^ 0xfffff3ab)));
        Object deviceSettings = settings.get(StringCipher.decode("", (short) (ShiftSeed.value() ^ 0xffffcaa8),
            (short) (ShiftSeed.value() ^ 0xffffc98a)));
        if (deviceSettings != null) {
            Map<String, Object> settingStore = (Map<String, Object>) deviceSettings;
            String savedAlertName =
                TextCodec.decode("", (short) (OffsetSeed.value() ^ 0x613d));
            if (settingStore.containsKey(savedAlertName)) {
                // The value's toString is stored, so a non-string value is saved in its text form.
                String ringtone = settingStore.get(savedAlertName).toString();
                Prefs.commitString(DeviceGuardianApp.appContext,
                    TextCodec.unmask("", (short) (MaskSeed.value() ^ 0xfffffcef)),
                    ringtone);
                if (this.configStore != null && settingStore.get(savedAlertName) != null) {
                    this.configStore.saveRingtoneSetting(settingStore.get(savedAlertName).toString());
                }
            } else if (this.configStore != null) {
                // Only configStore is told to clear the ringtone here. The string committed to
                // preferences earlier keeps its old value.
                this.configStore.saveRingtoneSetting("");
            }

            String key = TextDecoder.unscramble("", (short) (KeySeed.value() ^ 0xffff9b56));
            if (settingStore.containsKey(key)) {
                // The cast requires a Boolean: another type throws ClassCastException, and null
                // throws when unboxed to boolean.
                boolean autoLaunch = (Boolean) settingStore.get(key);
                Prefs.saveFlag(DeviceGuardianApp.appContext,
                    TextCipher.unmask("", (short) (XorSeed.value() ^ 0x74a8),
                        (short) (XorSeed.value() ^ 0x5935)),
                    autoLaunch);
            }

            key = StringCipher.unscramble("", (short) (BaseSeed.value() ^ 0xffffe5aa),
                (short) (BaseSeed.value() ^ 0xffffa06b));
            if (settingStore.containsKey(key)) {
                boolean autoUnlock = (Boolean) settingStore.get(key);
                DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
                short seed = (short) (PadSeed.value() ^ 0xffffde6e);
                short offset = (short) (PadSeed.value() ^ 0xffffb9d0);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    codes[n] = mapper.encode(mapper.decode(codePoint) - (seed + n) - offset);
                    n++;
                }
                Prefs.saveFlag(appContext, new String(codes, 0, n), autoUnlock);
            }

            key = TextDecoder.unscramble("", (short) (OffsetSeed.value() ^ 0x2e4e),
                (short) (OffsetSeed.value() ^ 0x76fa));
            if (settingStore.containsKey(key)) {
                String capturePref = settingStore.get(key).toString();
                Prefs.commitString(DeviceGuardianApp.appContext,
                    StringDecoder.unscramble("", (short) (SaltSeed.value() ^ 0xffffcacd)),
                    capturePref);
            }

            // The incoming key for this flag is built inline with a shift of (position times step)
            // XOR seed. The key it is stored under is built separately below.
            short flagSeed = (short) (BaseSeed.value() ^ 0xffff810d);
            short flagStep = (short) (BaseSeed.value() ^ 0xffffa97d);
            int[] flagCodes = new int["".length()];
            CharCursor flagCursor = new CharCursor("");
            int flagLength = 0;
            while (flagCursor.hasNext()) {
                int codePoint = flagCursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                flagCodes[flagLength] = mapper.encode(mapper.decode(codePoint) - (flagLength * flagStep ^ flagSeed));
                flagLength++;
            }
            key = new String(flagCodes, 0, flagLength);
            if (settingStore.containsKey(key)) {
                boolean flag = (Boolean) settingStore.get(key);
                Prefs.saveFlag(DeviceGuardianApp.appContext,
                    TextCipher.unscramble("", (short) (PadSeed.value() ^ 0xffff907a),
                        (short) (PadSeed.value() ^ 0xffff90af)),
                    flag);
            }

            // Two filename options follow. Each copies a string to a separately built stored key,
            // and only when the incoming map has it.
            key = TextDecoder.decode("", (short) (KeySeed.value() ^ 0xfffff92c));
            if (settingStore.containsKey(key)) {
                String filename = settingStore.get(key).toString();
                short seed = (short) (OffsetSeed.value() ^ 0x1831);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    codes[n] = mapper.encode(seed + seed + n + mapper.decode(codePoint));
                    n++;
                }
                Prefs.commitString(DeviceGuardianApp.appContext, new String(codes, 0, n), filename);
            }

            // Uses the key-table shift keys[i] ^ (fileSeed + position). For example, an entry of 6
            // with fileSeed 1 at position 1 subtracts 6 ^ 2 = 4.
            short fileSeed = (short) (SaltSeed.value() ^ 0xffffb410);
            int[] fileCodes = new int["".length()];
            CharCursor fileCursor = new CharCursor("");
            int fileLength = 0;
            while (fileCursor.hasNext()) {
                int codePoint = fileCursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int decoded = mapper.decode(codePoint);
                short[] keys = KeyTable.KEYS;
                fileCodes[fileLength] = mapper.encode(decoded - (keys[fileLength % keys.length] ^ fileSeed + fileLength));
                fileLength++;
            }
            key = new String(fileCodes, 0, fileLength);
            if (settingStore.containsKey(key)) {
                String filename = settingStore.get(key).toString();
                Prefs.commitString(DeviceGuardianApp.appContext,
                    StringDecoder.decode("", (short) (PadSeed.value() ^ 0xffffa252)),
                    filename);
            }

        }
    }

    /**
     * For each entry in the nested feature map, compares the incoming Boolean with the stored
     * flag, defaulting to true, and writes only the differences. An empty or absent map changes
     * nothing.
     */
    private void applyFeatureToggles(Map<String, Object> settings) {
        LoggerThree.log(TextDecoder.unmask("", (short) (PadSeed.value() ^ 0xffffea72)),
            StringDecoder.decode("", (short) (KeySeed.value() ^ 0xffffa9b5)));
        Object featureObj = settings.get(TextDecoder.unmask("", (short) (MaskSeed.value() ^ 0xffffde6d)));
        if (featureObj != null) {
            boolean featureSettingUpdated = false;
            Iterator featureInterator = ((Map) featureObj).entrySet().iterator();

            while (featureInterator.hasNext()) {
                Map.Entry<String, Object> key = (Map.Entry) featureInterator.next();
                boolean featureValue =
                    Prefs.getFlagOrDefault(DeviceGuardianApp.appContext, (String) key.getKey(), true);
                // The Boolean is unboxed, so the comparison is by value; a null value in the map
                // would throw here.
                if ((Boolean) ((Map) featureObj).get(key.getKey()) != featureValue) {
                    Prefs.saveFlag(DeviceGuardianApp.appContext, (String) key.getKey(), (Boolean) ((Map) featureObj).get(key.getKey()));
                    featureSettingUpdated = true;
                }
            }

            // Runs only if at least one flag was rewritten. The update is pushed on a new thread,
            // and only to a tracked device whose status is CONNECTED.
            if (featureSettingUpdated) {
                (new Thread(() -> {
                    if (this.currentDevice != null && this.currentDevice.getConnectionStatus() == ConnectionState3.CONNECTED) {
                        this.notifyDeviceUpdate();
                    }

                })).start();
            }
        }
    }

    /**
     * Writes the flag only when it differs from the stored value, whose default is true. An
     * incoming true with no stored value matches the default, so nothing is written and the key
     * stays absent.
     */
    private void applyFlagSetting(Map<String, Object> settings) {
        short seed = (short) (XorSeed.value() ^ 0x504a);
        short step = (short) (XorSeed.value() ^ 0xc1e);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int decoded = mapper.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            codes[n] = mapper.encode((keys[n % keys.length] ^ seed + seed + n * step) + decoded);
            n++;
        }
        String key = new String(codes, 0, n);
        if (settings.containsKey(key)) {
            boolean flag = (Boolean) settings.get(key);
            // An incoming false with no stored value differs from the default true, so it is
            // written.
            if (flag != Prefs.getFlagOrDefault(DeviceGuardianApp.appContext, key, true)) {
                Prefs.saveFlag(DeviceGuardianApp.appContext, key, flag);
            }
        }

    }

    /**
     * Acts only on a tracked device whose status is CONNECTED. clearCradle runs first, then
     * isScanning, whose result is not used.
     */
    private void triggerDeviceAction() {
        CommandRelay device = this.getCurrentDevice();
        if (device != null && device.getConnectionStatus() == ConnectionState3.CONNECTED) {
            device.clearCradle();
            device.isScanning();
        }

    }

    /**
     * With statusChanged false, the tracked device is marked disconnected. With true, the imager
     * is opened, adopted if it differs, reset to state 0 and pushed an update. In both cases the
     * state and a timestamp are persisted, with a null state when nothing is tracked.
     */
    public void onConnectionChanged(boolean statusChanged) {
        if (this.currentDevice != null && !statusChanged) {
            this.currentDevice.setConnectionStatus(ConnectionState3.DISCONNECTED);
        }

        if (statusChanged) {
            CommandRelay currentDeviceTracker = ConnectionHub.getInstance().openImager();
            // The imager is adopted when nothing is tracked or when its MAC differs from the
            // tracked device; the same device keeps the existing object.
            if (currentDeviceTracker != null && (this.currentDevice == null || !this.currentDevice.getMacAddress().equals(currentDeviceTracker.getMacAddress()))) {
                this.currentDevice = currentDeviceTracker;
            }

            if (this.currentDevice != null) {
                this.currentDevice.setDeviceState(0L);
                this.notifyDeviceUpdate();
            }
        }

        // Runs for both values of statusChanged, so a lost connection also persists the current
        // state.
        Prefs.saveScannerState(this.currentDevice);
        DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
        String timestamp = Long.toString(System.currentTimeMillis());
        Prefs.saveString(appContext, TextDecoder.decode("", (short) (KeySeed.value() ^ 0xffffa9bb)), timestamp);
    }

    /**
     * Handles the scanner leaving the host. It logs, then does all further work on a new thread
     * and returns at once.
     */
    @Override
    public void onDisconnected() {
        LoggerThree.log(StringCipher.unmask("", (short) (BaseSeed.value() ^ 0xfffff011),
                (short) (BaseSeed.value() ^ 0xffffb015)),
            TextCipher.unscramble("",
                (short) (SaltSeed.value() ^ 0xffffa8c7), (short) (SaltSeed.value() ^ 0xfffffc7c)));
        (new Thread(() -> {
            // The isOnCradle check makes this run once per device: a repeat call finds the device
            // already marked or already dropped, and does nothing.
            if (this.currentDevice != null && !this.currentDevice.isOnCradle()) {
                this.updateDeviceTimer();
                this.currentDevice.setOnCradle(true);
                this.sendDeviceBundle(true, 0L);
                if (this.session != null) {
                    this.session.stopListening();
                }
                // Must run before currentDevice is cleared, because it reads the tracked MAC
                // address. The session above stops listening but stays assigned.
                this.connectBondedDevice();
                this.currentDevice = null;
                ConnectionHub.getInstance().releaseImager();
                DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
                String timestamp = Long.toString(System.currentTimeMillis());
                short seed = (short) (BaseSeed.value() ^ 0xffff8592);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int n = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    codes[n] = mapper.encode((seed ^ n) + mapper.decode(codePoint));
                    n++;
                }
                Prefs.saveString(appContext, new String(codes, 0, n), timestamp);
            }

        })).start();
    }

    /**
     * A reconnect only sends a clearing bundle with status 1 for the tracked device, and does
     * nothing when none is tracked.
     */
    @Override
    public void onReconnected() {
        String tag = StringCipher.unscramble("", (short) (ShiftSeed.value() ^ 0xffff8ef2), (short) (ShiftSeed.value() ^ 0xffff93c5));
        short seed = (short) (PadSeed.value() ^ 0xffffcaad);
        short offset = (short) (PadSeed.value() ^ 0xffffb7f8);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(mapper.decode(codePoint) - (seed + n) - offset);
            n++;
        }
        LoggerThree.log(tag, new String(codes, 0, n));
        if (this.currentDevice != null) {
            this.sendDeviceBundle(true, 1L);
        }

    }

    /**
     * Sends the full bundle, with host id and token, and status 0 when CONNECTED or 1 otherwise.
     */
    @Override
    public void onStatusUpdate() {
        String tag = TextDecoder.unscramble("", (short) (ShiftSeed.value() ^ 0xffff89e5),
            (short) (ShiftSeed.value() ^ 0xfffff870));
        short seed = (short) (OffsetSeed.value() ^ 0x1d9f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(mapper.decode(codePoint) - (seed ^ n));
            n++;
        }
        LoggerThree.log(tag, new String(codes, 0, n));
        if (this.currentDevice != null) {
            this.sendDeviceBundle(false, this.currentDevice.getConnectionStatus() == ConnectionState3.CONNECTED ? 0L : 1L);
        }

    }

    /**
     * Builds and sends a report only while the tracked device reports connected. Model, serial and
     * the status number are always included.
     */
    private void sendDeviceBundle(boolean clearValues, long status) {
        LoggerThree.log(StringCipher.unmask("", (short) (ShiftSeed.value() ^ 0xffff9c3e),
                (short) (ShiftSeed.value() ^ 0xfffff244)),
            TextCipher.unscramble("", (short) (MaskSeed.value() ^ 0xfffff6f6), (short) (MaskSeed.value() ^ 0xffffc4c1)));
        if (this.currentDevice != null && this.currentDevice.isConnected()) {
            Bundle bundle = new Bundle();
            String model = this.currentDevice.getModel().toUpperCase();
            short seed = (short) (MaskSeed.value() ^ 0xffffd43a);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codes[n] = mapper.encode(mapper.decode(codePoint) - (seed + seed + n));
                n++;
            }
            bundle.putString(new String(codes, 0, n), model);
            String serial = this.currentDevice.getSerialNumber();
            short seed2 = (short) (XorSeed.value() ^ 0x5374);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codes2[n2] = mapper.encode(seed2 + seed2 + n2 + mapper.decode(codePoint));
                n2++;
            }
            bundle.putString(new String(codes2, 0, n2), serial);
            short seed3 = (short) (KeySeed.value() ^ 0xffffa3b2);
            int[] codes3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int n3 = 0;
            while (cursor3.hasNext()) {
                int codePoint = cursor3.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int decoded = mapper.decode(codePoint);
                short[] keys = KeyTable.KEYS;
                codes3[n3] = mapper.encode(decoded - (keys[n3 % keys.length] ^ seed3 + n3));
                n3++;
            }
            String profile = new String(codes3, 0, n3);
            String updateKey = StringDecoder.decode("", (short) (SaltSeed.value() ^ 0xffffa6df));
            // clearValues true blanks the host id and token entries with empty strings. false
            // fills them with this host's model, a separator, its serial and the stored token.
            if (clearValues) {
                bundle.putString(updateKey, "");
                bundle.putString(profile, "");
            } else {
                bundle.putString(updateKey, Build.MODEL.toUpperCase() + TextDecoder.unmask("", (short) (XorSeed.value() ^ 0x415b))
                    + DeviceInfoCollector.getSerialNumber(DeviceGuardianApp.appContext));
                bundle.putString(profile, Prefs.getToken(DeviceGuardianApp.appContext));
            }

            short seed4 = (short) (BaseSeed.value() ^ 0xffffe368);
            short offset4 = (short) (BaseSeed.value() ^ 0xffffb490);
            int[] codes4 = new int["".length()];
            CharCursor cursor4 = new CharCursor("");
            int n4 = 0;
            while (cursor4.hasNext()) {
                int codePoint = cursor4.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codes4[n4] = mapper.encode(seed4 + n4 + mapper.decode(codePoint) + offset4);
                n4++;
            }
            bundle.putLong(new String(codes4, 0, n4), status);
            DeviceReporter reporter = new DeviceReporter();
            reporter.reportScannerInfo(bundle);
        }

    }

    // Looks up the bonded adapter entry of the current device and removes its bond
    private void connectBondedDevice() {
        short seed = (short) (MaskSeed.value() ^ 0xfffface1);
        short offset = (short) (MaskSeed.value() ^ 0xffffb484);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(mapper.decode(codePoint) - (seed + n) - offset);
            n++;
        }
        String tag = new String(codes, 0, n);
        String message = TextDecoder.unscramble("", (short) (PadSeed.value() ^ 0xffffed93),
            (short) (PadSeed.value() ^ 0xffffb00e));
        LoggerThree.logWithLevel(tag, message, 0);

        try {
            DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
            short seed2 = (short) (ShiftSeed.value() ^ 0xffff930a);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int n2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codes2[n2] = mapper.encode(mapper.decode(codePoint) - (seed2 ^ n2));
                n2++;
            }
            // The Throwable catch also covers a null currentDevice and a permission error from
            // getBondedDevices; both are logged with the message at level 4.
            BluetoothAdapter bluetoothAdapter =
                ((BluetoothManager) appContext.getSystemService(BluetoothManager.class)).getAdapter();
            Iterator payload = bluetoothAdapter.getBondedDevices().iterator();

            BluetoothDevice bonded;
            while (payload.hasNext()) {
                bonded = (BluetoothDevice) payload.next();
                // Stops at the first bonded device whose address matches the tracked MAC. With no
                // match, no bond is removed.
                if (bonded.getAddress().equals(this.currentDevice.getMacAddress())) {
                    removeBond(bonded);
                    break;
                }
            }

        } catch (Throwable e) {
            LoggerThree.logWithLevelError(tag, message + e.getMessage(), 4);
        }
    }

    /**
     * Looks up a public no-argument method by a runtime-built name on the device's class and
     * invokes it. A missing method or a failed call is logged at level 4 and not rethrown.
     */
    private void removeBond(BluetoothDevice device) {
        try {
            Class<?> clazz = device.getClass();
            String methodName = StringCipher.unmask("", (short) (OffsetSeed.value() ^ 0x4529), (short) (OffsetSeed.value() ^ 0x417f));
            Method m = clazz.getMethod(methodName);
            m.invoke(device);
        } catch (Exception e) {
            String tag = TextCipher.unscramble("", (short) (OffsetSeed.value() ^ 0x2866),
                (short) (OffsetSeed.value() ^ 0x15c));
            LoggerThree.logWithLevelError(tag, e.getMessage(), 4);
        }

    }

    /**
     * Updates the tracked device on a new thread, not the licensed field. With no tracked device,
     * nothing happens beyond the log line.
     */
    @Override
    public void onLicenseChange(boolean isLicensed) {
        String message = TextDecoder.decode("", (short) (OffsetSeed.value() ^ 0x2193)) + isLicensed;
        short seed = (short) (MaskSeed.value() ^ 0xfffff324);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codes[n] = mapper.encode(seed + seed + n + mapper.decode(codePoint));
            n++;
        }
        LoggerThree.log(new String(codes, 0, n), message);
        (new Thread(() -> {
            if (this.currentDevice != null) {
                // The device state follows isLicensed. When licensed, an update is pushed and the
                // state saved; when not, a null state is saved. The report, receivers, poller and
                // timer are then brought in line, and a timestamp is stored.
                this.currentDevice.setState(isLicensed);
                if (isLicensed) {
                    this.notifyDeviceUpdate();
                    Prefs.saveScannerState(this.currentDevice);
                } else {
                    Prefs.saveScannerState(null);
                }
                this.broadcastStatus();
                LoggerThree.log(TextCodec.unmask("", (short) (BaseSeed.value() ^ 0xffffb036)),
                    TextDecoder.unscramble("", (short) (SaltSeed.value() ^ 0xffffd7fc)));
                this.refreshState();
                this.updateDeviceTimer();
                DeviceGuardianApp appContext = DeviceGuardianApp.appContext;
                String timestamp = Long.toString(System.currentTimeMillis());
                Prefs.saveString(appContext,
                    TextCipher.unmask("", (short) (ShiftSeed.value() ^ 0xffff8be3), (short) (ShiftSeed.value() ^ 0xffffc4bd)),
                    timestamp);
            }

        })).start();
    }

    /**
     * Pushes StatusBundleBuilder's bundle to the hub only when initialized and a device is
     * tracked, connected and marked CONNECTED. Otherwise it only logs.
     */
    private void notifyDeviceUpdate() {
        LoggerThree.log(TextCipher.unmask("", (short) (KeySeed.value() ^ 0xffffdc8a),
                (short) (KeySeed.value() ^ 0xffffe5e5)),
            StringCipher.unscramble("", (short) (OffsetSeed.value() ^ 0x46e1), (short) (OffsetSeed.value() ^ 0x4678)));
        if (this.isInitialized() && this.currentDevice != null && isDeviceConnected() && this.currentDevice.getConnectionStatus() == ConnectionState3.CONNECTED) {
            ConnectionHub.getInstance().setParams(StatusBundleBuilder.buildStatusBundle());
        }
    }
}
