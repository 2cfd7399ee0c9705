/*
 * Decides whether the device's license is active and applies that decision. verifyLicense, when
 * the cached Firebase user, callback or snapshot registration no longer matches, reaches
 * refreshUser, which opens a Firestore snapshot listener on a per-device document chosen by
 * deviceCategory. Each snapshot goes to handleUserData, which reads a numeric flag and then either
 * sets the connected Bluetooth device's state or stores the setting, broadcasts it and starts
 * device sync. A missing document, or an auth error, sends the device through an account request,
 * upload or registration, and those callbacks come back through the LicenseListener methods.
 * stopListening and notifyStateChanged are shared by every path and cancel any pending check on
 * the scheduler.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zebra.mdna.dg.DeviceGuardianApp;

import java.util.Map;

/**
 * Holds the auth, listener and device-category state for one license flow; the static bridge
 * methods let helper classes built with this instance reach its private methods.
 */
public class LicenseManager implements LicenseListener {
    public static LicenseManager instance;
    /**
     * Computed once at class load by the static block below.
     */
    public static final String tag;
    public CloudFunctionCaller repository;
    public Context context;
    public LicenseCheckScheduler stateMonitor;
    public LicenseChangeListener callback;
    /**
     * Set only by refreshUser; verifyLicense compares it by reference with FirebaseAuth's current
     * user, so a new user object for the same account still counts as a change.
     */
    public FirebaseUser currentUser = null;
    /**
     * Non-null only while a snapshot listener is registered; stopListening removes it and clears
     * it.
     */
    public ListenerRegistration snapshotListener;
    /**
     * Chooses the Firestore path in getDocumentRef, whether a license result goes to the Bluetooth
     * device or through applyLicenseState, and which fallback checkDeviceType runs.
     */
    public ConnectionPolicy deviceCategory = ConnectionPolicy.DEFAULT;
    /**
     * Replaced with a new DeviceSync each time an active license is applied.
     */
    public DeviceSync reminder;

