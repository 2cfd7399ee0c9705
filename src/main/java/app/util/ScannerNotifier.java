/*
 * Wraps the EMDK notification feature in a shared singleton that finds a connected notification
 * device, drives it (notifications, parameters, beaconing, imager relays) and gives it back
 * afterwards. Each public device operation calls ensureDevice, which gets the NotificationManager
 * through initManager, drops a held device that is no longer connected, and otherwise takes the
 * first connected supported device. The operation then enables the device if needed, acts on it,
 * and usually calls release2, except while the notifying flag shows a notification is still in
 * progress. sendNotification closes connectionLock and starts a watchdog thread that releases the
 * device unless release2 opens the lock within 4000 ms. Connection changes reported by the manager
 * are passed to DeviceManager on a new thread, and each log tag and message is rebuilt at call
 * time from key-derived code points.
 */
package app.util;

import android.os.Bundle;
import android.os.ConditionVariable;

import com.symbol.emdk.EMDKManager;
import com.symbol.emdk.notification.DeviceInfo;
import com.symbol.emdk.notification.Notification;
import com.symbol.emdk.notification.NotificationDevice;
import com.symbol.emdk.notification.NotificationException;
import com.symbol.emdk.notification.NotificationManager;

import java.util.ArrayList;
import java.util.List;

public class ScannerNotifier implements NotificationManager.NotificationDeviceConnectionListener {

    /**
     * Log tag, assigned once by the static block below.
     */
    public static final String TAG;
    /**
     * Created lazily by getInstance and then reused by every caller.
     */
    public static ScannerNotifier instance = null;
    /**
     * Obtained by initManager and reused while non-null; disconnect and the retries in
     * getSupportedDevices set it back to null so the next initManager fetches it again.
     */
    public NotificationManager manager;
    /**
     * Device currently held; null means none is held, and ensureDevice looks one up again on the
     * next operation.
     */
    public NotificationDevice device = null;
    /**
     * True from the moment sendNotification notifies until release2 or cancelNotification clears
     * it; getParams, setBeaconing and setParams skip release2 while it is true, so the device
     * stays held for the running notification.
     */
    public boolean notifying = false;
    /**
     * Starts closed; sendNotification closes it before notifying, release2 opens it, and the
     * watchdog thread started by sendNotification waits on it.
     */
    public ConditionVariable connectionLock = new ConditionVariable(false);

