/*
 * Turns a Bundle holding a list of per-entry Bundles into property updates on this object, and
 * builds a Bundle of selected properties for the other direction. handleCommand reads each entry's
 * type and value strings. It maps the type to one of twenty-two command indices with a
 * hash-then-equals switch, then passes the value to a model, serial, MAC, name, beacon, firmware
 * or battery setter. MAC, beacon major/minor and beacon UUID values are reformatted first by
 * private helpers, and numeric values go through parseIntSafe. A HandlerThread started in the
 * constructor runs the notifier tasks posted by pauseAfterSync and restartSync one at a time.
 * One-line aliases at the end expose inherited getters and setters under other names.
 */
package app.util;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.ArrayList;

/**
 * Holds the inherited device properties from BtScanner, updated from incoming Bundles, plus its
 * own scanning name, cradle flag and worker thread. Instances are built only through the
 * constructor, which starts a thread that lives as long as the object and is never quit in the
 * code shown.
 */
public class CommandRelay extends BtScanner implements DeviceInfo2 {
    /**
     * Computed once in the static initializer when the class is loaded. Being final, it can only
     * be assigned there.
     */
    public static final String logTag;
    /**
     * Starts empty, not null. handleCommand changes it through command index 14, and
     * getCommanderDevice returns it.
     */
    public String scanningName = "";
    /**
     * Plain flag with no synchronization. It is read and written only through isOnCradle,
     * setOnCradle and clearCradle.
     */
    public boolean onCradle = false;
    /**
     * Created and started in the constructor. Its looper backs workerHandler, so every posted task
     * runs on this one thread in posting order.
     */
    public HandlerThread workerThread;
    /**
     * Bound to workerThread's looper. pauseAfterSync and restartSync post to it, and restartSync
     * also uses it to drop pending work.
     */
    public Handler workerHandler;

