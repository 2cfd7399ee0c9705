/*
 * Keeps one shared record of the device's identity, network and location values in memory, and
 * stores usage timestamps, a boolean status flag and a counter in shared preferences. getInstance
 * creates the record lazily, and the constructor seeds the last-used time and flags on the first
 * run. The preferences field is initialised from the static appContext, so setContext has to run
 * before the first getInstance call. refreshStatus combines the time since last use, the ML flag,
 * the screen state, soft-lock and bypass checks and the delivery-due status to set timedOut,
 * checkedIn and idleTime, and can persist the result. toJson, buildAckJson and buildCheckinJson
 * copy those fields and the DeliveryRecord values into JSON payloads, and toJson and buildAckJson
 * also update sendPending.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zebra.mdna.dg.DeviceGuardianApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Central singleton that holds the current state of the device: serial number,
 * model, IP address, BSSID and GPS data, together with the timestamps and flags
 * that are persisted in shared preferences.
 *
 * <p>The class is not synchronised.</p>
 */
public class  DeviceStateManager {

    /*****************************
     *          FIELDS           *
     *****************************/
    public static Context appContext;

    /**
     * Assigned only by getInstance and never cleared here, so every caller shares the first
     * instance built. There is no lock, which matches the class comment.
     */
    public static DeviceStateManager instance;

    /**
     * Both tags are computed once, in the static initializer below, when the class is first
     * loaded.
     */
    public static final String tagA;
    public static final String tagB;

    /**
     * Read by refreshStatus: while it is true the screen check is skipped, and in the expired
     * branch it forces timedOut to false.
     */
    public boolean mlActive;

    /** Most recent GPS coordinate string. */
    public String gpsCoord;
    /** Most recently discovered wireless BSSID. */
    public String bssid;
    /** Device model string. */
    public String model;
    /** Device serial number. */
    public String serialNumber;
    /** Most recently discovered device IP address. */
    public String ipAddress;

    public boolean pendingFlag;

    /**
     * Minutes since the device was last used. refreshStatus computes it, and it is reset to 0
     * whenever refreshStatus ends with timedOut true or buildAckJson handles an acknowledgement.
     */
    public long idleTime;

    /**
     * Cleared by the constructor on first run, by toJson and by an acknowledging buildAckJson; set
     * by a non-acknowledging buildAckJson. While it is set, refreshStatus keeps checkedIn false
     * even if the stored flag is true.
     */
    public boolean sendPending;

    /** Lazily created delivery record for this device. */
    public DeliveryRecord deviceInfo;

    /**
     * Starts true, so getState reports the timed-out variant until the first refreshStatus call
     * replaces it.
     */
    public boolean timedOut = true;
    /**
     * Changed only by refreshStatus; getters isCheckedIn and isCheckedInState both return it.
     */
    public boolean checkedIn = false;

    /**
     * Field initializers run before the constructor body, so this preferences object already
     * exists when the constructor calls getDeviceLastUsed. A null appContext at that point would
     * throw. The mode value 0 is the standard private mode.
     */
    public final SharedPreferences prefs = DeviceStateManager.appContext.getSharedPreferences(
            TextDecoder.decode("", (short) (StringSeed.value() ^ 0xffffa99f)), 0);

    /** {@code true} when no last-used time was stored when the instance was created. */
    public boolean firstRun;