    // Built at class load from an encoded literal
    static {
        // The key is SeedKey's value XORed with a constant and cut to 16 bits by the short cast,
        // so only its low 16 bits take part.
        short key = (short) (SeedKey.get() ^ (0x2b2874d4 ^ 0x5bcd9856 ^ 0x8f1a3c80));
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point is mapped through the CharCodec chosen for it, lowered by the key
            // XORed with its position, and mapped back; with key 6 at index 3 the shift is 5.
            codes[index] = codec.fromValue(codec.toValue(codePoint) - (key ^ index));
            index++;
        }
        // Only the first index entries are used, so the string holds exactly as many code points
        // as the reader produced.
        TAG = new String(codes, 0, index);
    }

    /**
     * Synchronized so that two threads calling at once for the first time still share a single
     * instance.
     */
    public static synchronized ScannerNotifier getInstance() {
        if (instance == null) {
            instance = new ScannerNotifier();
        }
        return instance;
    }

    /**
     * Logs, then fetches the NotificationManager from the shared EMDKManager only when none is
     * held, so repeated calls reuse the same manager.
     */
    private void initManager() {
        short key = (short) (MaskKey.get() ^ 0xffff8018);
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.values;
            // Addition binds tighter than XOR here, so the table entry is XORed with key plus
            // index; with key 10 at index 3 the entry is XORed with 13, and the table wraps around
            // through the modulo.
            codes[index] = codec.fromValue(value - (table[index % table.length] ^ key + index));
            index++;
        }
        Logger3.log(new String(codes, 0, index), TextCodec.decode("", (short) (PadKey.get() ^ 0xffff95de)), 0);
        EMDKManager emdkManager = EmdkHolder.getInstance().getEmdkManager();
        // A manager already held is kept as is; only after disconnect or a retry in
        // getSupportedDevices has cleared it is a new one requested.
        if (manager == null) {
            manager = (NotificationManager) emdkManager.getInstance(EMDKManager.FEATURE_TYPE.NOTIFICATION);
        }
    }

    /**
     * Makes sure the device field holds a connected device if one can be found, and returns the
     * field; callers read this.device afterwards, and a null result means no connected supported
     * device was available.
     */
    private NotificationDevice ensureDevice() throws NotificationException {
        short key = (short) (SaltKey.get() ^ 0x4367);
        short step = (short) (SaltKey.get() ^ 0x582c);
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[index] = codec.fromValue(codec.toValue(codePoint) - (index * step ^ key));
            index++;
        }
        String tag = new String(codes, 0, index);
        short key2 = (short) (ShiftKey.get() ^ 0xfffffbf8);
        short shift2 = (short) (ShiftKey.get() ^ 0xffffd684);
        int[] codes2 = new int["".length()];
        CodePointReader cursor2 = new CodePointReader("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes2[index2] = codec.fromValue(codec.toValue(codePoint) - (key2 + index2) + shift2);
            index2++;
        }
        Logger3.log(tag, new String(codes2, 0, index2), 0);

        // The manager must exist before the device checks, because getSupportedDevices and
        // connectFirstDevice both use it.
        initManager();
        // A device that reports itself disconnected is released first, which sets the field to
        // null so the lookup below runs again.
        if (device != null && !device.isConnected()) {
            release2();
        }
        if (device == null) {
            // A null or empty list skips the connect step and leaves device null.
            List<DeviceInfo> devList = getSupportedDevices();
            if (null != devList && !devList.isEmpty()) {
                connectFirstDevice(devList);
            }
        }
        return device;
    }

    /**
     * Walks the supported devices in list order, logging each name and connection state, and
     * stores the first connected one in the device field.
     */
    private void connectFirstDevice(List<DeviceInfo> devList) {
        for (DeviceInfo deviceInfo : devList) {
            // This local string shadows the device field, which is why the field is written and
            // read through this below.
            String device = TextCipher.decode("", (short) (MaskKey.get() ^ 0xffffc521), (short) (MaskKey.get() ^ 0xffffc34f)) + deviceInfo.getFriendlyName();
            short key = (short) (OffsetKey.get() ^ 0xffffc2da);
            int[] codes = new int["".length()];
            CodePointReader cursor = new CodePointReader("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Here the shift is added rather than subtracted: key plus index plus the code
                // point's value, so with key 4 at index 2 the value rises by 6.
                codes[index] = codec.fromValue(key + index + codec.toValue(codePoint));
                index++;
            }
            String tag = new String(codes, 0, index);
            Logger3.log(tag, device, 0);
            short key2 = (short) (MaskKey.get() ^ 0xffffb9ea);
            short step2 = (short) (MaskKey.get() ^ 0xffffa740);
            int[] codes2 = new int["".length()];
            CodePointReader cursor2 = new CodePointReader("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // The table entry is XORed with key2 + key2 + index2 * step2, because addition and
                // multiplication bind tighter than XOR; the result is then added to the value.
                codes2[index2] = codec.fromValue((table[index2 % table.length] ^ key2 + key2 + index2 * step2) + value);
                index2++;
            }
            Logger3.log(tag, new String(codes2, 0, index2) + deviceInfo.isConnected(), 0);

            if (deviceInfo.isConnected()) {
                try {
                    // If getDevice throws, the error is logged and the field keeps its earlier
                    // value, which is null when reached from ensureDevice.
                    this.device = manager.getDevice(deviceInfo.getDeviceIdentifier());
                } catch (NotificationException e) {
                    Logger3.logError(tag, TextMask.decode("", (short) (SaltKey.get() ^ 0x7d40)) + e.getMessage(), 0);
                }
                if (null != this.device) {
                    short key3 = (short) (PadKey.get() ^ 0xfffff099);
                    int[] codes3 = new int["".length()];
                    CodePointReader cursor3 = new CodePointReader("");
                    int index3 = 0;
                    while (cursor3.hasNext()) {
                        int codePoint = cursor3.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // Three times the key plus the position is subtracted; with key 2 at index
                        // 1 that is 7.
                        codes3[index3] = codec.fromValue(codec.toValue(codePoint) - (key3 + key3 + key3 + index3));
                        index3++;
                    }
                    Logger3.log(tag, new String(codes3, 0, index3) + this.device.isConnected(), 0);
                } else {
                    short key3 = (short) (SeedKey.get() ^ 0xffffdf85);
                    int[] codes3 = new int["".length()];
                    CodePointReader cursor3 = new CodePointReader("");
                    int index3 = 0;
                    while (cursor3.hasNext()) {
                        int codePoint = cursor3.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codes3[index3] = codec.fromValue(codec.toValue(codePoint) - (key3 + index3));
                        index3++;
                    }
                    Logger3.log(tag, new String(codes3, 0, index3), 0);
                }
                // The loop stops at the first connected entry even when getDevice failed, so later
                // connected devices are not tried on this call.
                break;
            }
        }
    }

    /**
     * Returns an empty list when no manager is held; otherwise asks the manager, and if that
     * yields nothing, frees the notification feature, fetches a fresh manager and asks again, up
     * to two times.
     */
    private List<DeviceInfo> getSupportedDevices() {
        List<DeviceInfo> devList = new ArrayList<>();
        if (manager != null) {
            devList = manager.getSupportedDevicesInfo();
            short key = (short) (ShiftKey.get() ^ 0xfffff246);
            int[] codes = new int["".length()];
            CodePointReader cursor = new CodePointReader("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Twice the key plus the position is subtracted; with key 3 at index 1 the shift
                // is 7.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + index));
                index++;
            }
            String message = new String(codes, 0, index);
            String tag = TextShift.decode("", (short) (ShiftKey.get() ^ 0xffffd21b));

            // First retry: the feature is released and manager cleared so that initManager
            // requests a new NotificationManager instead of reusing the old one.
            if (devList.isEmpty()) {
                Logger3.logError(tag, message, 4);
                EmdkHolder.getInstance().getEmdkManager().release(EMDKManager.FEATURE_TYPE.NOTIFICATION);

                manager = null;
                initManager();
                // If the new manager could not be obtained, devList stays the empty list and the
                // second retry below runs.
                if (manager != null) {
                    devList = manager.getSupportedDevicesInfo();
                }
            }

            // Second retry with the same steps; if the list is still empty it is returned as it
            // is, and ensureDevice then leaves device null.
            if (devList.isEmpty()) {
                Logger3.logError(tag, message, 4);
                EmdkHolder.getInstance().getEmdkManager().release(EMDKManager.FEATURE_TYPE.NOTIFICATION);

                manager = null;
                initManager();
                if (manager != null) {
                    devList = manager.getSupportedDevicesInfo();
                }
            }
        }
        return devList;
    }

    /**
     * Sends a notification to the current device and keeps the device held while it runs; a null
     * notification only produces the entry log.
     */
    public void sendNotification(Notification notification) {
        NotificationDevice device;
        short key = (short) (SeedKey.get() ^ 0xffffbfc7);
        short step = (short) (SeedKey.get() ^ 0xffffca7b);
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // XOR binds looser than multiplication, so the subtracted amount is (index * step) XOR
            // key.
            codes[index] = codec.fromValue(codec.toValue(codePoint) - (index * step ^ key));
            index++;
        }
        String TAG = new String(codes, 0, index);
        short key2 = (short) (PadKey.get() ^ 0xffffd006);
        short shift2 = (short) (PadKey.get() ^ 0xffffe519);
        int[] codes2 = new int["".length()];
        CodePointReader cursor2 = new CodePointReader("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts key2 plus the position and adds shift2 back; with key2 9, shift2 4 at
            // index 1 the value drops by 6.
            codes2[index2] = codec.fromValue(codec.toValue(codePoint) - (key2 + index2) + shift2);
            index2++;
        }
        Logger3.log(TAG, new String(codes2, 0, index2), 0);

        if (null != notification) {
            try {
                ensureDevice();
                device = this.device;
                if (device != null) {
                    // enable is tried once; if the device is still not enabled afterwards, nothing
                    // is sent and the device is not released here.
                    if (!device.isEnabled()) {
                        this.device.enable();
                    }
                    if (this.device.isEnabled()) {
                        // The lock is closed before notify so the watchdog below waits for the
                        // upcoming release2 rather than seeing an earlier open state.
                        connectionLock.close();
                        // Setting notifying before notify tells getParams, setBeaconing and
                        // setParams to leave the device held while this notification runs.
                        notifying = true;
                        this.device.notify(notification);
                        (new Thread(() -> {
                            // block returns true if release2 opened the lock within 4000 ms; for
                            // example, a cancelNotification after 1500 ms opens it and the
                            // watchdog ends without acting, while no release at all makes the
                            // timeout clear notifying and release the device.
                            if (!connectionLock.block(4000)) {
                                notifying = false;
                                release2();
                            }
                        })).start();
                    }

                } else {
                    short key3 = (short) (TweakKey.get() ^ 0x1f7c);
                    int[] codes3 = new int["".length()];
                    CodePointReader cursor3 = new CodePointReader("");
                    int index3 = 0;
                    while (cursor3.hasNext()) {
                        int codePoint = cursor3.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codes3[index3] = codec.fromValue(codec.toValue(codePoint) - (key3 + key3 + index3));
                        index3++;
                    }
                    Logger3.logError(TAG, new String(codes3, 0, index3), 4);
                }
            } catch (NotificationException e) {
                // The device is released before logging so the next operation starts with a fresh
                // lookup in ensureDevice.
                release2();
                short key3 = (short) (NoiseKey.get() ^ 0xffffafd0);
                int[] codes3 = new int["".length()];
                CodePointReader cursor3 = new CodePointReader("");
                int index3 = 0;
                while (cursor3.hasNext()) {
                    int codePoint = cursor3.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes3[index3] = codec.fromValue(key3 + key3 + index3 + codec.toValue(codePoint));
                    index3++;
                }
                Logger3.logError(TAG, new String(codes3, 0, index3) + e.getMessage(), 4);
            }
        }
    }

    /**
     * Stops the running notification if the device can be enabled, and then releases the device
     * whenever one was found, whatever the notifying flag says.
     */
    public synchronized void cancelNotification() {
        NotificationDevice device;
        String TAG = TextScramble.decode("", (short) (NoiseKey.get() ^ 0xffffb34e));
        String MESSAGE = TextShift.decode("", (short) (SaltKey.get() ^ 0x10ed));
        Logger3.log(TAG, MESSAGE, 0);
        try {
            ensureDevice();
            device = this.device;
            if (device != null) {
                if (!device.isEnabled()) {
                    this.device.enable();
                }
                if (this.device.isEnabled()) {
                    this.device.cancelNotification();
                    notifying = false;
                }
                // release2 also opens connectionLock, so a watchdog waiting from sendNotification
                // ends without releasing a second time.
                release2();
            }
        } catch (NotificationException e) {
            release2();
            short key = (short) (ShiftKey.get() ^ 0xfffff9d7);
            int[] codes = new int["".length()];
            CodePointReader cursor = new CodePointReader("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                codes[index] = codec.fromValue(value - (table[index % table.length] ^ key + index));
                index++;
            }
            Logger3.logError(new String(codes, 0, index), TextCodec.decode("", (short) (TweakKey.get() ^ 0x422e)) + e.getMessage(), 4);
        }
    }

    /**
     * Logs and hands off to createImagerDevice; being synchronized, it does not overlap with the
     * other synchronized operations of this instance.
     */
    public synchronized CommandRelay getImagerDevice() {
        String TAG = TextMask.decode("", (short) (MaskKey.get() ^ 0xffffb3a2));
        short key = (short) (PadKey.get() ^ 0xffffc1d8);
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + index));
            index++;
        }
        Logger3.log(TAG, new String(codes, 0, index), 0);
        return createImagerDevice();
    }


    /**
     * Returns null when no device can be obtained or an exception is caught; otherwise returns a
     * new relay from DeviceFactory in DEFAULT state, with a model set only for the RS5100 imager
     * identifier. Unlike the other operations it does not release the device.
     */
    private CommandRelay createImagerDevice() {
        CommandRelay commandRelay;

        try {
            ensureDevice();
            if (device == null) {
                return null;
            }
            commandRelay = (CommandRelay) DeviceFactory.create(0);
            commandRelay.setConnectionState(ConnectionState3.DEFAULT);
            // Enum compareTo returns 0 only for the same constant, so this branch runs just for
            // BLUETOOTH_IMAGER_RS5100.
            if (device.getDeviceInfo().getDeviceIdentifier().compareTo(NotificationManager.DeviceIdentifier.BLUETOOTH_IMAGER_RS5100) == 0) {
                short key = (short) (ShiftKey.get() ^ 0xffffae66);
                int[] codes = new int["".length()];
                CodePointReader cursor = new CodePointReader("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[index] = codec.fromValue(codec.toValue(codePoint) - (key ^ index));
                    index++;
                }
                commandRelay.setModel(new String(codes, 0, index));
            }
            return commandRelay;
        } catch (NotificationException e) {
            String message = TextKey.decode("", (short) (ShiftKey.get() ^ 0xffffaa41), (short) (ShiftKey.get() ^ 0xffff82d2)) + e.getMessage();
            short key = (short) (ShiftKey.get() ^ 0xffffdba3);
            short shift = (short) (ShiftKey.get() ^ 0xffffee78);
            int[] codes = new int["".length()];
            CodePointReader cursor = new CodePointReader("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + index) + shift);
                index++;
            }
            Logger3.logError(new String(codes, 0, index), message, 0);
        }
        // Reached only after the exception above was caught and logged.
        return null;
    }

    /**
     * Logs and delegates to createImagerFromBundle; holding this monitor lets the getParams call
     * made there run on the same thread, because Java monitors are reentrant.
     */
    public synchronized CommandRelay openImager() {
        String TAG = TextCodec.unmask("", (short) (SaltKey.get() ^ 0x489f));
        String MESSAGE = TextKey.unmask("", (short) (SaltKey.get() ^ 0xd1d), (short) (SaltKey.get() ^ 0x78a9));
        Logger3.log(TAG, MESSAGE, 0);
        return createImagerFromBundle();
    }

    /**
     * Builds a relay, and only while DeviceManager reports active fetches parameters through
     * getParams, hands them to the relay and returns it when isOtherDevice accepts it; every other
     * path returns null.
     */
    private CommandRelay createImagerFromBundle() {
        String TAG = TextCipher.unmask("", (short) (PadKey.get() ^ 0xffffaee9), (short) (PadKey.get() ^ 0xffffc6c1));
        short key = (short) (PadKey.get() ^ 0xfffffd07);
        short shift = (short) (PadKey.get() ^ 0xffff8de0);
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Key plus position plus the value, less shift; with key 5, shift 2 at index 1 the
            // value rises by 4.
            codes[index] = codec.fromValue(key + index + codec.toValue(codePoint) - shift);
            index++;
        }
        String MESSAGE = new String(codes, 0, index);
        Logger3.log(TAG, MESSAGE, 0);
        CommandRelay relay = (CommandRelay) DeviceFactory.create(0);
        relay.setConnectionState(ConnectionState3.DEFAULT);

        CommandRelay resultData = null;
        if (DeviceManager.getInstance().isActive()) {
            Bundle temp = null;
            // getParams may release the device afterwards unless a notification is running, so the
            // relay works from the returned bundle, not from the device.
            temp = getParams(BundleBuilder2.buildMapBundle());

            if (null != temp) {
                relay.handleCommand(temp);
                // debug message
                short key2 = (short) (OffsetKey.get() ^ 0xffffb9db);
                short shift2 = (short) (OffsetKey.get() ^ 0xffffeb20);
                int[] codes2 = new int["".length()];
                CodePointReader cursor2 = new CodePointReader("");
                int index2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Both key2 plus the position and shift2 are subtracted here, unlike the
                    // add-back form used elsewhere.
                    codes2[index2] = codec.fromValue(codec.toValue(codePoint) - (key2 + index2) - shift2);
                    index2++;
                }
                Logger3.log(TAG, new String(codes2, 0, index2) + relay.getDeviceName(), 0);

                // A relay whose commander device matches the fixed name is dropped, and resultData
                // stays null.
                if (isOtherDevice(relay)) {
                    resultData = relay;
                }

            } else {
                String message = TextScramble.unmask("", (short) (OffsetKey.get() ^ 0xffffa68c), (short) (OffsetKey.get() ^ 0xffffbab0));
                Logger3.logError(TAG, message, 4);
            }
        }

        return resultData;
    }


    /**
     * True when the relay exists and its commander device differs, ignoring case, from the fixed
     * string; a null commander device also gives true, because equalsIgnoreCase returns false for
     * null.
     */
    private boolean isOtherDevice(CommandRelay csl) {
        if (csl != null) {
            String commanderDevice = csl.getCommanderDevice();
            if (!TextScramble.unscramble("", (short) (NoiseKey.get() ^ 0xffffcda5)).equalsIgnoreCase(commanderDevice)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the device's parameter bundle for the given request, or null when no device is
     * found, it cannot be enabled, or a NotificationException is caught.
     */
    public synchronized Bundle getParams(Bundle paramBundle) {

        short key = (short) (TweakKey.get() ^ 0x24fb);
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts key plus position; with key 7 at index 2 the shift is 9.
            codes[index] = codec.fromValue(codec.toValue(codePoint) - (key + index));
            index++;
        }
        String TAG = new String(codes, 0, index);
        Logger3.log(TAG, TextCipher.unmask("", (short) (TweakKey.get() ^ 0x1814), (short) (TweakKey.get() ^ 0x2250)), 0);

        Bundle resultData = null;
        try {
            ensureDevice();
            if (device != null) {
                if (!device.isEnabled()) {
                    this.device.enable();
                }

                if (this.device.isEnabled()) {
                    resultData = this.device.getParams(paramBundle);
                }

                // While a notification is running the device stays held, and the watchdog or
                // cancelNotification releases it later.
                if (!notifying) {
                    release2();
                }
            } else {
                short key2 = (short) (OffsetKey.get() ^ 0xffffaa5c);
                short shift2 = (short) (OffsetKey.get() ^ 0xffff87ef);
                int[] codes2 = new int["".length()];
                CodePointReader cursor2 = new CodePointReader("");
                int index2 = 0;
                while (cursor2.hasNext()) {
                    int codePoint = cursor2.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Adds key2 and the position, then subtracts shift2; with key2 8, shift2 3 at
                    // index 0 the value rises by 5.
                    codes2[index2] = codec.fromValue(key2 + index2 + codec.toValue(codePoint) - shift2);
                    index2++;
                }
                String errorTag = new String(codes2, 0, index2);
                String message = TextMask.unmask("", (short) (SeedKey.get() ^ 0xffffadc1), (short) (SeedKey.get() ^ 0xffffc67e));
                Logger3.logError(errorTag, message, 4);
            }
        } catch (NotificationException e) {
            // Any NotificationException releases the device and leaves resultData null.
            release2();
            Logger3.logError(TextScramble.unmask("", (short) (SeedKey.get() ^ 0xffffad75), (short) (SeedKey.get() ^ 0xffffe33a)),
                    TextCodec.unscramble("", (short) (PadKey.get() ^ 0xffffbb2c)) + e.getMessage(), 4);
        }

        return resultData;
    }

    /**
     * Starts or stops beaconing with the given bundle; returns true once a device was found and no
     * exception occurred, even if the device could not be enabled and nothing was sent.
     */
    public synchronized boolean setBeaconing(boolean enable, Bundle bundle) {
        String TAG = TextMask.unscramble("", (short) (TweakKey.get() ^ 0x7ddb));
        Logger3.log(TAG, TextShift.unmask("", (short) (ShiftKey.get() ^ 0xffffd762)) + enable, 0);
        boolean result = false;

        try {
            ensureDevice();
            if (device != null) {
                // enable is tried once; if the device is still disabled afterwards the beaconing
                // call is skipped, yet result below is still set to true.
                if (!this.device.isEnabled()) {
                    this.device.enable();
                }

                if (this.device.isEnabled()) {
                    //debug message
                    String PARAM_NAME = TextCipher.unmask("", (short) (MaskKey.get() ^ 0xffffdea0), (short) (MaskKey.get() ^ 0xffff93ba));
                    String MESSAGE = TextKey.unscramble("", (short) (ShiftKey.get() ^ 0xfffffc66), (short) (ShiftKey.get() ^ 0xffffafee)) + enable;
                    Logger3.logMessage(PARAM_NAME, MESSAGE);

                    if (enable) {
                        this.device.startBeaconing(bundle);
                    } else {
                        this.device.stopBeaconing(bundle);
                    }
                }

                if (!notifying) {
                    release2();
                }
                // Reached after the release check, so a true result does not mean beaconing
                // changed.
                result = true;

            } else {
                String errorTag = TextMask.unmask("", (short) (SaltKey.get() ^ 0x644f), (short) (SaltKey.get() ^ 0x4695));
                short key = (short) (SeedKey.get() ^ 0xffffb40c);
                short step = (short) (SeedKey.get() ^ 0xffff8e36);
                int[] codes = new int["".length()];
                CodePointReader cursor = new CodePointReader("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.values;
                    // The table entry is XORed with index * step + key; with step 2, key 1 at
                    // index 3 that is 7.
                    codes[index] = codec.fromValue(value - (table[index % table.length] ^ index * step + key));
                    index++;
                }
                Logger3.logError(errorTag, new String(codes, 0, index), 4);
            }
        } catch (Exception e) {
            release2();
            String errorTag = TextCodec.unscramble("", (short) (MaskKey.get() ^ 0xffffbf2c));
            short key = (short) (SaltKey.get() ^ 0x425f);
            short step = (short) (SaltKey.get() ^ 0x3f4e);
            int[] codes = new int["".length()];
            CodePointReader cursor = new CodePointReader("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[index] = codec.fromValue(codec.toValue(codePoint) - (index * step ^ key));
                index++;
            }
            Logger3.logError(errorTag, new String(codes, 0, index) + e.getMessage(), 4);
        }

        return result;
    }

    /**
     * Applies the bundle to the device; returns true only if the device was enabled and setParams
     * returned, and false when no device is found, without any log for that case.
     */
    public synchronized boolean setParams(Bundle bundle) {
        String TAG = TextCodec.decode("", (short) (SeedKey.get() ^ 0xffffa574));
        String MESSAGE = TextScramble.unscramble("", (short) (SeedKey.get() ^ 0xffffdd4b));
        Logger3.log(TAG, MESSAGE, 0);

        boolean result = false;
        try {
            ensureDevice();
            if (device != null) {
                if (!device.isEnabled()) {
                    this.device.enable();
                }

                if (this.device.isEnabled()) {
                    this.device.setParams(bundle);
                    result = true;
                } else {
                    short key = (short) (PadKey.get() ^ 0xffffc7a4);
                    short shift = (short) (PadKey.get() ^ 0xffffe0cd);
                    int[] codes = new int["".length()];
                    CodePointReader cursor = new CodePointReader("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        // Key, position and shift are all added; with key 1, shift 2 at index 3
                        // the value rises by 6.
                        codes[index] = codec.fromValue(key + index + codec.toValue(codePoint) + shift);
                        index++;
                    }
                    String errorTag = new String(codes, 0, index);
                    short key2 = (short) (ShiftKey.get() ^ 0xfffff9c3);
                    int[] codes2 = new int["".length()];
                    CodePointReader cursor2 = new CodePointReader("");
                    int index2 = 0;
                    while (cursor2.hasNext()) {
                        int codePoint = cursor2.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        codes2[index2] = codec.fromValue(key2 + index2 + codec.toValue(codePoint));
                        index2++;
                    }
                    Logger3.logError(errorTag, new String(codes2, 0, index2), 4);
                }
                // Released in both branches above unless a notification is running.
                if (!notifying) {
                    release2();
                }
            }
        } catch (Exception e) {
            release2();
            short key = (short) (PadKey.get() ^ 0xffffbc51);
            short step = (short) (PadKey.get() ^ 0xffffbaad);
            int[] codes = new int["".length()];
            CodePointReader cursor = new CodePointReader("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.values;
                // The table entry is XORed with key + key + index * step before the value is
                // added; with key 2, step 3 at index 1 that is 7.
                codes[index] = codec.fromValue((table[index % table.length] ^ key + key + index * step) + value);
                index++;
            }
            Logger3.logError(new String(codes, 0, index), TextMask.decode("", (short) (SeedKey.get() ^ 0xffff8b2f)) + e.getMessage(), 4);
        }
        return result;
    }

    /**
     * initManager runs first so the listener can attach even before any device operation has
     * created the manager.
     */
    public void registerListener() {
        initManager();
        if (null != manager) {
            manager.addConnectionListener(this);
        }
    }

    /**
     * After disconnect has cleared manager this does nothing, so it only removes the listener when
     * called while a manager is held.
     */
    public void unregisterListener() {
        if (null != manager) {
            manager.removeConnectionListener(this);
        }
    }

    @Override
    public void onConnectionChange(DeviceInfo deviceInfo, NotificationManager.ConnectionState connectionState) {
        (new Thread(() -> DeviceManager.getInstance().onConnectionChanged(connectionState == NotificationManager.ConnectionState.CONNECTED))).start();
    }

    /**
     * Releases any held device and drops the manager reference without releasing the feature, so
     * the next operation fetches a manager again through initManager.
     */
    public void disconnect() {
        short key = (short) (NoiseKey.get() ^ 0xffffd202);
        int[] codes = new int["".length()];
        CodePointReader cursor = new CodePointReader("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Adds three times the key plus the position; with key 2 at index 1 the value rises by
            // 7.
            codes[index] = codec.fromValue(key + key + key + index + codec.toValue(codePoint));
            index++;
        }
        String TAG = new String(codes, 0, index);
        short key2 = (short) (SaltKey.get() ^ 0x65f);
        short shift2 = (short) (SaltKey.get() ^ 0x1efb);
        int[] codes2 = new int["".length()];
        CodePointReader cursor2 = new CodePointReader("");
        int index2 = 0;
        while (cursor2.hasNext()) {
            int codePoint = cursor2.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes2[index2] = codec.fromValue(key2 + index2 + codec.toValue(codePoint) + shift2);
            index2++;
        }
        String MESSAGE = new String(codes2, 0, index2);
        Logger3.log(TAG, MESSAGE, 0);
        release2();

        // The manager is only dropped here, not detached, so a listener added by registerListener
        // is not removed by this step.
        if (manager != null) {
            manager = null;
        }
    }

    /**
     * Same effect as disconnect: the device is released and the manager reference cleared.
     */
    public void releaseImager() {
        disconnect();
    }

    /**
     * Does nothing unless a device is held; otherwise clears notifying, wakes any watchdog waiting
     * in sendNotification, releases the device and sets the field to null.
     */
    public synchronized void release2() {
        if (device != null) {
            notifying = false;
            // Opening the lock before the release makes the watchdog's block return true, so it
            // does not call release2 again.
            connectionLock.open();
            try {
                device.release();
            } catch (NotificationException e) {
                short key = (short) (SeedKey.get() ^ 0xffffef79);
                int[] codes = new int["".length()];
                CodePointReader cursor = new CodePointReader("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.values;
                    codes[index] = codec.fromValue(value - (table[index % table.length] ^ key + index));
                    index++;
                }
                String TAG = new String(codes, 0, index);
                Logger3.log(TAG, e.getMessage(), 4);
            }
            // Set to null even when release threw, so the next ensureDevice always looks the
            // device up afresh.
            device = null;
        }

    }
}