    static {
        // Seed values used only to build the tag; each call to the seed sources is XORed with a
        // constant and narrowed to a short.
        int i = RandomBits.getSeed() ^ (0x27bc5451 ^ 0x6242ddce);
        short s = (short) (SeedProvider.seedValue() ^ (0x368b368c ^ 0x35e6edec ^ 0xfc922e12));
        short s1 = (short) (SeedProvider.seedValue() ^ i);
        // Sized by the source's char count; the String below uses only the first index entries
        // that the loop filled.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            // Java binds * before ^, so the key is (index * s1) ^ s: with s1 = 3 and s = 5, index
            // 2 gives 6 ^ 5 = 3, which is subtracted from the encoded value.
            codes[index] = category.decodeValue(category.encodeValue(code) - (index * s1 ^ s));
            index++;
        }
        tag = new String(codes, 0, index);
    }

    /**
     * Static bridges take the manager as x0 and forward to its members; they do not check x0 for
     * null.
     */
    public static void triggerNotify(LicenseManager x0) {
        x0.notifyStateChanged();
    }

    public static LicenseChangeListener getCallback(LicenseManager x0) {
        return x0.callback;
    }

    public static LicenseCheckScheduler getStateMonitor(LicenseManager x0) {
        return x0.stateMonitor;
    }

    /**
     * Picks SCANNER when MobileApi reports scanner status and DEFAULT otherwise; BLUETOOTH is
     * reachable only through the other constructor.
     */
    public LicenseManager(Context context, LicenseChangeListener callback, CloudFunctionCaller repository) {
        this.context = context;
        this.callback = callback;
        this.repository = repository;
        // The scheduler receives this before the remaining fields are assigned, so it sees
        // deviceCategory still at DEFAULT until the next line runs.
        this.stateMonitor = new LicenseCheckScheduler(this);
        this.deviceCategory = MobileApi.checkScannerStatus() ? ConnectionPolicy.SCANNER : ConnectionPolicy.DEFAULT;
    }

    /**
     * Same setup as above but with the caller's category, which is how BLUETOOTH is selected.
     */
    public LicenseManager(Context context, LicenseChangeListener callback, CloudFunctionCaller repository, ConnectionPolicy deviceCategory) {
        this.context = context;
        this.callback = callback;
        this.repository = repository;
        this.stateMonitor = new LicenseCheckScheduler(this);
        this.deviceCategory = deviceCategory;
    }

    /**
     * Lets the Bluetooth callback path set the connected device's state without going through
     * applyLicenseState.
     */
    public static void applyPremiumState(LicenseManager x0, boolean state) {
        x0.updatePremium(state);
    }

    /**
     * Forwards to the private overload with the same two flags.
     */
    public static void applyLicenseState(LicenseManager x0, boolean state, boolean shouldCheckPreviousState) {
        x0.applyLicenseState(state, shouldCheckPreviousState);
    }

    /**
     * Checks whether the current listener is still valid for cb and, if not, restarts listening;
     * it never assigns cb to callback, so a different cb triggers a restart on every call.
     */
    public void verifyLicense(LicenseChangeListener cb) {
        FirebaseUser user = this.currentUser;
        short s = (short) (BuildSeedSource.getChar() ^ 0xffffb669);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            int value = category.encodeValue(code);
            short[] keys = DecodeTable.keys;
            // Here + binds before ^, so the key is keys[index % length] ^ (s + s + index): with s
            // = 3 at index 2 that is keys[2] ^ 8, added to the encoded value.
            codes[index] = category.decodeValue((keys[index % keys.length] ^ s + s + index) + value);
            index++;
        }
        String str = new String(codes, 0, index);
        // No user has been cached yet, so listening starts from scratch and the current auth user
        // is captured.
        if (user == null) {
            MdmLogger.log(str, AppUtils.decodeStringOffset("", (short) (KeyProvider.getKeyValue() ^ 0xffffe46c)));
            refreshUser();
            return;
        }
        StringBuilder sb = new StringBuilder();
        short s2 = (short) (XorShiftState.seedValue() ^ 0x7722);
        short s3 = (short) (XorShiftState.seedValue() ^ 0x2577);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
            int code = cursor1.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes1[index1] = category.decodeValue(s2 + index1 + category.encodeValue(code) + s3);
            index1++;
        }
        // Logs both the cached user and the one FirebaseAuth reports now, which makes a mismatch
        // visible before the test below.
        MdmLogger.log(str, sb.append(new String(codes1, 0, index1)).append(this.currentUser).toString());
        MdmLogger.log(str, LegacyUtils.decodeString("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd8c3))
                + FirebaseAuth.getInstance().getCurrentUser());
        // A restart happens when the callback differs, no listener is registered, or the auth user
        // object has changed; only when all three match does the method just log.
        if (this.callback != cb || this.snapshotListener == null || this.currentUser != FirebaseAuth.getInstance().getCurrentUser()) {
            short s4 = (short) (BuildSeedSource.getChar() ^ 0xffffd8fd);
            int[] codes2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int code = cursor2.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                codes2[index2] = category.decodeValue((s4 ^ index2) + category.encodeValue(code));
                index2++;
            }
            MdmLogger.log(str, new String(codes2, 0, index2));
            refreshUser();
            return;
        }
        short s4 = (short) (XorShiftState.seedValue() ^ 0x7d6a);
        short s5 = (short) (XorShiftState.seedValue() ^ 0x4b11);
        int[] codes2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int code = cursor2.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            int value = category.encodeValue(code);
            short[] keys = DecodeTable.keys;
            codes2[index2] = category.decodeValue((keys[index2 % keys.length] ^ s4 + s4 + index2 * s5) + value);
            index2++;
        }
        MdmLogger.log(str, new String(codes2, 0, index2));
    }

    /**
     * startListening runs before currentUser is updated, so the listener is attached while the old
     * user is still cached.
     */
    private void refreshUser() {
        startListening();
        this.currentUser = FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * Registers one snapshot listener on the document from getDocumentRef; each snapshot event is
     * handled on the listener callback.
     */
    private void startListening() {
        // Removes any earlier registration first so at most one listener is held; this also calls
        // notifyStateChanged before the new one is added.
        stopListening();
        short s = (short) (DeviceSeedSource.get() ^ 0xffff85e8);
        short s1 = (short) (DeviceSeedSource.get() ^ 0xffffdf72);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            int value = category.encodeValue(code);
            short[] keys = DecodeTable.keys;
            codes[index] = category.decodeValue((keys[index % keys.length] ^ s + s + index * s1) + value);
            index++;
        }
        String str = new String(codes, 0, index);
        short s3 = (short) (KeyProvider.getKeyValue() ^ 0xffff8e80);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
            int code = cursor1.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes1[index1] = category.decodeValue((s3 ^ index1) + category.encodeValue(code));
            index1++;
        }
        MdmLogger.logWithLevel(str, new String(codes1, 0, index1), 0);
        DocumentReference document = getDocumentRef();
        // The registration is kept in snapshotListener so stopListening can remove it later.
        this.snapshotListener = document.addSnapshotListener((documentSnapshot, error) -> {
            short s4 = (short) (KeyProvider.getKeyValue() ^ 0xffffec6c);
            short s5 = (short) (KeyProvider.getKeyValue() ^ 0xffff81be);
            int[] tagCodes = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagIndex = 0;
            while (tagCursor.hasNext()) {
                int code = tagCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                tagCodes[tagIndex] = category.decodeValue(category.encodeValue(code) - (tagIndex * s5 ^ s4));
                tagIndex++;
            }
            String logTag = new String(tagCodes, 0, tagIndex);
            // On a listener error, logs at level 4 and leaves license state unchanged for that
            // event.
            if (error != null) {
                MdmLogger.logError(logTag, TextDecoder.decodeWithKeys("",
                        (short) (XorShiftState.seedValue() ^ 0x5523), (short) (XorShiftState.seedValue() ^ 0x6239)), error, 4);
                return;
            }
            DocumentSnapshot c = documentSnapshot;
            // Firestore gives a null data map when the document does not exist; handleUserData
            // treats that as having no license record.
            if (c != null) {
                handleUserData(c.getData());
            }

            short s7 = (short) (BuildSeedSource.getChar() ^ 0xffff8ca3);
            int[] msgCodes = new int["".length()];
            CharCursor msgCursor = new CharCursor("");
            int msgIndex = 0;
            while (msgCursor.hasNext()) {
                int code = msgCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                msgCodes[msgIndex] = category.decodeValue(category.encodeValue(code) - (s7 + s7 + msgIndex));
                msgIndex++;
            }
            MdmLogger.logWithLevel(logTag, new String(msgCodes, 0, msgIndex), 0);
        });
    }

    /**
     * Applies one snapshot's data: no map means register or request an account, a map without the
     * flag means inactive, and a flag equal to 1 means active.
     */
    private void handleUserData(Map<String, Object> map) {
        String str = CryptoUtils.decodeString("", (short) (BuildSeedSource.getChar() ^ 0xffff8315),
                (short) (BuildSeedSource.getChar() ^ 0xffffae27));
        // Reports inactive, then starts the fallback for this category; notifyStateChanged is not
        // called on this path.
        if (map == null) {
            MdmLogger.logWithLevel(str, CryptoUtils.decodeWithSalt("",
                    (short) (KeyProvider.getKeyValue() ^ 0xffffeee4), (short) (KeyProvider.getKeyValue() ^ 0xffffd056)), 1);
            // Fires before checkDeviceType, so the listener hears false even if the account
            // request later grants a license.
            this.callback.onLicenseChange(false);
            checkDeviceType();
            return;
        }
        String key = ApkPathResolver.decodeTextWithKey("", (short) (BuildSeedSource.getChar() ^ 0xffffc8c4),
                (short) (BuildSeedSource.getChar() ^ 0xffffb581));
        // A document without the flag key is treated as inactive; passing true as the second flag
        // makes applyLicenseState store it only if a previous state already exists.
        if (!map.containsKey(key)) {
            short s = (short) (XorShiftState.seedValue() ^ 0x7ab1);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                codes[index] = category.decodeValue(category.encodeValue(code) - (s ^ index));
                index++;
            }
            MdmLogger.logWithLevel(str, new String(codes, 0, index), 1);
            // Bluetooth results change only the connected device's state; other categories go
            // through storage and broadcast.
            if (this.deviceCategory == ConnectionPolicy.BLUETOOTH) {
                updatePremium(false);
            } else {
                applyLicenseState(false, true);
            }
            this.callback.onLicenseChange(false);
            return;
        }
        MdmLogger.logWithLevel(str, AppUtils.decodeTwoKeys("",
                (short) (SeedProvider.seedValue() ^ 0xffffb23c), (short) (SeedProvider.seedValue() ^ 0xffffbbd3)), 1);
        // The flag must be a non-null Long, which is how Firestore returns integers; a null value
        // throws NullPointerException and another type throws ClassCastException.
        long state = ((Long) map.get(key)).longValue();
        // A stored value of 1 marks the license as active
        if (this.deviceCategory == ConnectionPolicy.BLUETOOTH) {
            // Only exactly 1 counts as active: 0, 2 or -1 all give false.
            updatePremium(state == 1);
        } else {
            applyLicenseState(state == 1, false);
        }
        // The listener always hears the same boolean that was applied.
        this.callback.onLicenseChange(state == 1);
        // Cancels any pending scheduled check, since a fresh result has arrived.
        notifyStateChanged();
    }

    /**
     * Stores and broadcasts a license state, starting device sync when it is active; the second
     * flag makes it skip the update unless a stored key already exists.
     */
    private void applyLicenseState(boolean state, boolean shouldCheckPreviousState) {
        // The log message records the category, the requested state and the flag, so every call is
        // traced even when it returns early.
        String str = TextDecoder.decodeWithKeys("", (short) (XorShiftState.seedValue() ^ 0x4cf1),
                (short) (XorShiftState.seedValue() ^ 0x6858)) + this.deviceCategory.name()
                + AppUtils.decodeStringShift("", (short) (BuildSeedSource.getChar() ^ 0xfffffe43)) + state
                + TextCodec.decode("", (short) (SaltProvider.getSalt() ^ 0xfffff3c9)) + shouldCheckPreviousState;
        short s1 = (short) (SaltProvider.getSalt() ^ 0xfffff5d8);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            int value = category.encodeValue(code);
            short[] keys = DecodeTable.keys;
            // Here the key is keys[index % length] ^ (s1 + index), subtracted from the encoded
            // value, because + binds before ^.
            codes[index] = category.decodeValue(value - (keys[index % keys.length] ^ s1 + index));
            index++;
        }
        String logTag = new String(codes, 0, index);
        MdmLogger.log(logTag, str);
        // With the flag set and no stored key, nothing is saved or broadcast; this stops a
        // document without the flag from turning off a state that was never enabled.
        if (shouldCheckPreviousState && !MobileApi.hasKey(this.context, LegacyUtils.decodeKey("", (short) (SaltProvider.getSalt() ^ 0xffffbb5e)))) {
            short s3 = (short) (XorShiftState.seedValue() ^ 0x381c);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int index1 = 0;
            while (cursor1.hasNext()) {
                int code = cursor1.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                codes1[index1] = category.decodeValue(s3 + s3 + s3 + index1 + category.encodeValue(code));
                index1++;
            }
            MdmLogger.log(logTag, new String(codes1, 0, index1));
            return;
        }
        StringBuilder sb = new StringBuilder();
        short s3 = (short) (SeedProvider.seedValue() ^ 0xffffa408);
        short s4 = (short) (SeedProvider.seedValue() ^ 0xffffbd54);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
            int code = cursor1.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes1[index1] = category.decodeValue(s3 + index1 + category.encodeValue(code) + s4);
            index1++;
        }
        MdmLogger.log(logTag, sb.append(new String(codes1, 0, index1)).append(state).toString());
        // Saves the setting before broadcasting, so a receiver that reads it back sees the new
        // value.
        MobileApi.saveSsoEnabled(this.context, state);
        sendStateBroadcast();
        // Device sync starts only for an active license; an inactive one leaves any earlier
        // DeviceSync reference in place.
        if (state) {
            MdmLogger.log(logTag, LegacyUtils.decodeString("", (short) (RandomBits.getSeed() ^ 0x44a8)));
            startReminder();
        }
    }

    /**
     * Creates a fresh DeviceSync for this context, logs startup, then uploads device information,
     * in that order.
     */
    private void startReminder() {
        this.reminder = new DeviceSync(this.context);
        this.reminder.logStartup();
        this.reminder.uploadDeviceInfo();
    }

    /**
     * Sends one broadcast with a single string extra and a fixed action, limited to the package
     * name that MobileApi reads from stored settings.
     */
    private void sendStateBroadcast() {
        Intent intent = new Intent();
        String name = TextDecoder.decodeWithKeys("", (short) (SeedProvider.seedValue() ^ 0xffffb2bc),
                (short) (SeedProvider.seedValue() ^ 0xfffff520));
        short s1 = (short) (DeviceSeedSource.get() ^ 0xffffb3b2);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[index] = category.decodeValue(category.encodeValue(code) - (s1 + s1 + index));
            index++;
        }
        intent.putExtra(name, new String(codes, 0, index));
        // setPackage limits delivery to receivers in that one package.
        intent.setPackage(MobileApi.readString(this.context, TextCodec.decode("", (short) (SaltProvider.getSalt() ^ 0xffffa8ba))));
        short s2 = (short) (BuildSeedSource.getChar() ^ 0xffffff90);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
            int code = cursor1.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            int value = category.encodeValue(code);
            short[] keys = DecodeTable.keys;
            codes1[index1] = category.decodeValue(value - (keys[index1 % keys.length] ^ s2 + index1));
            index1++;
        }
        intent.setAction(new String(codes1, 0, index1));
        // Sent on the manager's context; this method does not wait for or check any reply.
        this.context.sendBroadcast(intent);
    }

    /**
     * Does nothing when no Bluetooth device is currently connected.
     */
    private void updatePremium(boolean state) {
        BtDevice device = DeviceManager.getInstance().getCurrentDevice();
        if (device != null) {
            device.setState(state);
        }
    }

    /**
     * Runs the account fallback for the current category; a category other than the three handled
     * here only produces the log entry.
     */
    private void checkDeviceType() {
        short s = (short) (DeviceSeedSource.get() ^ 0xfffff309);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[index] = category.decodeValue(s + s + s + index + category.encodeValue(code));
            index++;
        }
        MdmLogger.logWithLevel(new String(codes, 0, index), TextDecoder.decodePair("",
                (short) (BuildSeedSource.getChar() ^ 0xfffff566), (short) (BuildSeedSource.getChar() ^ 0xffff8ffa)), 0);
        // DEFAULT asks for an account, BLUETOOTH uploads the connected device's identity, and
        // SCANNER registers this handset.
        if (this.deviceCategory == ConnectionPolicy.DEFAULT) {
            requestAccount();
        } else if (this.deviceCategory == ConnectionPolicy.BLUETOOTH) {
            uploadAccount();
        } else if (this.deviceCategory == ConnectionPolicy.SCANNER) {
            registerDevice();
        }
    }

    /**
     * Uploads an identity for the connected Bluetooth device; it does nothing when none is
     * connected, so no callback will arrive.
     */
    private void uploadAccount() {
        BtDevice device = DeviceManager.getInstance().getCurrentDevice();
        if (device != null) {
            // The identity is the device model in upper case, a separator, then the serial number;
            // uploadAccount reports back through LicenseCallback.
            StringBuilder sb = new StringBuilder().append(device.getModel().toUpperCase());
            short s = (short) (KeyProvider.getKeyValue() ^ 0xffff86b4);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                int value = category.encodeValue(code);
                short[] keys = DecodeTable.keys;
                codes[index] = category.decodeValue((keys[index % keys.length] ^ s + s + index) + value);
                index++;
            }
            String serial = sb.append(new String(codes, 0, index)).append(device.getSerialNumber()).toString();
            DeviceClient deviceClient = new DeviceClient();
            deviceClient.uploadAccount(serial, new LicenseCallback(this));
        }
    }

    /**
     * No identity is sent; the result comes back through LicenseCheckCallback with this manager.
     */
    private void requestAccount() {
        DeviceClient deviceClient = new DeviceClient();
        deviceClient.requestAccount(new LicenseCheckCallback(this));

    }

    /**
     * Registers this handset by its upper-cased Build.MODEL, a separator and the serial number
     * read through the application context; the result goes to LicenseCallback2.
     */
    public void registerDevice() {
        short s = (short) (DeviceSeedSource.get() ^ 0xfffff4d5);
        short s1 = (short) (DeviceSeedSource.get() ^ 0xfffffeb7);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[index] = category.decodeValue((index * s1 ^ s) + category.encodeValue(code));
            index++;
        }
        MdmLogger.logWithLevel(new String(codes, 0, index), CryptoUtils.decodeString("",
                (short) (MersenneTwister.getSeedInt() ^ 0xffffe958), (short) (MersenneTwister.getSeedInt() ^ 0xffff957b)), 0);
        String id = Build.MODEL.toUpperCase()
                + ApkPathResolver.decodeTextWithKey("", (short) (BuildSeedSource.getChar() ^ 0xffff819b), (short) (BuildSeedSource.getChar() ^ 0xfffff514))
                + DeviceInfoCollector.getSerialNumber(DeviceGuardianApp.appContext);
        DeviceClient deviceClient = new DeviceClient();
        deviceClient.registerDevice(id, new LicenseCallback2(this));

    }

    /**
     * Builds the listened-to path as
     * collection/deviceKey/subcollection/model+separator+serial/collectionName/documentId; only
     * the sub-collection name and the model and serial source change with the category.
     */
    private DocumentReference getDocumentRef() {
        short s = (short) (KeyProvider.getKeyValue() ^ 0xffffe684);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[index] = category.decodeValue(s + index + category.encodeValue(code));
            index++;
        }
        // documentId, collectionName and separator are shared by all three path shapes below.
        String documentId = new String(codes, 0, index);
        String collectionName = CryptoUtils.decodeOffsetPair("", (short) (DeviceSeedSource.get() ^ 0xfffffcaf),
                (short) (DeviceSeedSource.get() ^ 0xffffeec4));
        String separator = ApkPathResolver.decodeText("", (short) (SeedProvider.seedValue() ^ 0xffff90cf));
        // Bluetooth paths use the connected device's model and serial; with no device connected,
        // control falls through to the default path built from this handset.
        if (this.deviceCategory == ConnectionPolicy.BLUETOOTH) {
            BtDevice device = DeviceManager.getInstance().getCurrentDevice();
            if (device != null) {
                // The device key here is read through the application context, while the other
                // branches use the manager's context.
                DocumentReference reference = FirebaseFirestore.getInstance().collection(DeviceInfoCollector.getCollectionName())
                        .document(DeviceInfoCollector.getDeviceKey(DeviceGuardianApp.appContext));
                short s4 = (short) (MersenneTwister.getSeedInt() ^ 0xffffae8a);
                int[] codes1 = new int["".length()];
                CharCursor cursor1 = new CharCursor("");
                int index1 = 0;
                while (cursor1.hasNext()) {
                    int code = cursor1.nextChar();
                    Utf8Category category = Utf8Category.kindOf(code);
                    codes1[index1] = category.decodeValue(category.encodeValue(code) - (s4 + s4 + s4 + index1));
                    index1++;
                }
                return reference.collection(new String(codes1, 0, index1))
                        .document(device.getModel().toUpperCase() + separator + device.getSerialNumber())
                        .collection(collectionName).document(documentId);
            }
        } else if (this.deviceCategory == ConnectionPolicy.SCANNER) {
            // Scanner paths use this handset's Build.MODEL and serial, as the default path does,
            // but under a different sub-collection.
            DocumentReference reference = FirebaseFirestore.getInstance().collection(DeviceInfoCollector.getCollectionName())
                    .document(DeviceInfoCollector.getDeviceKey(this.context));
            short s4 = (short) (KeyProvider.getKeyValue() ^ 0xfffff6dc);
            int[] codes1 = new int["".length()];
            CharCursor cursor1 = new CharCursor("");
            int index1 = 0;
            while (cursor1.hasNext()) {
                int code = cursor1.nextChar();
                Utf8Category category = Utf8Category.kindOf(code);
                codes1[index1] = category.decodeValue(category.encodeValue(code) - (s4 + index1));
                index1++;
            }
            return reference.collection(new String(codes1, 0, index1))
                    .document(Build.MODEL.toUpperCase() + separator + DeviceInfoCollector.getSerialNumber(this.context))
                    .collection(collectionName).document(documentId);
        }
        // Default path, also used for BLUETOOTH when no device is connected.
        return FirebaseFirestore.getInstance().collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(this.context))
                .collection(TextDecoder.decodeMixed("", (short) (BuildSeedSource.getChar() ^ 0xffffa3c0), (short) (BuildSeedSource.getChar() ^ 0xffffe281)))
                .document(Build.MODEL.toUpperCase() + separator + DeviceInfoCollector.getSerialNumber(this.context))
                .collection(collectionName).document(documentId);
    }

    /**
     * Public so callers can stop license updates; safe to call when nothing is registered, and it
     * always calls notifyStateChanged.
     */
    public void stopListening() {
        // The log records whether a listener was present before removal.
        String message = TextCodec.decode("", (short) (DeviceSeedSource.get() ^ 0xffff8975)) + (this.snapshotListener == null);
        short s1 = (short) (RandomBits.getSeed() ^ 0x210a);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            int value = category.encodeValue(code);
            short[] keys = DecodeTable.keys;
            codes[index] = category.decodeValue(value - (keys[index % keys.length] ^ s1 + index));
            index++;
        }
        MdmLogger.log(new String(codes, 0, index), message);
        if (this.snapshotListener != null) {
            this.snapshotListener.remove();
        }
        // Cleared in both cases, so verifyLicense sees no listener and restarts on its next call.
        this.snapshotListener = null;
        notifyStateChanged();
    }

    /**
     * Logs, then cancels any pending check on the scheduler with true; the null check covers a
     * scheduler that is not set.
     */
    private void notifyStateChanged() {
        String logTag = ApkPathResolver.decodeShort("", (short) (KeyProvider.getKeyValue() ^ 0xffff8e95));
        short s1 = (short) (KeyProvider.getKeyValue() ^ 0xffffd5bd);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[index] = category.decodeValue(category.encodeValue(code) - (s1 + index));
            index++;
        }
        MdmLogger.log(logTag, new String(codes, 0, index));
        if (this.stateMonitor != null) {
            this.stateMonitor.cancelPendingCheck(true);
        }
    }

    /**
     * An auth failure from a callback is handled like a missing document: the category's account
     * fallback runs again.
     */
    @Override
    public void onAuthError() {
        MdmLogger.log(AppUtils.decodeTwoKeys("", (short) (BuildSeedSource.getChar() ^ 0xffffafa8), (short) (BuildSeedSource.getChar() ^ 0xffffd002)),
                LegacyUtils.decodeLabel("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8a42)));
        checkDeviceType();
    }

    /**
     * Callback entry point for a license result: logs both flags, then applies them through
     * applyLicenseState whatever the category.
     */
    @Override
    public void onLicenseUpdated(boolean state, boolean shouldCheckPreviousState) {
        StringBuilder sb = new StringBuilder()
                .append(ApkPathResolver.decodeShort("", (short) (SaltProvider.getSalt() ^ 0xfffffc17))).append(state);
        short s = (short) (SeedProvider.seedValue() ^ 0xffffa30f);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes[index] = category.decodeValue(category.encodeValue(code) - (s + index));
            index++;
        }
        String message = sb.append(new String(codes, 0, index)).append(shouldCheckPreviousState).toString();
        short s2 = (short) (MersenneTwister.getSeedInt() ^ 0xffff8f16);
        short s3 = (short) (MersenneTwister.getSeedInt() ^ 0xffffb62d);
        int[] codes1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int index1 = 0;
        while (cursor1.hasNext()) {
            int code = cursor1.nextChar();
            Utf8Category category = Utf8Category.kindOf(code);
            codes1[index1] = category.decodeValue((index1 * s3 ^ s2) + category.encodeValue(code));
            index1++;
        }
        MdmLogger.log(new String(codes1, 0, index1), message);
        // Unlike handleUserData, this path never calls updatePremium, so for BLUETOOTH the result
        // is stored and broadcast instead of being set on the device.
        applyLicenseState(state, shouldCheckPreviousState);
    }
}
