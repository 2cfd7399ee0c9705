/*
 * Saves the paired scanner's fields and connection state as one JSON string in the default shared
 * preferences, and rebuilds a scanner from that string. saveScannerState writes the JSON under a
 * preference key, or an empty string when there is no scanner. loadScanner reads the value under a
 * preference key and returns null when it is empty. Every JSON key and preference key is computed
 * at run time, either by a helper called with a seed-derived short or by a loop that shifts each
 * code point through its GlyphMapper. Save and load must compute the same names for a field to
 * round-trip.
 */
package app.util;

import android.content.SharedPreferences;
import android.text.TextUtils;
import androidx.preference.PreferenceManager;
import com.zebra.mdna.dg.DeviceGuardianApp;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppPreferences2 under the name DeviceManager uses, with the saved state of the paired Bluetooth scanner,
 * which only DeviceManager reads and writes (the scanner model, CommandRelay, belongs to the peripheral part).
 */
public final class Prefs extends AppPreferences2 {

    /**
     * The value goes through an Editor that is only applied at the end, and apply writes
     * asynchronously. A null scanner stores an empty string, which loadScanner reads as no
     * scanner.
     */
    public static void saveScannerState(CommandRelay myScanner) {
        final FloatSink gson = new FloatSink();
        final SharedPreferences.Editor editor =
                PreferenceManager.
                        getDefaultSharedPreferences(DeviceGuardianApp.appContext).edit();
        String scannerState;
        if (myScanner != null) {
            JSONObject json = new JSONObject();
            // The short cast keeps 16 bits of the seed after the XOR, and each character's shift
            // is that base XORed with its position.
            short base = (short) (RandomBits.getSeedInt() ^ 0xffffc8ea);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                // Moves the code point's index down by (base ^ i) and maps it back. For example,
                // base 5 at position 2 lowers the index by 7.
                codes[i] = mapper.fromIndex(mapper.toIndex(codePoint) - (base ^ i));
                i++;
            }
            String decodedval = new String(codes, 0, i);
            try {
                json.put(decodedval, myScanner.getScannerId());
                decodedval = CryptoUtils.decodeWithOffset("", (short) (XorShiftState.seedValue() ^ 0xffffd9c5),
                        (short) (XorShiftState.seedValue() ^ 0xffffb0a2));
                json.put(decodedval, myScanner.getScannerName());
                short base2 = (short) (RandomBits.getSeedInt() ^ 0xffffd6dc);
                short delta2 = (short) (RandomBits.getSeedInt() ^ 0xffff99cd);
                int[] codes2 = new int["".length()];
                CodePointReader reader2 = new CodePointReader("");
                int j = 0;
                while (reader2.hasNext()) {
                    int codePoint = reader2.next();
                    GlyphMapper mapper = GlyphMapper.of(codePoint);
                    // The shift here is (base2 + j) - delta2. With base2 10, delta2 3 and j 1, the
                    // index moves down by 8.
                    codes2[j] = mapper.fromIndex(mapper.toIndex(codePoint) - (base2 + j) + delta2);
                    j++;
                }
                decodedval = new String(codes2, 0, j);
                json.put(decodedval, myScanner.getScannerModel());
                decodedval = LegacyUtils.decodeStringShift("", (short) (KeyProviderE.seed() ^ 0xb55));
                // The state is stored as 1 for CONNECTED and 0 for anything else, and loadScanner
                // maps only 1 back to CONNECTED.
                json.put(decodedval,
                        myScanner.getCurrentConnectionState() == ConnectionState3.CONNECTED ? 1 : 0);

                short base3 = (short) (BuildSeedSource.seed() ^ 0x7496);
                int[] codes3 = new int["".length()];
                CodePointReader reader3 = new CodePointReader("");
                int k = 0;
                while (reader3.hasNext()) {
                    int codePoint = reader3.next();
                    GlyphMapper mapper = GlyphMapper.of(codePoint);
                    // Raises the index by twice base3 plus the position. With base3 4 at k 1, the
                    // index goes up by 9.
                    codes3[k] = mapper.fromIndex(base3 + base3 + k + mapper.toIndex(codePoint));
                    k++;
                }
                decodedval = new String(codes3, 0, k);
                json.put(decodedval, myScanner.getSerialNumber());

                decodedval = JarVerifier.decodeWithTable("", (short) (SeedGenerator.getSeed() ^ 0xffff872a));
                json.put(decodedval, myScanner.getFirmwareVersion());

                decodedval = AppUtils.decodeStringWithKey("", (short) (KeyProviderC.seed() ^ 0xffffddf3));
                json.put(decodedval, myScanner.getHardwareVersion());

            } catch (Exception e) {
                // fields after the failing one are left out
            }

            // Fields put before a failure are still serialized, so the saved object can be
            // partial.
            scannerState = json.toString();

        } else {
            scannerState = "";
        }
        // Computes the preference key the state is saved under. Each index is raised by three
        // times base plus its position, so base 2 at i 1 adds 7.
        short base = (short) (KeyProviderC.seed() ^ 0xffffe6ce);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[i] = mapper.fromIndex(base + base + base + i + mapper.toIndex(codePoint));
            i++;
        }
        editor.putString(new String(codes, 0, i), scannerState);
        editor.apply();
    }

    /**
     * Returns null when nothing or an empty string is stored. Otherwise it returns a scanner from
     * DeviceFactory.create(0), filled in the same field order as saveScannerState.
     */
    public static CommandRelay loadScanner() {
        String json = PreferenceManager
                .getDefaultSharedPreferences(DeviceGuardianApp.appContext)
                .getString(LegacyUtils.decodeStringShift("", (short) (RandomBits.getSeedInt() ^ 0xffffd821)), "");
        CommandRelay s = null;
        if (!TextUtils.isEmpty(json)) {

            JSONObject savedObject;
            try {
                // Text that is not valid JSON fails here, before any scanner exists, so null is
                // returned. A missing key further down returns a partly filled scanner instead.
                savedObject = new JSONObject(json);
                s = (CommandRelay) DeviceFactory.create(0);
                String key = JarVerifier.decodeWithWord("", (short) (SeedGenerator.getSeed() ^ 0xffffbd5e));
                s.setScannerId(savedObject.getString(key));
                key = JarVerifier.decodeWithTable("", (short) (KeyProviderE.seed() ^ 0x37b0));
                s.setScannerName(savedObject.getString(key));
                key = AppUtils.decodeStringWithKey("", (short) (KeyProviderC.seed() ^ 0xffffc454));
                s.setScannerModel(savedObject.getString(key));
                key = LegacyUtils.decodeStringOffset("", (short) (KeyProviderC.seed() ^ 0xffff91bd));
                // Only a saved 1 restores CONNECTED; 0 or any other number gives DISCONNECTED.
                s.setCurrentConnectionState((savedObject.getInt(key) == 1) ? ConnectionState3.CONNECTED : ConnectionState3.DISCONNECTED);
                short base = (short) (KeyProviderE.seed() ^ 0x2f50);
                short delta = (short) (KeyProviderE.seed() ^ 0x6b7b);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphMapper mapper = GlyphMapper.of(codePoint);
                    // Here the shift is added: base + i + delta. With base 3, delta 2 and i 0, the
                    // index rises by 5.
                    codes[i] = mapper.fromIndex(base + i + mapper.toIndex(codePoint) + delta);
                    i++;
                }
                String decodedval = new String(codes, 0, i);
                s.setSerialNumber(savedObject.getString(decodedval));
                decodedval = AppUtils.decodeString("", (short) (RandomBits.getSeedInt() ^ 0xffffab1f));
                s.setFirmwareVersion(savedObject.getString(decodedval));
            } catch (JSONException e) {
                // fields after the failing one are left unset
            }

        }
        return s;
    }
}