    static {
        // Each key is cast to short, which keeps only the low 16 bits of the XOR result, so keys
        // fall in the range -32768..32767.
        int seed = MersenneTwister.getSeedInt() ^ (0x3a58128c ^ 0x427e5042);
        short key = (short) (SeedGenerator.getSeed() ^ seed);
        short key2 = (short) (SeedGenerator.getSeed() ^ (0x864462d ^ 0x7d292549 ^ 0x8ab2bcfe));
        // The array is sized by the source text's length. index counts the characters actually
        // produced, and only the first index entries are used to build the string.
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        // For each code point from the cursor, Utf8Category picks a category, readValue gives its
        // numeric value, and the two keys and the running index shift that value. decodeValue then
        // turns the result back into a character, so the same source text always yields the same
        // tag for the same seed values.
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            chars[index] = category.decodeValue(key + index + category.readValue(ch) - key2);
            index++;
        }
        // Uses only the filled prefix of chars (offset 0, count index), so unused trailing slots
        // never reach the tag.
        logTag = new String(chars, 0, index);
    }

    /**
     * Creates the worker thread, named with a string computed from two RandomBits-derived keys,
     * and binds workerHandler to it before the object is returned, so the posting methods can be
     * called right away.
     */
    public CommandRelay() {
        workerThread = new HandlerThread(TextDecoder.decodePair("", (short) (RandomBits.getSeed() ^ 0x5d3a),
                (short) (RandomBits.getSeed() ^ 0x4fc1)));
        // The thread must be started before getLooper is called. For a thread that is not alive,
        // HandlerThread.getLooper returns null, and the Handler constructor would then fail.
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    public boolean isOnCradle() {
        return onCradle;
    }

    /**
     * Stores the flag as given. clearCradle is the only other path in the code shown that writes
     * it.
     */
    public void setOnCradle(boolean onCradle) {
        this.onCradle = onCradle;
    }

    /**
     * Accepts any value, including null, without checks. handleCommand calls it for command index
     * 14 with the raw value string.
     */
    public void setScanningName(String scanningFriendlyName) {
        this.scanningName = scanningFriendlyName;
    }

    public String getScanningName() {
        return scanningName;
    }

    /**
     * Expects a Bundle whose list entry holds Bundles, each with a type string and a value string.
     * Entries are handled in list order, and a later entry of the same type overwrites the earlier
     * one's setter result. An exception from a formatting helper ends the loop and skips every
     * entry after it.
     */
    public void handleCommand(Bundle paramBundle) {
        // The tag is rebuilt on every call from SeedGenerator-derived keys, rather than reusing
        // logTag. Every log call in this method, including the error log in the default branch,
        // uses it.
        short tagKey = (short) (SeedGenerator.getSeed() ^ 0xffff9ad3);
        short tagKey2 = (short) (SeedGenerator.getSeed() ^ 0xffffb331);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagIndex = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            tagChars[tagIndex] = category.decodeValue(category.readValue(ch) - (tagKey + tagIndex) - tagKey2);
            tagIndex++;
        }
        String tag = new String(tagChars, 0, tagIndex);
        // Logged on every call, before the null check, so a null Bundle still produces this debug
        // line.
        Log.d(tag, StringDecoderB.decodeStringKeyed("", (short) (KeyProviderE.getKey() ^ 0x3ff0), (short) (KeyProviderE.getKey() ^ 0x2235)));
        // A null Bundle ends the method after the debug log, without touching any property.
        if (paramBundle != null) {
            String listKey = StringDecoderA2.decodeStringOffset("", (short) (SeedGenerator.getSeed() ^ 0xffffe571));
            // API level 33 added the typed getParcelableArrayList(String, Class) and deprecated
            // the untyped form. Older devices lack the typed overload, so the branch picks the
            // overload by runtime SDK level.
            ArrayList<Bundle> parcelableArrayList = Build.VERSION.SDK_INT >= 33 ? paramBundle.getParcelableArrayList(listKey, Bundle.class) : paramBundle.getParcelableArrayList(listKey);
            // A missing key, or a value of another type, gives null here and the whole list is
            // skipped silently.
            if (parcelableArrayList != null) {
                for (Bundle deviceBundle : parcelableArrayList) {
                    short typeKey = (short) (RandomBits.getSeed() ^ 0x431);
                    short typeKey2 = (short) (RandomBits.getSeed() ^ 0x3e96);
                    int[] typeChars = new int["".length()];
                    CharCursor typeCursor = new CharCursor("");
                    int typeIndex = 0;
                    while (typeCursor.hasNext()) {
                        int ch = typeCursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(ch);
                        typeChars[typeIndex] = category.decodeValue(category.readValue(ch) - (typeIndex * typeKey2 ^ typeKey));
                        typeIndex++;
                    }
                    // Reads the entry's type under a computed key. The switch below calls hashCode
                    // on it, so every entry must carry this string: a null type throws
                    // NullPointerException and stops the loop.
                    String string = deviceBundle.getString(new String(typeChars, 0, typeIndex));
                    short valueKey = (short) (KeyProviderE.getKey() ^ 0x143a);
                    short valueKey2 = (short) (KeyProviderE.getKey() ^ 0x7c49);
                    int[] valueChars = new int["".length()];
                    CharCursor valueCursor = new CharCursor("");
                    int valueIndex = 0;
                    while (valueCursor.hasNext()) {
                        int ch = valueCursor.nextChar();
                        Utf8Category category = Utf8Category.kindOf(ch);
                        valueChars[valueIndex] = category.decodeValue(category.readValue(ch) - (valueKey + valueIndex) + valueKey2);
                        valueIndex++;
                    }
                    // Reads the value under a second computed key. It may be null, which the
                    // numeric paths turn into -1 through parseIntSafe.
                    String string2 = deviceBundle.getString(new String(valueChars, 0, valueIndex));
                    // maps the command type to the index of its handler below
                    int command = -1;
                    // A string switch: the case labels are hash codes of the accepted type
                    // strings. Several strings can share a hash, so each case also compares with
                    // equals before setting command. On a hash match with an unequal string, the
                    // break leaves command at -1.
                    switch (string.hashCode()) {
                        case 52565:
                            // Without this equals check, any type string whose hash happened to be
                            // 52565 would be treated as command 0. The break keeps command at -1
                            // when the text differs.
                            if (!string.equals(StringDecoderA2.decodeStringWithKey("", (short) (XorShiftState.seedValue() ^ 0xfffffbac)))) {
                                break;
                            }
                            command = 0;
                            break;
                        case 52566:
                            {
                                short key = (short) (SeedGenerator.getSeed() ^ 0xffff94a9);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    int code = category.readValue(ch);
                                    short[] table = ShortTable.table;
                                    // This variant adds a ShortTable entry, chosen by index modulo
                                    // the table length, to the key mix. The table repeats for
                                    // strings longer than it, e.g. position table.length+1 reuses
                                    // entry 1.
                                    chars[index] = category.decodeValue(code - (table[index % table.length] ^ key + index));
                                    index++;
                                }
                                if (!string.equals(new String(chars, 0, index))) {
                                    break;
                                }
                                command = 1;
                                break;
                            }
                        case 52567:
                            {
                                short key = (short) (SeedProvider.seedValue() ^ 0xffff84b9);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(key + key + index + category.readValue(ch));
                                    index++;
                                }
                                if (!string.equals(new String(chars, 0, index))) {
                                    break;
                                }
                                command = 2;
                                break;
                            }
                        case 52594:
                            if (!string.equals(StringDecoderB.decodeStringShift("", (short) (SeedGenerator.getSeed() ^ 0xffff9d0a)))) {
                                break;
                            }
                            command = 3;
                            break;
                        case 53437:
                            {
                                short key = (short) (SeedGenerator.getSeed() ^ 0xffff8916);
                                short key2 = (short) (SeedGenerator.getSeed() ^ 0xffff8275);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(category.readValue(ch) - (key + index) + key2);
                                    index++;
                                }
                                if (!string.equals(new String(chars, 0, index))) {
                                    break;
                                }
                                command = 4;
                                break;
                            }
                        case 1510499:
                            if (!string.equals(KeyedDecoder.decodeSum("", (short) (XorShiftState.seedValue() ^ 0xffffb657),
                                    (short) (XorShiftState.seedValue() ^ 0xffffc6ae)))) {
                                break;
                            }
                            command = 5;
                            break;
                        case 1510500:
                            if (!string.equals(StringDecoderA2.decodeStringOffset("", (short) (KeyProviderC.getKey() ^ 0xfffff958)))) {
                                break;
                            }
                            command = 6;
                            break;
                        case 1510501:
                            {
                                short key = (short) (SeededRandom.nextInt() ^ 0xffffac92);
                                short key2 = (short) (SeededRandom.nextInt() ^ 0xffffe0b6);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    int code = category.readValue(ch);
                                    short[] table = ShortTable.table;
                                    chars[index] = category.decodeValue(code - (table[index % table.length] ^ index * key2 + key));
                                    index++;
                                }
                                if (!string.equals(new String(chars, 0, index))) {
                                    break;
                                }
                                command = 7;
                                break;
                            }
                        case 1541061:
                            if (!string.equals(TextDecoder.decodePair("", (short) (SeedProvider.seedValue() ^ 0xffff923c),
                                    (short) (SeedProvider.seedValue() ^ 0xffff89aa)))) {
                                break;
                            }
                            command = 8;
                            break;
                        case 1541062:
                            if (!string.equals(KeyedDecoder.decodeMixed("", (short) (SeededRandom.nextInt() ^ 0xffff839c),
                                    (short) (SeededRandom.nextInt() ^ 0xffff993b)))) {
                                break;
                            }
                            command = 9;
                            break;
                        case 1541064:
                            {
                                short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffa58b);
                                short key2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffca2e);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue((index * key2 ^ key) + category.readValue(ch));
                                    index++;
                                }
                                if (!string.equals(new String(chars, 0, index))) {
                                    break;
                                }
                                command = 10;
                                break;
                            }
                        case 1541065:
                            {
                                short key = (short) (RandomBits.getSeed() ^ 0x697f);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(category.readValue(ch) - (key + index));
                                    index++;
                                }
                                if (!string.equals(new String(chars, 0, index))) {
                                    break;
                                }
                                command = 11;
                                break;
                            }
                        case 1541066:
                            {
                                short key = (short) (MersenneTwister.getSeedInt() ^ 0xffff849a);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(category.readValue(ch) - (key + key + key + index));
                                    index++;
                                }
                                if (!string.equals(new String(chars, 0, index))) {
                                    break;
                                }
                                command = 12;
                                break;
                            }
                        case 1541067:
                            {
                                short key = (short) (KeyProviderC.getKey() ^ 0xffff9b81);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue((key ^ index) + category.readValue(ch));
                                    index++;
                                }
                                if (!string.equals(new String(chars, 0, index))) {
                                    break;
                                }
                                command = 13;
                                break;
                            }
                        case 1541089:
                            if (!string.equals(KeyedDecoder.decodeOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xfffff66c),
                                    (short) (MersenneTwister.getSeedInt() ^ 0xffff82ff)))) {
                                break;
                            }
                            command = 14;
                            break;
                        case 47653686:
                            if (!string.equals(StringDecoderA2.decodeStringMixed("", (short) (SeededRandom.nextInt() ^ 0xffffa624)))) {
                                break;
                            }
                            command = 15;
                            break;
                        case 47653781:
                            if (!string.equals(PairDecoder.decode("", (short) (SeedGenerator.getSeed() ^ 0xfffff335),
                                    (short) (SeedGenerator.getSeed() ^ 0xffffae93)))) {
                                break;
                            }
                            command = 16;
                            break;
                        case 48577212:
                            if (!string.equals(StringDecoderB.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffff8ec9)))) {
                                break;
                            }
                            command = 17;
                            break;
                        case 48577236:
                            if (!string.equals(StringDecoderA2.decodeStringWithKey("", (short) (KeyProviderC.getKey() ^ 0xffff9132)))) {
                                break;
                            }
                            command = 18;
                            break;
                        case 48577237:
                            if (!string.equals(TableDecoder.decodeXor("", (short) (KeyProviderC.getKey() ^ 0xffff886b)))) {
                                break;
                            }
                            command = 19;
                            break;
                        case 48577241:
                            {
                                short key = (short) (SeedProvider.seedValue() ^ 0xffffa268);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(key + key + index + category.readValue(ch));
                                    index++;
                                }
                                if (!string.equals(new String(chars, 0, index))) {
                                    break;
                                }
                                command = 20;
                                break;
                            }
                        case 48577242:
                            {
                                short key = (short) (SeedProvider.seedValue() ^ 0xffff830f);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(category.readValue(ch) - (key + key + index));
                                    index++;
                                }
                                if (!string.equals(new String(chars, 0, index))) {
                                    break;
                                }
                                command = 21;
                                break;
                            }
                        // Unknown hashes land here with command still -1, which sends the entry to
                        // the error-logging default branch of the second switch.
                        default:
                            break;
                    }
                    // Dispatches on the index chosen above. Each branch logs a label followed by
                    // the value through Logger3, then stores the value. Command 8 and command 9
                    // only log.
                    switch (command) {
                        case 0:
                            {
                                StringBuilder builder = new StringBuilder();
                                short key = (short) (RandomBits.getSeed() ^ 0x7e03);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(category.readValue(ch) - (key + key + key + index));
                                    index++;
                                }
                                // Logs first and stores second, so the log shows the raw value
                                // even if a setter later rejects it. The model is stored without
                                // any formatting.
                                Logger3.log(tag, builder.append(new String(chars, 0, index)).append(string2).toString(), 0);
                                setModel(string2);
                                break;
                            }
                        case 1:
                            {
                                StringBuilder builder = new StringBuilder();
                                short key = (short) (KeyProviderC.getKey() ^ 0xffffcded);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue((key ^ index) + category.readValue(ch));
                                    index++;
                                }
                                Logger3.log(tag, builder.append(new String(chars, 0, index)).append(string2).toString(), 0);
                                setSerialNumber(string2);
                                break;
                            }
                        case 2:
                            Logger3.log(tag, KeyedDecoder.decodeOffset("", (short) (SeedProvider.seedValue() ^ 0xffff948d), (short) (SeedProvider.seedValue() ^ 0xffffb094)) + string2, 0);
                            setDateOfManufacture(string2);
                            break;
                        case 3:
                            {
                                // The raw value is rewritten by decodeHexSequence before logging
                                // and storing. A value it cannot parse is replaced by that
                                // helper's fixed default rather than stored raw.
                                String hexSequence = decodeHexSequence(string2);
                                StringBuilder builder = new StringBuilder();
                                short key = (short) (KeyProviderC.getKey() ^ 0xfffff8af);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(key + index + category.readValue(ch));
                                    index++;
                                }
                                Logger3.log(tag, builder.append(new String(chars, 0, index)).append(hexSequence).toString(), 0);
                                setMacAddress(hexSequence);
                                break;
                            }
                        case 4:
                            {
                                StringBuilder builder = new StringBuilder();
                                short key = (short) (KeyProviderE.getKey() ^ 0x4d30);
                                short key2 = (short) (KeyProviderE.getKey() ^ 0x3bd7);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(key + index + category.readValue(ch) + key2);
                                    index++;
                                }
                                Logger3.log(tag, builder.append(new String(chars, 0, index)).append(string2).toString(), 0);
                                setFriendlyName(string2);
                                break;
                            }
                        case 5:
                            Logger3.log(tag, StringDecoderB.decodeStringOffset("", (short) (KeyProviderE.getKey() ^ 0x2bf)) + string2, 0);
                            // parseIntSafe turns text that is not a decimal int into -1, so, for
                            // example, "85" stores 85 while "85%" or a null value stores -1.
                            getBatteryInfo().setBatteryLevel(parseIntSafe(string2));
                            break;
                        case 6:
                            {
                                StringBuilder builder = new StringBuilder();
                                short key = (short) (SeedProvider.seedValue() ^ 0xfffff0ba);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    int code = category.readValue(ch);
                                    short[] table = ShortTable.table;
                                    chars[index] = category.decodeValue((table[index % table.length] ^ key + key + index) + code);
                                    index++;
                                }
                                Logger3.log(tag, builder.append(new String(chars, 0, index)).append(string2).toString(), 0);
                                // Same numeric rule as the battery level: "2" stores 2, and
                                // anything that is not a plain decimal int stores -1.
                                getBatteryInfo().setBatteryStatus(parseIntSafe(string2));
                                break;
                            }
                        case 7:
                            Logger3.log(tag, TableDecoder.decodeXor("", (short) (SeededRandom.nextInt() ^ 0xffffb225)) + string2, 0);
                            getBatteryInfo().setBatteryVoltage(parseIntSafe(string2));
                            break;
                        case 8:
                            // Command 8 and command 9 end after logging; their values are not
                            // stored anywhere in the code shown.
                            Logger3.log(tag, TableDecoder.decodeIndexed("", (short) (RandomBits.getSeed() ^ 0x2b4e)) + string2, 0);
                            break;
                        case 9:
                            Logger3.log(tag, StringDecoderB.decodeStringShift("", (short) (KeyProviderE.getKey() ^ 0x7ab4)) + string2, 0);
                            break;
                        case 10:
                            {
                                StringBuilder builder = new StringBuilder();
                                short key = (short) (SeededRandom.nextInt() ^ 0xffffab71);
                                short key2 = (short) (SeededRandom.nextInt() ^ 0xfffff309);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(category.readValue(ch) - (key + index) + key2);
                                    index++;
                                }
                                Logger3.log(tag, builder.append(new String(chars, 0, index)).append(string2).toString(), 0);
                                // Parsed with parseIntSafe, so a beacon frequency that fails to
                                // parse is stored as -1 instead of being skipped.
                                setBeaconFrequency(parseIntSafe(string2));
                                break;
                            }
                        case 11:
                            {
                                StringBuilder builder = new StringBuilder();
                                short key = (short) (KeyProviderC.getKey() ^ 0xffffd496);
                                short key2 = (short) (KeyProviderC.getKey() ^ 0xffffc911);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(category.readValue(ch) - (index * key2 ^ key));
                                    index++;
                                }
                                Logger3.log(tag, builder.append(new String(chars, 0, index)).append(string2).toString(), 0);
                                setBeaconBatteryThreshold(parseIntSafe(string2));
                                break;
                            }
                        case 12:
                            {
                                // formatValue reformats the number, or keeps the sentinel text,
                                // and the same formatted string is both logged and stored as the
                                // beacon major.
                                String formatValue = formatValue(string2);
                                Logger3.log(tag, StringDecoderA2.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0x6535)) + formatValue, 0);
                                setBeaconMajor(formatValue);
                                break;
                            }
                        case 13:
                            {
                                String formatValue2 = formatValue(string2);
                                Logger3.log(tag, StringDecoderB.decodeStringKeyed("", (short) (SeedGenerator.getSeed() ^ 0xffffe528),
                                        (short) (SeedGenerator.getSeed() ^ 0xffffbb10)) + formatValue2, 0);
                                setBeaconMinor(formatValue2);
                                break;
                            }
                        case 14:
                            {
                                StringBuilder builder = new StringBuilder();
                                short key = (short) (KeyProviderE.getKey() ^ 0x46ad);
                                short key2 = (short) (KeyProviderE.getKey() ^ 0x459e);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(category.readValue(ch) - (key + index) - key2);
                                    index++;
                                }
                                Logger3.log(tag, builder.append(new String(chars, 0, index)).append(string2).toString(), 0);
                                // Stores through the local setScanningName, so getScanningName and
                                // getCommanderDevice return this value afterwards.
                                setScanningName(string2);
                                break;
                            }
                        case 15:
                            Logger3.log(tag, KeyedDecoder.decodeMixed("", (short) (KeyProviderE.getKey() ^ 0x7f8),
                                    (short) (KeyProviderE.getKey() ^ 0x3520)) + string2, 0);
                            setFirmwareVersion(string2);
                            break;
                        case 16:
                            {
                                // formatHexPairs has no catch: a token that is not hex throws
                                // NumberFormatException out of handleCommand, and entries after
                                // this one in the list are not processed.
                                String formatHexPairs = formatHexPairs(string2);
                                StringBuilder builder = new StringBuilder();
                                short key = (short) (KeyProviderE.getKey() ^ 0x1079);
                                short key2 = (short) (KeyProviderE.getKey() ^ 0x3fd2);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue((index * key2 ^ key) + category.readValue(ch));
                                    index++;
                                }
                                Logger3.log(tag, builder.append(new String(chars, 0, index)).append(formatHexPairs).toString(), 0);
                                setBeaconUUID(formatHexPairs);
                                break;
                            }
                        case 17:
                            Logger3.log(tag, TableDecoder.decodeSimple("", (short) (RandomBits.getSeed() ^ 0x501a)) + string2, 0);
                            getBatteryInfo().setBatteryHealth(parseIntSafe(string2));
                            break;
                        case 18:
                            Logger3.log(tag, TextDecoder.decodeShift("", (short) (SeededRandom.nextInt() ^ 0xffffa318)) + string2, 0);
                            getBatteryInfo().setBatteryCharge(parseIntSafe(string2));
                            break;
                        case 19:
                            Logger3.log(tag, TextDecoder.decodeStep("", (short) (MersenneTwister.getSeedInt() ^ 0xffffb6de)) + string2, 0);
                            getBatteryInfo().setBatteryCycles(parseIntSafe(string2));
                            break;
                        case 20:
                            Logger3.log(tag, KeyedDecoder.decodeOffset("", (short) (XorShiftState.seedValue() ^ 0xffffd7f2),
                                    (short) (XorShiftState.seedValue() ^ 0xffffafaa)) + string2, 0);
                            // Battery mode, and the temperature in the next branch, are stored as
                            // raw strings with no parsing.
                            getBatteryInfo().setBatteryMode(string2);
                            break;
                        case 21:
                            Logger3.log(tag, StringDecoderA2.decodeStringMixed("", (short) (SeedProvider.seedValue() ^ 0xffffe5a0)) + string2, 0);
                            getBatteryInfo().setBatteryTemperature(string2);
                            break;
                        default:
                            {
                                StringBuilder builder = new StringBuilder();
                                short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffcdc9);
                                int[] chars = new int["".length()];
                                CharCursor cursor = new CharCursor("");
                                int index = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars[index] = category.decodeValue(key + key + key + index + category.readValue(ch));
                                    index++;
                                }
                                // The error message is built from a label, the unrecognized type
                                // string, a second label and the value, in that order.
                                StringBuilder builder2 = builder.append(new String(chars, 0, index)).append(string);
                                short key2 = (short) (SeedProvider.seedValue() ^ 0xffffb4c5);
                                short key3 = (short) (SeedProvider.seedValue() ^ 0xffff8ac9);
                                int[] chars2 = new int["".length()];
                                CharCursor cursor2 = new CharCursor("");
                                int index2 = 0;
                                while (cursor2.hasNext()) {
                                    int ch = cursor2.nextChar();
                                    Utf8Category category = Utf8Category.kindOf(ch);
                                    chars2[index2] = category.decodeValue(key2 + index2 + category.readValue(ch) + key3);
                                    index2++;
                                }
                                // Unlike the known commands, unrecognized types go to Log.e rather
                                // than Logger3. Nothing is stored for them, and processing goes on
                                // with the next entry.
                                Log.e(tag, builder2.append(new String(chars2, 0, index2)).append(string2).toString());
                                break;
                            }
                    }
                }
            }
        }
    }

    /**
     * Returns the value upper-cased. A value equal to a fixed sentinel string is kept as it is,
     * and any other value is first parsed as a decimal int and formatted with a fixed pattern.
     */
    private String formatValue(String encodedValue) {
        // The sentinel is compared with equals on the computed string, so a null encodedValue
        // counts as different and takes the formatting path.
        if (!KeyedDecoder.decodeOffset("", (short) (RandomBits.getSeed() ^ 0x2695), (short) (RandomBits.getSeed() ^ 0x5761)).equals(encodedValue)) {
            // parseIntSafe gives -1 on failure, and the short cast keeps only the low 16 bits. For
            // example "40000" becomes -25536, "12" stays 12, and text that is not a number becomes
            // -1 before formatting.
            Object[] objArr = {(short) parseIntSafe(encodedValue)};
            short s = (short) (XorShiftState.seedValue() ^ 0xffffa3d1);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int next = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(next);
                iArr[i] = category.decodeValue((s ^ i) + category.readValue(next));
                i++;
            }
            // The boxed Short is the only format argument. The pattern is built from the same kind
            // of keyed character loop, and the formatted text replaces encodedValue.
            encodedValue = String.format(new String(iArr, 0, i), objArr);
        }
        // Upper-casing applies to both paths, so the sentinel is also returned in upper case.
        return encodedValue.toUpperCase();
    }

    /**
     * Turns a delimited sequence of hex parts into a reformatted, upper-cased string. Input equal
     * to the fixed default, and input whose parts fail to parse, both return that default, so the
     * caller never sees a partial result.
     */
    private String decodeHexSequence(String str) {
        // The default is computed once here and serves both as the "nothing to do" marker and as
        // the fallback result.
        String hexValue = TableDecoder.decodeIndexed("", (short) (XorShiftState.seedValue() ^ 0xffffacd5));
        // A null str passes this check, but the replace calls on the next lines sit outside the
        // try, so null throws NullPointerException to handleCommand. Callers must pass a non-null
        // value.
        if (!hexValue.equals(str)) {
            short s = (short) (KeyProviderE.getKey() ^ 0x7561);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int c = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                int code = category.readValue(c);
                short[] table = ShortTable.table;
                iArr[i] = category.decodeValue(code - (table[i % table.length] ^ s + i));
                i++;
            }
            String obj = new String(iArr, 0, i);
            short s2 = (short) (SeedProvider.seedValue() ^ 0xffffd1c9);
            int[] iArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int c2 = charCursor2.nextChar();
                Utf8Category category = Utf8Category.kindOf(c2);
                int code = category.readValue(c2);
                short[] table = ShortTable.table;
                iArr2[i2] = category.decodeValue((table[i2 % table.length] ^ s2 + s2 + i2) + code);
                i2++;
            }
            String obj2 = new String(iArr2, 0, i2);
            // One separator text is unified into another, a further string is removed, and the
            // text is split on the unified separator. String.split treats its argument as a
            // regular expression and drops trailing empty parts, while a leading empty part stays
            // and later fails to parse.
            String[] split = str.replace(obj, obj2).replace(StringDecoderB.decodeStringOffset("", (short) (SeedGenerator.getSeed() ^ 0xfffffa42)), "").split(obj2);
            StringBuilder sb = new StringBuilder();
            try {
                for (String str2 : split) {
                    String format;
                    // sb is still empty only before the first part is appended, so the first part
                    // uses one format and every later part uses the other.
                    if (sb.length() == 0) {
                        format = PairDecoder.decode("", (short) (SeedGenerator.getSeed() ^ 0xffff8e6d), (short) (SeedGenerator.getSeed() ^ 0xffffa581));
                    } else {
                        short s3 = (short) (XorShiftState.seedValue() ^ 0xffffba1c);
                        int[] iArr3 = new int["".length()];
                        CharCursor charCursor3 = new CharCursor("");
                        int i3 = 0;
                        while (charCursor3.hasNext()) {
                            int next2 = charCursor3.nextChar();
                            Utf8Category category = Utf8Category.kindOf(next2);
                            iArr3[i3] = category.decodeValue(s3 + i3 + category.readValue(next2));
                            i3++;
                        }
                        format = new String(iArr3, 0, i3);
                    }
                    // Each part is parsed as base-16, so "0A" gives 10 and "ff" gives 255. A part
                    // that is empty or not hex throws NumberFormatException, which the catch below
                    // turns into the default.
                    sb.append(String.format(format, Integer.valueOf(Integer.parseInt(str2, 16))));
                }
                // Upper-cases the joined result, so hex digits come out as A–F whatever case the
                // input used.
                return sb.toString().toUpperCase();
            } catch (Exception e) {
                // an unparsable part yields the default value below
            }
            // Reached only after a failed parse. The partly built sb is discarded and the default
            // text is returned instead.
            str = hexValue;
        }
        return str;
    }

    /**
     * Returns the value lower-cased. Input equal to a fixed default string is returned as it is,
     * and any other input is split into hex tokens, each formatted and joined, with extra
     * separator text inserted at fixed positions.
     */
    private String formatHexPairs(String value) {
        short key = (short) (KeyProviderE.getKey() ^ 0x26ad);
        short key2 = (short) (KeyProviderE.getKey() ^ 0x7d5b);
        int[] defaultChars = new int["".length()];
        CharCursor defaultCursor = new CharCursor("");
        int defaultIndex = 0;
        while (defaultCursor.hasNext()) {
            int defaultChar = defaultCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(defaultChar);
            int code = category.readValue(defaultChar);
            short[] table = ShortTable.table;
            defaultChars[defaultIndex] = category.decodeValue(code - (table[defaultIndex % table.length] ^ defaultIndex * key2 + key));
            defaultIndex++;
        }
        // A null value counts as different from the default, and the replace on the next line then
        // throws NullPointerException, so callers must pass non-null text.
        if (!new String(defaultChars, 0, defaultIndex).equals(value)) {
            // Strips a fixed substring from the input before splitting, so that text never reaches
            // the hex parser.
            String cleaned = value.replace(StringDecoderA2.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffff8cc0)), "");
            short separatorKey = (short) (SeedGenerator.getSeed() ^ 0xffffcb69);
            short separatorKey2 = (short) (SeedGenerator.getSeed() ^ 0xffffedfb);
            int[] separatorChars = new int["".length()];
            CharCursor separatorCursor = new CharCursor("");
            int separatorIndex = 0;
            while (separatorCursor.hasNext()) {
                int separatorChar = separatorCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(separatorChar);
                separatorChars[separatorIndex] = category
                    .decodeValue(category.readValue(separatorChar) - (separatorIndex * separatorKey2 ^ separatorKey));
                separatorIndex++;
            }
            String separator = new String(separatorChars, 0, separatorIndex);
            // The separator is used by String.split as a regular expression. Trailing empty tokens
            // are dropped, but a leading empty token stays and fails in parseInt.
            String[] tokens = cleaned.split(separator);
            StringBuilder builder = new StringBuilder();
            int tokenCount = tokens.length;
            int tokenIndex = 0;
            for (int position = 0; position < tokenCount; position++) {
                // No catch here: a token that is not hex throws NumberFormatException to the
                // caller, unlike decodeHexSequence, which falls back to a default.
                Object[] args = {Integer.parseInt(tokens[position], 16)};
                short appendKey = (short) (SeedGenerator.getSeed() ^ 0xffffceee);
                short appendKey2 = (short) (SeedGenerator.getSeed() ^ 0xffffba5a);
                int[] appendKeyChars = new int["".length()];
                CharCursor appendKeyCursor = new CharCursor("");
                int appendKeyIndex = 0;
                while (appendKeyCursor.hasNext()) {
                    int appendKeyChar = appendKeyCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(appendKeyChar);
                    appendKeyChars[appendKeyIndex] = category
                        .decodeValue(category.readValue(appendKeyChar) - (appendKey + appendKeyIndex) + appendKey2);
                    appendKeyIndex++;
                }
                // Each token's int value is formatted with the same fixed pattern and appended
                // without any separator of its own.
                builder.append(String.format(new String(appendKeyChars, 0, appendKeyIndex), args));
                // tokenIndex always equals position. Extra text goes after the fourth, sixth,
                // eighth and tenth tokens, so sixteen tokens form groups of 4, 2, 2, 2 and 6. If
                // each token formats to two characters, that matches the 8-4-4-4-12 layout of a
                // UUID string.
                if (tokenIndex == 3 || tokenIndex == 5 || tokenIndex == 7 || tokenIndex == 9) {
                    builder.append(StringDecoderB.decodeStringShift("", (short) (MersenneTwister.getSeedInt() ^ 0xffffcb25)));
                }
                tokenIndex++;
            }
            // Lower-cases the whole built string, including the inserted separators.
            return builder.toString().toLowerCase();
        }
        // The default input is returned lower-cased and not reformatted.
        return value.toLowerCase();
    }

    /**
     * Any failure returns -1: null, empty text, non-digits and values outside the int range all
     * throw NumberFormatException here. A stored -1 therefore stands for both a literal "-1" and a
     * failed parse.
     */
    private int parseIntSafe(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception unused) {
            return -1;
        }
    }

    /**
     * Calls setBeaconing on the ScannerNotifier instance with true and a null second argument and
     * returns its result as is. Nothing in this class caches that result.
     */
    @Override
    public boolean isScanning() {
        return ScannerNotifier.getInstance().setBeaconing(true, null);
    }

    /**
     * Same call as isScanning but with false, so the two methods differ only in that flag.
     */
    @Override
    public boolean isPaired() {
        return ScannerNotifier.getInstance().setBeaconing(false, null);
    }

    /**
     * Queues work on the worker thread and returns at once, so the caller never blocks on the
     * notifier or the sleep.
     */
    public void pauseAfterSync() {
        workerHandler.post(() -> {
            // A new AlertNotifier is created for each call. show runs on the worker thread, not
            // the caller's thread.
            new AlertNotifier().show();
            try {
                // Holds the worker thread for 7000 ms after showing the alert. The looper runs one
                // task at a time, so anything posted meanwhile, including restartSync's cancel,
                // waits until the sleep ends.
                Thread.sleep(7000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException clears, so the
                // thread's owner can still see the interruption. The task then ends early.
                Thread.currentThread().interrupt();
            }
        });
    }

    /**
     * Clears the worker queue and then posts a cancel. A task that is already running, such as the
     * 7-second sleep, is not interrupted, so the cancel runs only after it finishes.
     */
    public void restartSync() {
        // A null token removes every pending callback and message on this handler, which drops
        // queued pauseAfterSync tasks that have not started yet.
        workerHandler.removeCallbacksAndMessages(null);
        workerHandler.post(() -> {
            // Uses a fresh AlertNotifier instance, not the one created in pauseAfterSync, to call
            // cancel.
            new AlertNotifier().cancel();
        });
    }

    /**
     * Builds a new Bundle with four entries: model and serial number as strings, device state as a
     * long, and a connection code as an int. Keys come from keyed character loops like those in
     * handleCommand.
     */
    public Bundle buildStateBundle() {
        Bundle paramBundle = new Bundle();
        String model = getModel();
        short key = (short) (SeedProvider.seedValue() ^ 0xffffa2a4);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            iArr[i] = category.decodeValue(category.readValue(c) - (key + key + key + i));
            i++;
        }
        // putString accepts a null model, so an unset model is stored as a null value under its
        // key.
        paramBundle.putString(new String(iArr, 0, i), model);
        String sn = getSerialNumber();
        short key2 = (short) (XorShiftState.seedValue() ^ 0xffff9c7a);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int c2 = charCursor2.nextChar();
            Utf8Category category = Utf8Category.kindOf(c2);
            iArr2[i2] = category.decodeValue(category.readValue(c2) - (key2 + i2));
            i2++;
        }
        paramBundle.putString(new String(iArr2, 0, i2), sn);
        long state = getDeviceState();
        short key3 = (short) (KeyProviderC.getKey() ^ 0xfffff299);
        short key4 = (short) (KeyProviderC.getKey() ^ 0xffffdb12);
        int[] iArr3 = new int["".length()];
        CharCursor charCursor3 = new CharCursor("");
        int i3 = 0;
        while (charCursor3.hasNext()) {
            int c3 = charCursor3.nextChar();
            Utf8Category category = Utf8Category.kindOf(c3);
            iArr3[i3] = category.decodeValue((i3 * key4 ^ key3) + category.readValue(c3));
            i3++;
        }
        // The device state is stored with putLong, so readers must use getLong for this key.
        paramBundle.putLong(new String(iArr3, 0, i3), state);
        // Any state other than CONNECTED, including null, maps to 2. Only CONNECTED gives 1.
        int i4 = getConnectionStatus() == ConnectionState3.CONNECTED ? 1 : 2;
        paramBundle.putInt(KeyedDecoder.decodeMixed("", (short) (SeedProvider.seedValue() ^ 0xffffe046),
                (short) (SeedProvider.seedValue() ^ 0xffffde0c)), i4);
        return paramBundle;
    }

    // names the saved scanner state (Prefs) and the notification device (ScannerNotifier) use
    public String hardwareVersion = "";

    /**
     * Returns the inherited MAC address. After a command 3 entry, that is the text produced by
     * decodeHexSequence.
     */
    public String getScannerId() { return getMacAddress(); }

    /**
     * Writes the same field that handleCommand's command 3 sets, so either path overwrites the
     * other.
     */
    public void setScannerId(String id) { setMacAddress(id); }

    /**
     * Reads the inherited friendly name, the same value that command 4 sets and that getDeviceName
     * also returns.
     */
    public String getScannerName() { return getFriendlyName(); }

    public void setScannerName(String name) { setFriendlyName(name); }

    public String getScannerModel() { return getModel(); }

    /**
     * Shares storage with handleCommand's command 0, so the later write wins.
     */
    public void setScannerModel(String model) { setModel(model); }

    public ConnectionState3 getCurrentConnectionState() { return getConnectionStatus(); }

    /**
     * Both this and setConnectionState forward to setConnectionStatus, which is also what
     * buildStateBundle's connection code reads back.
     */
    public void setCurrentConnectionState(ConnectionState3 state) { setConnectionStatus(state); }

    public void setConnectionState(ConnectionState3 state) { setConnectionStatus(state); }

    /**
     * Returns the public field as it stands. It starts as an empty string, and no method shown
     * here assigns it.
     */
    public String getHardwareVersion() { return hardwareVersion; }

    public String getDeviceName() { return getFriendlyName(); }

    /**
     * Returns this class's own scanningName, set by setScanningName or by command 14 in
     * handleCommand.
     */
    public String getCommanderDevice() { return getScanningName(); }

    /**
     * Only resets the flag to false. It posts nothing to the worker thread and changes no other
     * property.
     */
    public void clearCradle() { setOnCradle(false); }
}