    static {
        // The key and step are both derived by XORing seed values with constants. The loop then
        // maps each source code point through its CharCodec, shifting it by the key plus its
        // position, so equal characters at different positions come out differently.
        int seed = KeySeed.value() ^ 0xa08e80d2;
        short key = (short) (MaskSeed.value() ^ seed);
        short step = (short) (MaskSeed.value() ^ (0x7d458a6c ^ 0x7d45f2a7));
        // The array is sized by char count, but the iterator yields code points. A surrogate pair
        // fills only one slot, which is why the string is built from the first len entries instead
        // of the whole array.
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each value is lowered by key plus index and raised by step. With key 5 and step 2, a
            // value of 100 at index 3 becomes 100 - 8 + 2 = 94.
            chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + len) + step);
            len++;
        }
        tagA = new String(chars, 0, len);
        int tagSeed = ShiftSeed.value() ^ 0x1e372dac;
        // The second tag uses LabelDecoder with a key that combines two seeds through tagSeed,
        // unlike the inline loop above.
        tagB = LabelDecoder.decode("", (short) (KeySeed.value() ^ tagSeed));
    }

    /**
     * A stored last-used time of 0 (the default when the key is absent) marks a first run. In that
     * case the current time is stored, the persisted flag is set to true and any pending send is
     * cleared. Otherwise firstRun stays false. refreshStatus consumes firstRun later.
     */
    public DeviceStateManager() {
        if (getDeviceLastUsed() == 0L) {
            firstRun = true;
            setDeviceLastUsed(System.currentTimeMillis());
            storeFlag(true);
            setSendPending(false);
        } else {
            firstRun = false;
        }
    }

    /** @return the single shared {@code DeviceStateManager} instance, creating it if needed */
    public static DeviceStateManager getInstance() {
        // Lazy creation with no lock: two threads arriving here together could each construct an
        // instance, and each construction writes preferences on a first run.
        if (instance == null) {
            instance = new DeviceStateManager();
        }
        return instance;
    }

    /**
     * Stores the context used for shared preferences; must be set before the
     * first call to {@link #getInstance()}.
     */
    public static void setContext(Context context) {
        appContext = context;
    }

    /** @return the device's serial number */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Stores the device serial number.
     * @param serialNumber the serial number
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /** @return the device model string */
    public String getModel() {
        return model;
    }

    /**
     * Stores the device model identifier.
     * @param model the model string
     */
    public void setModel(String model) {
        this.model = model;
    }

    /** @return the current IP address, or {@code null} if not yet discovered */
    public String getIpAddress() {
        return this.ipAddress;
    }

    /**
     * Stores the discovered IP address string.
     * @param ipAddress the IP address
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = (ipAddress);
    }

    /** @return the last captured wireless BSSID, or {@code null} if unavailable */
    public String getBssid() {
        return bssid;
    }

    /**
     * Stores the wireless access point's BSSID.
     * @param bssid the BSSID
     */
    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    /** @return the last captured GPS coordinate string, or {@code null} */
    public String getGpsCoord() {
        return gpsCoord;
    }

    /**
     * Stores the most recent GPS coordinate.
     * @param gpscoord the coordinate string
     */
    public void setGpsCoord(String gpscoord) {
        this.gpsCoord = gpscoord;
    }

    /**
     * @return {@code true} when the screen is on
     */
    public boolean hasConnectivity() {
        // The result comes only from DeviceUtils.isScreenOn with the shared appContext; no network
        // state is read. refreshStatus uses it as its screen-on test.
        return DeviceUtils.isScreenOn(appContext);
    }

    /**
     * Only stores the value; no method in this class reads pendingFlag.
     */
    public void setPendingFlag(boolean flag) {
        pendingFlag = flag;
    }

    /** @return {@code true} if a send is pending */
    public boolean isSendPending() {
        return sendPending;
    }

    /**
     * Explicitly sets the send-pending flag.
     * @param flag {@code true} to indicate a pending send
     */
    public void setSendPending(boolean flag){
        this.sendPending = flag;
    }

    public void setMlActive(boolean flag){
        this.mlActive = flag;
    }

    public boolean isMlActive(){
        return mlActive;
    }

    /** @return the stored epoch-millisecond time the device was last used, or 0 */
    public long getDeviceLastUsed(){
        // Returns 0 when nothing was stored. The constructor relies on that 0 to detect a first
        // run, and refreshStatus measures elapsed time from this value.
        return prefs.getLong(KeyDecoder.decode("", (short) (SaltSeed.value() ^ 0xffffd565),
                (short) (SaltSeed.value() ^ 0xffffb43b)), 0L);
    }

    /**
     * The preference key is rebuilt on each call by adding key plus index to each code point. An
     * absent entry yields 0, which makes refreshStatus's minutes-since-unlock very large, so its
     * rewind condition fails.
     */
    public long getDeviceLastUnlocked(){
        SharedPreferences preferences = prefs;
        short key = (short) (KeySeed.value() ^ 0xffffded8);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The shift is added here, whereas most other loops in this class subtract it.
            chars[len] = codec.fromValue(key + len + codec.toValue(codePoint));
            len++;
        }
        return preferences.getLong(new String(chars, 0, len), 0L);
    }


    /**
     * Reads the screen-off time, defaulting to 0. refreshStatus compares it with the unlock time
     * before using it as a new last-used time.
     */
    public long getDeviceLastScreenOff(){
        return prefs.getLong(NameDecoder.decode("", (short) (SaltSeed.value() ^ 0xffffd47d),
                (short) (SaltSeed.value() ^ 0xffff8fad)), 0L);
    }

    /**
     * Reflects the outcome of the most recent refreshStatus call, or the initial true before any
     * call.
     */
    public boolean isTimedOut() {
        return this.timedOut;
    }

    public boolean isCheckedIn() {
        return this.checkedIn;
    }

    /**
     * Persists the time the device was last used to shared preferences.
     * @param deviceLastUsed epoch-millisecond timestamp
     */
    public void setDeviceLastUsed(long deviceLastUsed){
        // commit writes synchronously and blocks the caller until the value is on disk. Because
        // the write is complete when this returns, a following getDeviceLastUsed in the same
        // refresh sees the new value.
        SharedPreferences.Editor editor = prefs.edit();
        short key = (short) (KeySeed.value() ^ 0xffffd5f9);
        short step = (short) (KeySeed.value() ^ 0xfffffd34);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The key and step are both subtracted, together with the index, from each code point
            // value.
            chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + len) - step);
            len++;
        }
        editor.putLong(new String(chars, 0, len), deviceLastUsed).commit();
    }

    /**
     * Writes the unlock time that refreshStatus reads back through getDeviceLastUnlocked. The key
     * comes from KeyDecoder.unmask, and commit writes synchronously.
     */
    public void setDeviceLastUnlocked(long deviceLastUnlocked){
        prefs.edit().putLong(KeyDecoder.unmask("", (short) (ShiftSeed.value() ^ 0xffffbd64),
                (short) (ShiftSeed.value() ^ 0xffffba2f)), deviceLastUnlocked).commit();
    }

    /**
     * Writes the screen-off time that refreshStatus may copy into the last-used time.
     */
    public void setDeviceLastScreenOff(long deviceLastScreenOff){
        prefs.edit().putLong(NameDecoder.unmask("", (short) (OffsetSeed.value() ^ 0xffffc085),
                (short) (OffsetSeed.value() ^ 0xffff9db9)), deviceLastScreenOff).commit();
    }

    /**
     * Value in whole minutes, as computed by refreshStatus, or 0 after a reset.
     */
    public long getIdleTime() {
        return this.idleTime;
    }

    public void setIdleTime(long idleTime) {
        this.idleTime = idleTime;
    }

    /**
     * Returns one of two fixed strings chosen by timedOut. Both are rebuilt from code points on
     * every call, and toJson publishes the result as the device state.
     */
    public String getState(){
        if (timedOut){
            short key = (short) (ShiftSeed.value() ^ 0xffffae95);
            int[] chars = new int["".length()];
            CodePointIterator it = new CodePointIterator("");
            int len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The key is subtracted three times plus the index. With key 4 at index 2, a value
                // of 50 becomes 50 - 14 = 36.
                chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + len));
                len++;
            }
            return new String(chars, 0, len);
        }
        short key = (short) (StringSeed.value() ^ 0xffff82a4);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + len));
            len++;
        }
        return new String(chars, 0, len);
    }

    /**
     * Persists the boolean that refreshStatus compares against the new timedOut value to decide
     * whether the status changed.
     */
    public void storeFlag(boolean flag){
        prefs.edit().putBoolean(LabelDecoder.decodePair("", (short) (PadSeed.value() ^ 0xb50),
                (short) (PadSeed.value() ^ 0x3564)), flag).commit();
    }

    /**
     * Defaults to true when nothing is stored. refreshStatus reads it before storing the new
     * value, so it returns the status persisted by the previous refresh.
     */
    public boolean getStoredFlag(){
        SharedPreferences preferences = prefs;
        short key = (short) (NonceSeed.value() ^ 0xffffcf05);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Subtracts key plus index from each code point value to rebuild the preference key.
            chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + len));
            len++;
        }
        return preferences.getBoolean(new String(chars, 0, len), true);
    }

    public boolean isCheckedInState(){
        return this.checkedIn;
    }

    /**
     * Stores an int under a key whose characters are shifted by key XOR index. With key 6 at index
     * 3, the shift is 6 ^ 3 = 5.
     */
    public void setCounter(int counter){
        SharedPreferences.Editor editor = prefs.edit();
        short key = (short) (NonceSeed.value() ^ 0xffffe70a);
        int[] chars = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[len] = codec.fromValue(codec.toValue(codePoint) - (key ^ len));
            len++;
        }
        editor.putInt(new String(chars, 0, len), counter).commit();
    }

    /**
     * Reads the counter, defaulting to 0 when it was never set.
     */
    public  int getCounter() {
        return prefs.getInt(TagDecoder.decode("", (short) (SaltSeed.value() ^ 0xffffe22c)), 0);
    }


    /**
     * Recalculates the {@code timedOut} flag from the time elapsed since the device
     * was last used (15 minutes), the ML, screen and lock state and whether a
     * delivery is due, then updates the idle time and the checked-in state.
     * @param updateUsedStatus whether to compare and persist the new state
     * @return {@code true} on the first run or when the stored state changed
     */
    public boolean refreshStatus(boolean updateUsedStatus){
        // Elapsed milliseconds since the stored last-used time. For example, a time 10 minutes ago
        // gives 600000, which is not above 900000, so expired is false.
        long elapsed = System.currentTimeMillis() - getDeviceLastUsed();
        boolean changed = true;
        boolean expired;
        if (elapsed > 900000L) {
            expired = true;
        } else {
            expired = false;
        }
        // timedOut starts equal to expired, and the branches below may override it.
        timedOut = expired;
        // All shared log messages and the log tag are built before branching, because several
        // branches reuse the same strings.
        String screenOnMessage = TextDecoder.unmask("", (short) (ShiftSeed.value() ^ 0xfffff776));
        int[] chars;
        CodePointIterator it;
        int len;
        short key;
        short step;

        key = (short) (NonceSeed.value() ^ 0xffffa32d);
        chars = new int["".length()];
        it = new CodePointIterator("");
        len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.keys;
            // Mixes a rotating entry from KeyTable.keys with the key and index; the modulo keeps
            // the table index in range for strings longer than the table.
            chars[len] = codec.fromValue((table[len % table.length] ^ key + key + len) + value);
            len++;
        }
        String noConnectivityMessage = new String(chars, 0, len);

        key = (short) (NonceSeed.value() ^ 0xffffb2d0);
        chars = new int["".length()];
        it = new CodePointIterator("");
        len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[len] = codec.fromValue(key + key + key + len + codec.toValue(codePoint));
            len++;
        }
        String mlActiveMessage = new String(chars, 0, len);

        key = (short) (OffsetSeed.value() ^ 0xffffece3);
        step = (short) (OffsetSeed.value() ^ 0xffffbc02);
        chars = new int["".length()];
        it = new CodePointIterator("");
        len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[len] = codec.fromValue(key + len + codec.toValue(codePoint) + step);
            len++;
        }
        String tag = new String(chars, 0, len);

        // Within 15 minutes of last use, only an inactive ML flag with the screen on counts as
        // activity. That case stamps the current time and sets timedOut true. Otherwise timedOut
        // stays false from expired.
        if(!expired){
            if(!isMlActive()){
                if(hasConnectivity()){
                    setDeviceLastUsed(System.currentTimeMillis());
                    timedOut = true;
                    Logger3.log(tag, screenOnMessage);
                }else{
                    Logger3.log(tag, noConnectivityMessage);
                }
            }else{
                Logger3.log(tag, mlActiveMessage);
            }
        }else if(!isMlActive()){
            if(hasConnectivity()){
                // Captured once, but the ELS branch below queries isAppEnabled again.
                boolean appEnabled = DeviceUtils.isAppEnabled();
                // An active soft lock takes priority over the bypass and flag checks and always
                // yields timedOut false.
                if(SoftLockState.active){
                    timedOut = false;
                    Logger3.log(tag, MessageDecoder.decode("", (short) (OffsetSeed.value() ^ 0xffffa3ab)));
                }else if(DeviceGuardianUtils.isELSBypass(DeviceGuardianApp.appContext) && DeviceUtils.isAppEnabled()){
                    Context context = appContext;
                    key = (short) (MaskSeed.value() ^ 0x4f32);
                    step = (short) (MaskSeed.value() ^ 0x6d74);
                    chars = new int["".length()];
                    it = new CodePointIterator("");
                    len = 0;
                    while (it.hasNext()) {
                        int codePoint = it.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int value = codec.toValue(codePoint);
                        short[] table = KeyTable.keys;
                        chars[len] = codec.fromValue((table[len % table.length] ^ key + key + len * step) + value);
                        len++;
                    }
                    // Reads a named flag through the shared appContext. The name is built by the
                    // table-mixing loop above, with a step that scales with the index.
                    boolean flagSet = DeviceGuardianUtils.getFlag(context, new String(chars, 0, len));
                    boolean bypassAllowed = DeviceGuardianUtils.isBypassAllowed(appContext);
                    boolean blocked;
                    // Blocked only when the flag is unset and bypass is not allowed. For example,
                    // flagSet false with bypassAllowed true gives blocked false, so timedOut stays
                    // true.
                    if (!flagSet && !bypassAllowed) {
                        blocked = true;
                    } else {
                        blocked = false;
                    }
                    StringBuilder builder = new StringBuilder();
                    key = (short) (StringSeed.value() ^ 0xffff983b);
                    chars = new int["".length()];
                    it = new CodePointIterator("");
                    len = 0;
                    while (it.hasNext()) {
                        int codePoint = it.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        chars[len] = codec.fromValue((key ^ len) + codec.toValue(codePoint));
                        len++;
                    }
                    StringBuilder flagBuilder = builder.append(new String(chars, 0, len)).append(flagSet);
                    key = (short) (OffsetSeed.value() ^ 0xffffc831);
                    chars = new int["".length()];
                    it = new CodePointIterator("");
                    len = 0;
                    while (it.hasNext()) {
                        int codePoint = it.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + len));
                        len++;
                    }
                    // Logs one line that joins labels with the three values flagSet, bypassAllowed
                    // and blocked, so each decision input is visible.
                    Logger3.log(tag, flagBuilder.append(new String(chars, 0, len)).append(bypassAllowed)
                            .append(TextDecoder.unshift("", (short) (PadSeed.value() ^ 0xc1c)))
                            .append(blocked).toString());
                    // Only the blocked case lowers timedOut in this branch; otherwise the expired
                    // default of true remains.
                    if(blocked){
                        timedOut = false;
                        Logger3.log(tag, NameDecoder.unmask("", (short) (MaskSeed.value() ^ 0x6756),
                                (short) (MaskSeed.value() ^ 0x380b)));
                    }
                }else if(appEnabled && !DeviceGuardianUtils.getFlag(appContext,
                        KeyDecoder.unmask("", (short) (NonceSeed.value() ^ 0xffffaf71),
                                (short) (NonceSeed.value() ^ 0xffffadad)))){
                    // Reached when the app is enabled but its flag is unset, with no soft lock and
                    // no applicable ELS bypass.
                    timedOut = false;
                    key = (short) (StringSeed.value() ^ 0xfffff34b);
                    step = (short) (StringSeed.value() ^ 0xffffd396);
                    chars = new int["".length()];
                    it = new CodePointIterator("");
                    len = 0;
                    while (it.hasNext()) {
                        int codePoint = it.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + len) - step);
                        len++;
                    }
                    Logger3.log(tag, new String(chars, 0, len));
                }else{
                    // Screen on with none of the blocking conditions: timedOut stays true from
                    // expired.
                    Logger3.log(tag, screenOnMessage);
                }
            }else{
                timedOut = false;
                Logger3.log(tag, noConnectivityMessage);
            }
        }else{
            timedOut = false;
            Logger3.log(tag, mlActiveMessage);
        }


        // A due delivery overrides every earlier branch, forcing timedOut true and stamping the
        // current time, even when ML is active or the screen is off.
        if (getDeviceInfo().isDeliveryDue()) {
            Logger3.log(tag, LabelDecoder.decodePair("", (short) (OffsetSeed.value() ^ 0xffff9b61),
                    (short) (OffsetSeed.value() ^ 0xffffa49e)));
            timedOut = true;
            setDeviceLastUsed(System.currentTimeMillis());
        }



        if(timedOut){

            // The time is stamped again even if a branch above already did so, so every timed-out
            // result leaves last-used at the current time.
            setDeviceLastUsed(System.currentTimeMillis());

            setIdleTime(0);
            // Compares with the flag persisted by the previous refresh. checkedIn becomes true
            // only when that flag is true and no send is pending.
            if(getStoredFlag() == true){
                Logger3.log(tag, MessageDecoder.unmask("", (short) (ShiftSeed.value() ^ 0xffffef7e)));
                checkedIn = true;
                if(isSendPending() ){
                    checkedIn = false;
                }
            }else{
                Logger3.log(tag, KeyDecoder.unshift("", (short) (KeySeed.value() ^ 0xffffac7b),
                        (short) (KeySeed.value() ^ 0xffffd0db)));
                checkedIn = false;
            }
        }else{
            // Whole minutes since unlock and since screen-off; integer division drops partial
            // minutes, so an unlock 50 seconds ago gives 0.
            long timed = (System.currentTimeMillis() - getDeviceLastUnlocked()) / 60000;
            long screened = (System.currentTimeMillis() - getDeviceLastScreenOff()) / 60000;
            // For example, an unlock 9 minutes ago and a screen-off 4 minutes ago give timed 9 and
            // screened 4, so last-used is moved back to the screen-off time. An unlock under a
            // minute ago (timed 0) or 15 or more minutes ago skips this step.
            if (timed > 0 && timed < 15 && screened <= timed && screened < 15) {
                setDeviceLastUsed(getDeviceLastScreenOff());
            }
            // Idle minutes are measured from the possibly rewound last-used time. In the example
            // above, idle becomes 4.
            setIdleTime((System.currentTimeMillis() - getDeviceLastUsed()) / 60000);
            Logger3.log(tag, NameDecoder.unshift("", (short) (SaltSeed.value() ^ 0xffffc233),
                    (short) (SaltSeed.value() ^ 0xffff92ec)) + getDeviceLastUsed()
                    + LabelDecoder.decode("", (short) (NonceSeed.value() ^ 0xffff948b))
                    + System.currentTimeMillis());
            StringBuilder builder = new StringBuilder();
            key = (short) (ShiftSeed.value() ^ 0xffffd236);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(key + key + len + codec.toValue(codePoint));
                len++;
            }
            Logger3.log(tag, builder.append(new String(chars, 0, len)).append(getIdleTime()).toString());
            // When not timed out, the device is never checked in, whatever the stored flag says.
            checkedIn = false;
        }

        // Without persistence the method reports no change and leaves firstRun and the stored flag
        // untouched, so a later call with true still takes the first-run path.
        if(!updateUsedStatus){
            return false;
        }

        // On the first persisted refresh, changed stays true and no flag is stored, because the
        // constructor already stored true. checkedIn is forced true when timedOut is true, even if
        // a send is pending.
        if (this.firstRun) {
            this.firstRun = false;
            if (timedOut) {
                checkedIn = true;
            }
        } else {
            // Returns whether the new timedOut differs from the stored flag, then stores the new
            // value. For example, stored true and current false gives changed true and stores
            // false.
            boolean stored = getStoredFlag();
            boolean current = timedOut;
            if (stored == current) {
                changed = false;
            }
            storeFlag(current);
        }

        return changed;
    }


    /**
     * Created lazily with this manager as its argument and then reused, so all payload builders
     * read the same record.
     */
    public DeliveryRecord getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = new DeliveryRecord(this);
        }
        return deviceInfo;
    }

    /**
     * Builds the main status payload. Every key and the placeholder strings are rebuilt at call
     * time. Fields are added in a fixed order, and sendPending is cleared at the end.
     */
    public JSONObject toJson() {
        int[] chars;
        CodePointIterator it;
        int len;
        short key;
        short step;

        key = (short) (ShiftSeed.value() ^ 0xffff9823);
        step = (short) (ShiftSeed.value() ^ 0xffffd02a);
        chars = new int["".length()];
        it = new CodePointIterator("");
        len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[len] = codec.fromValue((len * step ^ key) + codec.toValue(codePoint));
            len++;
        }
        // Separator used to split the GPS string into its two coordinate parts.
        String delimiter = new String(chars, 0, len);

        key = (short) (PadSeed.value() ^ 0x4f4f);
        step = (short) (PadSeed.value() ^ 0x6dde);
        chars = new int["".length()];
        it = new CodePointIterator("");
        len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[len] = codec.fromValue(key + len + codec.toValue(codePoint) - step);
            len++;
        }
        // Placeholder used for both coordinates when there is no GPS string or it lacks the
        // separator.
        String nameValueSeperator = new String(chars, 0, len);

        JSONObject obj = new JSONObject();
        try {
            DeliveryRecord dyn = getDeviceInfo();

            key = (short) (MaskSeed.value() ^ 0x4df0);
            step = (short) (MaskSeed.value() ^ 0x7ea3);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + len) - step);
                len++;
            }
            // The first three fields come from the DeliveryRecord's primary, secondary and
            // tertiary values.
            obj.put(new String(chars, 0, len), dyn.getPrimaryValue());

            key = (short) (KeySeed.value() ^ 0xffff8e37);
            step = (short) (KeySeed.value() ^ 0xffffae29);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.keys;
                chars[len] = codec.fromValue(value - (table[len % table.length] ^ len * step + key));
                len++;
            }
            obj.put(new String(chars, 0, len), dyn.getSecondaryValue());

            key = (short) (OffsetSeed.value() ^ 0xfffff415);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(codec.toValue(codePoint) - (key ^ len));
                len++;
            }
            obj.put(new String(chars, 0, len), dyn.getTertiaryValue());

            key = (short) (StringSeed.value() ^ 0xfffff3fc);
            step = (short) (StringSeed.value() ^ 0xfffff9dd);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(codec.toValue(codePoint) - (len * step ^ key));
                len++;
            }
            String ipKey = new String(chars, 0, len);
            String ipValue;
            // A null IP address is replaced by a built placeholder, so the key is always present.
            if (this.ipAddress != null) {
                ipValue = this.getIpAddress();
            } else {
                key = (short) (StringSeed.value() ^ 0xffffd699);
                step = (short) (StringSeed.value() ^ 0xffff838a);
                chars = new int["".length()];
                it = new CodePointIterator("");
                len = 0;
                while (it.hasNext()) {
                    int codePoint = it.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + len) + step);
                    len++;
                }
                ipValue = new String(chars, 0, len);
            }
            obj.put(ipKey, ipValue);

            key = (short) (KeySeed.value() ^ 0xffffbef3);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + key + len));
                len++;
            }
            String bssidKey = new String(chars, 0, len);
            // toUpperCase with no argument uses the default locale. A null BSSID is replaced by a
            // TextDecoder placeholder.
            obj.put(bssidKey, (this.bssid != null ? this.getBssid().toUpperCase()
                    : TextDecoder.decode("", (short) (StringSeed.value() ^ 0xffff9a4c))));

            // Safely handle bad coordinate formats
            String[] coords = new String[]{nameValueSeperator, nameValueSeperator};
            // String.split treats the separator as a regular expression. Only the first two pieces
            // are used below, and any further pieces are ignored.
            if (this.getGpsCoord() != null && this.getGpsCoord().contains(delimiter)) {
                coords = this.getGpsCoord().split(delimiter);
            }

            key = (short) (MaskSeed.value() ^ 0xe8c);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.keys;
                chars[len] = codec.fromValue(value - (table[len % table.length] ^ key + len));
                len++;
            }
            obj.put(new String(chars, 0, len), coords[0]);

            key = (short) (StringSeed.value() ^ 0xffffb0d2);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.keys;
                chars[len] = codec.fromValue((table[len % table.length] ^ key + key + len) + value);
                len++;
            }
            // Only the second coordinate is trimmed, so a space after the separator is dropped
            // while the first part is sent as split.
            obj.put(new String(chars, 0, len), coords[1].trim());

            key = (short) (MaskSeed.value() ^ 0x1be7);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(key + key + key + len + codec.toValue(codePoint));
                len++;
            }
            // Reports the state string for the current timedOut, so the payload reflects the most
            // recent refreshStatus call.
            obj.put(new String(chars, 0, len), this.getState());

            obj.put(NameDecoder.decode("", (short) (PadSeed.value() ^ 0x1f3b), (short) (PadSeed.value() ^ 0x291)),
                    this.isCheckedInState());

            key = (short) (StringSeed.value() ^ 0xffffbd36);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(key + len + codec.toValue(codePoint));
                len++;
            }
            // The last-used value is the persisted epoch-millisecond time.
            obj.put(new String(chars, 0, len), this.prefs == null ? 0 : this.getDeviceLastUsed());

            key = (short) (StringSeed.value() ^ 0xffff9235);
            step = (short) (StringSeed.value() ^ 0xffffb7c7);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.keys;
                chars[len] = codec.fromValue((table[len % table.length] ^ key + key + len * step) + value);
                len++;
            }
            // Idle time in minutes from the last refreshStatus call.
            obj.put(new String(chars, 0, len), this.getIdleTime());

        } catch (JSONException e) {
            // A JSON failure is logged at level 4, and the partly filled object is still returned
            // with the fields put before the failure.
            String message = TagDecoder.decode("", (short) (SaltSeed.value() ^ 0xffffa9a6)) + e.getMessage();
            Logger3.logWithLevel(TagDecoder.unmask("", (short) (MaskSeed.value() ^ 0x36df)), message, 4);
        }

        // sendPending is cleared even when the try block failed.
        setSendPending(false);
        return obj;
    }

    /**
     * Returns a one-line diagnostic string containing all significant device state
     * fields, suitable for logging.
     * @return a formatted summary of current device data
     */
    @Override
    public String toString() {
        // Joins a header, serial number, model, IP address, BSSID, GPS string and the
        // DeliveryRecord's string form, with a built separator between them. Null fields appear as
        // "null" through string concatenation.
        int[] chars;
        CodePointIterator it;
        int len;
        StringBuilder builder = new StringBuilder(KeyDecoder.unshift("",
                (short) (ShiftSeed.value() ^ 0xffff86b9), (short) (ShiftSeed.value() ^ 0xfffffc6c)));
        short key = (short) (PadSeed.value() ^ 0x2d2d);
        short step = (short) (PadSeed.value() ^ 0x78e7);
        chars = new int["".length()];
        it = new CodePointIterator("");
        len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + len) + step);
            len++;
        }
        String delimiter = new String(chars, 0, len);
        StringBuilder details = builder.append(delimiter)
                .append(LabelDecoder.decode("", (short) (StringSeed.value() ^ 0xffffb931)) + getSerialNumber()).append(delimiter)
                .append(TextDecoder.decode("", (short) (SaltSeed.value() ^ 0xffffa0bd)) + getModel()).append(delimiter);
        StringBuilder ipPart = new StringBuilder();
        key = (short) (SaltSeed.value() ^ 0xffffa861);
        chars = new int["".length()];
        it = new CodePointIterator("");
        len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.keys;
            chars[len] = codec.fromValue(value - (table[len % table.length] ^ key + len));
            len++;
        }
        // The IP part is built in its own StringBuilder and appended as a finished string. The
        // delivery record is appended last through its toString.
        return details.append(ipPart.append(new String(chars, 0, len)).append(getIpAddress()).toString()).append(delimiter)
                .append(MessageDecoder.unshift("", (short) (ShiftSeed.value() ^ 0xffffe895)) + getBssid()).append(delimiter)
                .append(LabelDecoder.unmask("", (short) (SaltSeed.value() ^ 0xffffeb14)) + getGpsCoord()).append(delimiter)
                .append(getDeviceInfo()).toString();
    }
    /**
     * isAck is a boxed Boolean, so passing null throws a NullPointerException when it is unboxed.
     * The state value is chosen from three cases: acknowledgement, ML activation, or neither.
     */
    public JSONObject buildAckJson(Boolean isAck, boolean isMlActivation) {
        int[] chars;
        CodePointIterator it;
        int len;
        short key;
        short step;

        key = (short) (StringSeed.value() ^ 0xffffd1b0);
        chars = new int["".length()];
        it = new CodePointIterator("");
        len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] table = KeyTable.keys;
            chars[len] = codec.fromValue(value - (table[len % table.length] ^ key + len));
            len++;
        }
        String delimiter = new String(chars, 0, len);
        String k, state, seperator = MessageDecoder.unshift("", (short) (OffsetSeed.value() ^ 0xffffc30f));
        JSONObject ret = new JSONObject();

        // An acknowledgement resets idle time and stamps last-used before the fields are read, so
        // this payload carries idle 0 and the current time.
        if(isAck){
            // reset idle time and last-used time
            setIdleTime(0);
            setDeviceLastUsed(System.currentTimeMillis());
        }


        if (isAck) {
            key = (short) (PadSeed.value() ^ 0x42be);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(key + key + key + len + codec.toValue(codePoint));
                len++;
            }
            state = new String(chars, 0, len);
        } else {
            // isMlActivation is consulted only when isAck is false.
            if(isMlActivation){
                key = (short) (PadSeed.value() ^ 0x56b3);
                step = (short) (PadSeed.value() ^ 0x10e5);
                chars = new int["".length()];
                it = new CodePointIterator("");
                len = 0;
                while (it.hasNext()) {
                    int codePoint = it.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[len] = codec.fromValue(key + len + codec.toValue(codePoint) + step);
                    len++;
                }
                state = new String(chars, 0, len);
            }else{
                state = MessageDecoder.decode("", (short) (ShiftSeed.value() ^ 0xffffb246));
            }
        }

        try {
            DeliveryRecord dyn = getDeviceInfo();

            k = KeyDecoder.decode("", (short) (StringSeed.value() ^ 0xfffff740),
                    (short) (StringSeed.value() ^ 0xffffafb6));
            // Same DeliveryRecord fields as toJson, but under keys built by different methods.
            ret.put(k, dyn.getPrimaryValue());

            key = (short) (NonceSeed.value() ^ 0xffffa722);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue((key ^ len) + codec.toValue(codePoint));
                len++;
            }
            k = new String(chars, 0, len);
            ret.put(k, dyn.getSecondaryValue());

            key = (short) (MaskSeed.value() ^ 0x3541);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + len));
                len++;
            }
            k = new String(chars, 0, len);
            ret.put(k, dyn.getTertiaryValue());

            k = TextDecoder.unshift("", (short) (ShiftSeed.value() ^ 0xffffe601));
            String ipValue;
            // A null IP address gets its own placeholder here.
            if (this.ipAddress != null) {
                ipValue = this.getIpAddress();
            } else {
                key = (short) (PadSeed.value() ^ 0x60db);
                step = (short) (PadSeed.value() ^ 0x28d4);
                chars = new int["".length()];
                it = new CodePointIterator("");
                len = 0;
                while (it.hasNext()) {
                    int codePoint = it.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[len] = codec.fromValue((len * step ^ key) + codec.toValue(codePoint));
                    len++;
                }
                ipValue = new String(chars, 0, len);
            }
            ret.put(k, ipValue);

            key = (short) (PadSeed.value() ^ 0x5851);
            step = (short) (PadSeed.value() ^ 0x5f35);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(key + len + codec.toValue(codePoint) - step);
                len++;
            }
            k = new String(chars, 0, len);
            String bssidValue;
            // A non-null BSSID is uppercased with the default locale; null is replaced by a
            // placeholder built in this method.
            if (this.bssid != null) {
                bssidValue = this.getBssid().toUpperCase();
            } else {
                key = (short) (OffsetSeed.value() ^ 0xffff8518);
                step = (short) (OffsetSeed.value() ^ 0xffffd1e0);
                chars = new int["".length()];
                it = new CodePointIterator("");
                len = 0;
                while (it.hasNext()) {
                    int codePoint = it.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + len) - step);
                    len++;
                }
                bssidValue = new String(chars, 0, len);
            }
            ret.put(k, bssidValue);

            // Safely handle bad coordinate formats
            String[] coords = new String[]{seperator, seperator};
            // The coordinate handling is the same as in toJson: split on the separator only if it
            // is present, otherwise use the placeholder pair.
            if (this.getGpsCoord() != null && this.getGpsCoord().contains(delimiter)) {
                coords = this.getGpsCoord().split(delimiter);
            }

            k = LabelDecoder.decodePair("", (short) (MaskSeed.value() ^ 0x3eb2),
                    (short) (MaskSeed.value() ^ 0x17a7));
            ret.put(k, coords[0]);

            key = (short) (MaskSeed.value() ^ 0x6f7d);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(codec.toValue(codePoint) - (key ^ len));
                len++;
            }
            k = new String(chars, 0, len);
            ret.put(k, coords[1].trim());

            key = (short) (ShiftSeed.value() ^ 0xffff9812);
            step = (short) (ShiftSeed.value() ^ 0xffff9282);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(codec.toValue(codePoint) - (len * step ^ key));
                len++;
            }
            k = new String(chars, 0, len);
            // Uses the state chosen at the top of the method instead of getState, so this payload
            // ignores timedOut.
            ret.put(k, state);

            key = (short) (NonceSeed.value() ^ 0xffffa04e);
            step = (short) (NonceSeed.value() ^ 0xffffe272);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + len) + step);
                len++;
            }
            k = new String(chars, 0, len);
            // This field is always false in this payload.
            ret.put(k, false);

            key = (short) (SaltSeed.value() ^ 0xffff84d3);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + key + len));
                len++;
            }
            k = new String(chars, 0, len);
            // Because an acknowledgement was stamped above, an ack payload carries the time of
            // this call.
            ret.put(k, prefs == null ? 0 : this.getDeviceLastUsed());

            key = (short) (NonceSeed.value() ^ 0xffff8d20);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(key + key + len + codec.toValue(codePoint));
                len++;
            }
            k = new String(chars, 0, len);
            ret.put(k, this.getIdleTime());

        } catch (JSONException e) {
            // On a JSON failure, a prefixed message is logged at level 4 under a tag built here,
            // and the partial object is returned.
            StringBuilder builder = new StringBuilder();
            key = (short) (ShiftSeed.value() ^ 0xffff8a47);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.keys;
                chars[len] = codec.fromValue(value - (table[len % table.length] ^ key + len));
                len++;
            }
            String message = builder.append(new String(chars, 0, len)).append(e.getMessage()).toString();
            key = (short) (KeySeed.value() ^ 0xffff997f);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.keys;
                chars[len] = codec.fromValue((table[len % table.length] ^ key + key + len) + value);
                len++;
            }
            Logger3.logWithLevel(new String(chars, 0, len), message, 4);
        }

        // Runs after the JSON is built, whether or not it failed. A non-acknowledgement marks a
        // send as pending, which keeps refreshStatus from setting checkedIn until something clears
        // it.
        if(!isAck){
            setSendPending(true);
        }else{
            setSendPending(false);
        }

        return ret;
    }
    /**
     * Builds a check-in payload with the same fields as buildAckJson. The state value is chosen by
     * isCheckin, and a null isCheckin throws when unboxed. Unlike buildAckJson, it changes no
     * timestamps, idle time or sendPending.
     */
    public JSONObject buildCheckinJson(Boolean isCheckin) {
        String k;
        int[] chars;
        CodePointIterator it;
        int len;
        short key;
        short step;

        key = (short) (ShiftSeed.value() ^ 0xffffdaff);
        chars = new int["".length()];
        it = new CodePointIterator("");
        len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[len] = codec.fromValue(key + key + key + len + codec.toValue(codePoint));
            len++;
        }
        // Separator for splitting the GPS string; the following loop builds the placeholder used
        // for both coordinates.
        String delimiter = new String(chars, 0, len);

        key = (short) (ShiftSeed.value() ^ 0xffff8087);
        step = (short) (ShiftSeed.value() ^ 0xffffdb7b);
        chars = new int["".length()];
        it = new CodePointIterator("");
        len = 0;
        while (it.hasNext()) {
            int codePoint = it.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            chars[len] = codec.fromValue(key + len + codec.toValue(codePoint) + step);
            len++;
        }
        String nameValueSeperator = new String(chars, 0, len);

        JSONObject ret = new JSONObject();

        try {
            DeliveryRecord dyn = getDeviceInfo();

            key = (short) (ShiftSeed.value() ^ 0xffffc078);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(key + len + codec.toValue(codePoint));
                len++;
            }
            k = new String(chars, 0, len);
            ret.put(k, dyn.getPrimaryValue());

            k = KeyDecoder.decode("", (short) (ShiftSeed.value() ^ 0xffffc1b4),
                    (short) (ShiftSeed.value() ^ 0xffffbe80));
            ret.put(k, dyn.getSecondaryValue());

            k = TagDecoder.decode("", (short) (OffsetSeed.value() ^ 0xffffd131));
            ret.put(k, dyn.getTertiaryValue());

            key = (short) (ShiftSeed.value() ^ 0xffffb1f3);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + len));
                len++;
            }
            k = new String(chars, 0, len);
            String ipValue;
            // A null IP address is replaced by a placeholder built by subtracting key plus index.
            if (this.ipAddress != null) {
                ipValue = this.getIpAddress();
            } else {
                key = (short) (SaltSeed.value() ^ 0xffffc90b);
                chars = new int["".length()];
                it = new CodePointIterator("");
                len = 0;
                while (it.hasNext()) {
                    int codePoint = it.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + len));
                    len++;
                }
                ipValue = new String(chars, 0, len);
            }
            ret.put(k, ipValue);

            key = (short) (StringSeed.value() ^ 0xffffaad6);
            step = (short) (StringSeed.value() ^ 0xffff9c3c);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue((len * step ^ key) + codec.toValue(codePoint));
                len++;
            }
            k = new String(chars, 0, len);
            String bssidValue;
            if (this.bssid != null) {
                bssidValue = this.getBssid().toUpperCase();
            } else {
                key = (short) (StringSeed.value() ^ 0xffff9293);
                step = (short) (StringSeed.value() ^ 0xffffca81);
                chars = new int["".length()];
                it = new CodePointIterator("");
                len = 0;
                while (it.hasNext()) {
                    int codePoint = it.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    chars[len] = codec.fromValue(key + len + codec.toValue(codePoint) - step);
                    len++;
                }
                bssidValue = new String(chars, 0, len);
            }
            ret.put(k, bssidValue);


            // Safely handle bad coordinate formats
            String[] coords = new String[]{nameValueSeperator, nameValueSeperator};
            // Splits only when the separator is present; otherwise both coordinates keep the
            // placeholder.
            if (this.getGpsCoord() != null && this.getGpsCoord().contains(delimiter)) {
                coords = this.getGpsCoord().split(delimiter);
            }

            k = TagDecoder.decodePair("", (short) (KeySeed.value() ^ 0xffff8880),
                    (short) (KeySeed.value() ^ 0xfffffc27));
            ret.put(k, coords[0]);

            key = (short) (StringSeed.value() ^ 0xffffa37a);
            step = (short) (StringSeed.value() ^ 0xffffea73);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.keys;
                chars[len] = codec.fromValue(value - (table[len % table.length] ^ len * step + key));
                len++;
            }
            k = new String(chars, 0, len);
            // The second coordinate is trimmed of surrounding spaces, matching the other two
            // payload builders.
            ret.put(k, coords[1].trim());

            k = MessageDecoder.unmask("", (short) (NonceSeed.value() ^ 0xffffca52));
            // The state value is one of two fixed strings, selected by isCheckin.
            ret.put(k, isCheckin
                    ? KeyDecoder.unshift("", (short) (SaltSeed.value() ^ 0xffffdbaf),
                            (short) (SaltSeed.value() ^ 0xffff99a6))
                    : NameDecoder.unshift("", (short) (PadSeed.value() ^ 0x4901),
                            (short) (PadSeed.value() ^ 0x41d9)));

            key = (short) (ShiftSeed.value() ^ 0xffffe39f);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[len] = codec.fromValue(codec.toValue(codePoint) - (key + key + len));
                len++;
            }
            k = new String(chars, 0, len);
            // As in buildAckJson, this field is always false.
            ret.put(k, false);

            k = TextDecoder.decode("", (short) (MaskSeed.value() ^ 0x7c1b));
            // The last-used time and idle minutes are taken as they stand, since this method does
            // not update them first.
            ret.put(k, prefs == null ? 0 : this.getDeviceLastUsed());

            k = TextDecoder.unmask("", (short) (NonceSeed.value() ^ 0xffffd22a));
            ret.put(k, this.getIdleTime());


        } catch (JSONException e) {
            // On a JSON failure, the prefixed exception message is logged at level 4 and the
            // partly filled object is still returned.
            StringBuilder builder = new StringBuilder();
            key = (short) (SaltSeed.value() ^ 0xffffcb67);
            chars = new int["".length()];
            it = new CodePointIterator("");
            len = 0;
            while (it.hasNext()) {
                int codePoint = it.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] table = KeyTable.keys;
                chars[len] = codec.fromValue((table[len % table.length] ^ key + key + len) + value);
                len++;
            }
            String message = builder.append(new String(chars, 0, len)).append(e.getMessage()).toString();
            Logger3.logWithLevel(LabelDecoder.unmask("", (short) (ShiftSeed.value() ^ 0xffffa9be)), message, 4);
        }
        return ret;
    }

}
