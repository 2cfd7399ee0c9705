/*
 * Finds a local IP address for the device, decides whether it differs from the one last stored in
 * preferences, and if so hands it, with the device model and serial, to a background upload task.
 * startReporting is the entry point. Unless SSO is enabled it only logs. Otherwise it starts a
 * background thread, and when the checkout count is exactly 2 it runs listLocalAddresses,
 * selectPrimaryAddress, handleIpChange and then uploadIpAddress in that order. Most texts used for
 * log lines, preference keys, interface-name filters and upload fields are rebuilt at run time
 * from code points shifted by seed-derived keys, and all log lines share logTag.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.model.IPAddressData;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

public class IpAddressMonitor {
    /**
     * Tag passed to every log call in the class; it is filled in by the static block and, being
     * public and non-final, can be reassigned from outside.
     */
    public static String logTag;
    /**
     * These four public texts are each built once at class load, each by a different per-position
     * formula: a keyed helper, XOR with the position, a scaled step, or a fixed offset plus shift.
     */
    public static final String KEYED_TEXT;
    public static final String XOR_TEXT;
    public static final String SCALED_TEXT;
    public static final String OFFSET_TEXT;

    static {
        logTag = "";
        // Casting to short keeps only the low 16 bits of the seed XOR, so every key and step in
        // this class lies in -32768..32767 before it is mixed into int arithmetic.
        short tagKey = (short) (SeedProvider.seedValue() ^ 0xfffff163);
        // The array is sized by the source's char count, which is never less than its code-point
        // count, so each code point always has a slot; new String uses only the first tagCount
        // slots.
        int[] tagCodes = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagCount = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code point is decoded, lowered by twice the key plus its position, and
            // re-encoded by the same codec. For example, with key 3, position 4 is lowered by 10.
            tagCodes[tagCount] = codec.encode(codec.decode(codePoint) - (tagKey + tagKey + tagCount));
            tagCount++;
        }
        logTag = new String(tagCodes, 0, tagCount);
        // Unlike the inline loops, this text comes from a LegacyUtils helper that takes two keys,
        // both derived from the device seed.
        KEYED_TEXT = LegacyUtils.decodeStringKeyed("", (short) (DeviceSeedSource.getSeedValue() ^ 0x5a55), (short) (DeviceSeedSource.getSeedValue() ^ 0x240d));
        short xorKey = (short) (XorShiftState.seedValue() ^ 0xffffd841);
        int[] xorCodes = new int["".length()];
        CodePointReader xorReader = new CodePointReader("");
        int xorCount = 0;
        while (xorReader.hasNext()) {
            int codePoint = xorReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Here the position is XORed with the key rather than added, so the offset does not
            // grow steadily. For example, key 6 at position 3 subtracts 6 ^ 3 = 5.
            xorCodes[xorCount] = codec.encode(codec.decode(codePoint) - (xorKey ^ xorCount));
            xorCount++;
        }
        XOR_TEXT = new String(xorCodes, 0, xorCount);
        short scaledKey = (short) (AppSeedSource.getSeed() ^ 0xffffdbeb);
        short scaledStep = (short) (AppSeedSource.getSeed() ^ 0xffffdbbc);
        int[] scaledCodes = new int["".length()];
        CodePointReader scaledReader = new CodePointReader("");
        int scaledCount = 0;
        while (scaledReader.hasNext()) {
            int codePoint = scaledReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Multiplication binds tighter than XOR, so the value subtracted is (count * step) ^
            // key. For example, step 2, key 1 and count 3 give 6 ^ 1 = 7.
            scaledCodes[scaledCount] = codec.encode(codec.decode(codePoint) - (scaledCount * scaledStep ^ scaledKey));
            scaledCount++;
        }
        SCALED_TEXT = new String(scaledCodes, 0, scaledCount);
        short offsetKey = (short) (SeedProvider.seedValue() ^ 0xffffacb7);
        short offsetShift = (short) (SeedProvider.seedValue() ^ 0xffffd0ec);
        int[] offsetCodes = new int["".length()];
        CodePointReader offsetReader = new CodePointReader("");
        int offsetCount = 0;
        while (offsetReader.hasNext()) {
            int codePoint = offsetReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The net effect is decoded - key - position + shift. For example, key 10, shift 4 and
            // position 2 lower the value by 8.
            offsetCodes[offsetCount] = codec.encode(codec.decode(codePoint) - (offsetKey + offsetCount) + offsetShift);
            offsetCount++;
        }
        OFFSET_TEXT = new String(offsetCodes, 0, offsetCount);
    }

    /**
     * Lets code outside the class store an address through a given monitor instance, while
     * saveIpAddress stays private.
     */
    public static void saveIpAddressOf(IpAddressMonitor ipAddressMonitor, String ipAddress) {
        ipAddressMonitor.saveIpAddress(ipAddress);
    }

    public final void startReporting() {
        Context context = DeviceGuardianApp.appContext;
        // Without SSO nothing is collected or uploaded. The method logs one message on the calling
        // thread and returns.
        if (!AppPreferences2.isSsoEnabled(context)) {
            short key = (short) (DeviceSeedSource.getSeedValue() ^ 0x6795);
            short shift = (short) (DeviceSeedSource.getSeedValue() ^ 0x25f4);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Both the position-growing key and the fixed shift are subtracted, so position n
                // is lowered by key + n + shift.
                codes[n] = codec.encode(codec.decode(codePoint) - (key + n) - shift);
                n++;
            }
            Logger3.logMessage(logTag, new String(codes, 0, n), 0);
            return;
        }
        (new Thread(() -> {
            short key = (short) (DeviceSeedSource.getSeedValue() ^ 0x2d7c);
            short step = (short) (DeviceSeedSource.getSeedValue() ^ 0x3ca9);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = ShortTable.table;
                // By precedence this is table[n % length] ^ ((n * step) + key). The modulo wraps
                // the index, so a text longer than the table reuses its entries. For example, n 2,
                // step 3 and key 5 give table[2] ^ 11.
                codes[n] = codec.encode(decoded - (table[n % table.length] ^ n * step + key));
                n++;
            }
            // The checkout count is read once for this log line and read again for the test below.
            Logger3.debug(logTag, new String(codes, 0, n) + AppPreferences2.getCheckoutCount(context));
            // Work happens only when the count is exactly 2; any other value, higher or lower,
            // ends the thread without collecting anything.
            if (AppPreferences2.getCheckoutCount(context) == 2) {
                IPAddressData ipAddressData = this.selectPrimaryAddress(this.listLocalAddresses());
                // A null selection ends the thread here. An upload happens only when
                // handleIpChange reports a new valid address; this path never stores the address
                // itself.
                if (ipAddressData != null && this.handleIpChange(ipAddressData.getIpAddress())) {
                    this.uploadIpAddress(ipAddressData);
                }
            }
        })).start();
    }

    /**
     * Returns true only when str passes DeviceGuardianUtils.isIpAddress, is non-empty and differs
     * from the stored address; each outcome writes its own log line.
     */
    private boolean handleIpChange(String str) {
        if (DeviceGuardianUtils.isIpAddress(str)) {
            short key = (short) (ClockSeedSource.getSeedInt() ^ 0xffff9817);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = ShortTable.table;
                // The table entry is XORed with key + n, because addition binds tighter than XOR,
                // and the result is subtracted from the decoded value.
                codes[n] = codec.encode(decoded - (table[n % table.length] ^ key + n));
                n++;
            }
            Logger3.log(logTag, new String(codes, 0, n), 0);
            // The stored value is used directly with isEmpty and equals, so the check below
            // depends on getSavedIpAddress returning a string.
            String savedIpAddress = getSavedIpAddress();
            if ((savedIpAddress.isEmpty() && !str.isEmpty()) || (!str.isEmpty() && !savedIpAddress.equals(str))) {
                short changedKey = (short) (ClockSeedSource.getSeedInt() ^ 0xfffffa27);
                int[] changedCodes = new int["".length()];
                CodePointReader changedReader = new CodePointReader("");
                int changedCount = 0;
                while (changedReader.hasNext()) {
                    int codePoint = changedReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int decoded = codec.decode(codePoint);
                    short[] table = ShortTable.table;
                    // This loop adds instead of subtracting: table[i % length] ^ (2 * key + i),
                    // plus the decoded value.
                    changedCodes[changedCount] = codec.encode((table[changedCount % table.length] ^ changedKey + changedKey + changedCount) + decoded);
                    changedCount++;
                }
                Logger3.log(logTag, new String(changedCodes, 0, changedCount), 0);
                // Reporting a change does not save the new address; it only lets the caller
                // proceed to upload.
                return true;
            } else {
                short sameKey = (short) (BuildSeedSource.nextInt() ^ 0xffff8851);
                int[] sameCodes = new int["".length()];
                CodePointReader sameReader = new CodePointReader("");
                int sameCount = 0;
                while (sameReader.hasNext()) {
                    int codePoint = sameReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Three times the key plus the position is added to each decoded value.
                    sameCodes[sameCount] = codec.encode(sameKey + sameKey + sameKey + sameCount + codec.decode(codePoint));
                    sameCount++;
                }
                Logger3.log(logTag, new String(sameCodes, 0, sameCount), 0);
                return false;
            }
        } else {
            // A string that fails the address check is logged and reported as unchanged, so the
            // caller never uploads it.
            short key = (short) (SeedProvider.seedValue() ^ 0xffff9744);
            short shift = (short) (SeedProvider.seedValue() ^ 0xffffd362);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Both the position-growing key and the shift are added here, raising position n
                // by key + n + shift.
                codes[n] = codec.encode(key + n + codec.decode(codePoint) + shift);
                n++;
            }
            Logger3.log(logTag, new String(codes, 0, n), 0);
            return false;
        }
    }

    /**
     * Picks one entry from the candidate list. A null or empty list gives null, a single entry is
     * returned whatever its type, and a longer list is searched by network type. Both the chosen
     * type and address are logged before returning.
     */
    private final IPAddressData selectPrimaryAddress(List<IPAddressData> list) {
        List<IPAddressData> list2 = list;
        IPAddressData ipAddressData = null;
        // When the list is null, the logged size is the text null rather than a number.
        Logger3.debug(logTag, CryptoUtils.decodeString("", (short) (AppSeedSource.getSeed() ^ 0xffffec96), (short) (AppSeedSource.getSeed() ^ 0xffffa763)) + (list2 != null ? Integer.valueOf(list2.size()) : null) + ' ');
        // With exactly one candidate, its network type is not checked at all.
        if (list2 != null && list2.size() == 1) {
            ipAddressData = list2.get(0);
        } else if (list2 != null && list2.size() > 1) {
            for (int n = 0; n < list2.size(); n++) {
                // An entry whose type contains this first text wins at once. The break ends the
                // search, so the second check below is never reached for that entry.
                if (list2.get(n).getNetworkType().contains(ApkPathResolver.decodeTextWithKey("", (short) (AppSeedSource.getSeed() ^ 0xffffc724), (short) (AppSeedSource.getSeed() ^ 0xffff8532)))) {
                    short key = (short) (ConfigSeedSource.getSeedValue() ^ 0xffff915c);
                    short step = (short) (ConfigSeedSource.getSeedValue() ^ 0xffff8241);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int decoded = codec.decode(codePoint);
                        short[] table = ShortTable.table;
                        codes[count] = codec.encode(decoded - (table[count % table.length] ^ count * step + key));
                        count++;
                    }
                    Logger3.debug(logTag, new String(codes, 0, count));
                    ipAddressData = list2.get(n);
                    break;
                }
                // A match on this second text is remembered, but the loop continues, so a later
                // match of either kind replaces it. For example, [A second, B first, C second]
                // selects A and then B, then breaks, giving B. The list [A second, C second] gives
                // C. If nothing matches, the result is null.
                if (list2.get(n).getNetworkType().contains(AnnotationHelper.decodeText("", (short) (BuildSeedSource.nextInt() ^ 0xffffcce9)))) {
                    short key = (short) (DeviceSeedSource.getSeedValue() ^ 0x468b);
                    short step = (short) (DeviceSeedSource.getSeedValue() ^ 0x893);
                    int[] codes = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[count] = codec.encode(codec.decode(codePoint) - (count * step ^ key));
                        count++;
                    }
                    Logger3.debug(logTag, new String(codes, 0, count));
                    ipAddressData = list2.get(n);
                }
            }
        }
        // The chosen type is logged, or null when no entry was chosen.
        short typeKey = (short) (BuildSeedSource.nextInt() ^ 0xffffdb67);
        short typeShift = (short) (BuildSeedSource.nextInt() ^ 0xffffb313);
        int[] typeCodes = new int["".length()];
        CodePointReader typeReader = new CodePointReader("");
        int typeCount = 0;
        while (typeReader.hasNext()) {
            int codePoint = typeReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            typeCodes[typeCount] = codec.encode(codec.decode(codePoint) - (typeKey + typeCount) + typeShift);
            typeCount++;
        }
        Logger3.log(logTag, new String(typeCodes, 0, typeCount) + (ipAddressData != null ? ipAddressData.getNetworkType() : null), 0);
        short addressKey = (short) (XorShiftState.seedValue() ^ 0xffffa3c1);
        int[] addressCodes = new int["".length()];
        CodePointReader addressReader = new CodePointReader("");
        int addressCount = 0;
        while (addressReader.hasNext()) {
            int codePoint = addressReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The prefix for the address log line lowers each code point by twice the key plus its
            // position.
            addressCodes[addressCount] = codec.encode(codec.decode(codePoint) - (addressKey + addressKey + addressCount));
            addressCount++;
        }
        String addressPrefix = new String(addressCodes, 0, addressCount);
        short separatorKey = (short) (ConfigSeedSource.getSeedValue() ^ 0xffff9a6e);
        int[] separatorCodes = new int["".length()];
        CodePointReader separatorReader = new CodePointReader("");
        int separatorCount = 0;
        while (separatorReader.hasNext()) {
            int codePoint = separatorReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // The separator adds twice the key plus its position to each decoded value.
            separatorCodes[separatorCount] = codec.encode(separatorKey + separatorKey + separatorCount + codec.decode(codePoint));
            separatorCount++;
        }
        // The address and type are logged together at level 2, with null shown for either part
        // when nothing was chosen.
        Logger3.log(logTag, addressPrefix + (ipAddressData != null ? ipAddressData.getIpAddress() : null) + new String(separatorCodes, 0, separatorCount) + (ipAddressData != null ? ipAddressData.getNetworkType() : null), 2);
        return ipAddressData;
    }

    /**
     * Always returns a non-null list, possibly empty. Each entry is one non-loopback address whose
     * text lacks the excluded text and whose interface name matches one of two name texts.
     */
    private final List<IPAddressData> listLocalAddresses() {
        ArrayList<IPAddressData> arrayList = new ArrayList<>();
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    // Loopback addresses are skipped before any other test, and they produce no
                    // log line.
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String hostAddress = address.getHostAddress();
                    short excludedKey = (short) (ConfigSeedSource.getSeedValue() ^ 0xffffbd04);
                    int[] excludedCodes = new int["".length()];
                    CodePointReader excludedReader = new CodePointReader("");
                    int excludedCount = 0;
                    while (excludedReader.hasNext()) {
                        int codePoint = excludedReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        excludedCodes[excludedCount] = codec.encode(codec.decode(codePoint) - (excludedKey + excludedKey + excludedCount));
                        excludedCount++;
                    }
                    // The exclusion text is rebuilt for every address inside the nested loops, not
                    // once per call.
                    String excluded = new String(excludedCodes, 0, excludedCount);
                    // An address whose text contains the exclusion is skipped silently and never
                    // counted.
                    if (hostAddress.contains(excluded)) {
                        continue;
                    }
                    BigInteger bigInteger = new BigInteger(1, address.getAddress());
                    String ipAddress = address.getHostAddress();
                    IPAddressData ipAddressData = new IPAddressData();
                    String name = networkInterface.getName();
                    // The first interface-name filter. An interface that fails it falls through to
                    // the second filter, and names matching neither are logged below but not
                    // added.
                    if (name.contains(RawKeyDecryptor.decryptText("", (short) (SeedProvider.seedValue() ^ 0xffffc8f0)))) {
                        ipAddressData.setIpNumAddress(bigInteger.longValue());
                        ipAddressData.setIpAddress(ipAddress);
                        ipAddressData.setNetworkType(networkInterface.getName());
                        arrayList.add(ipAddressData);
                    } else {
                        String otherName = networkInterface.getName();
                        short nameKey = (short) (AppSeedSource.getSeed() ^ 0xfffff173);
                        int[] nameCodes = new int["".length()];
                        CodePointReader nameReader = new CodePointReader("");
                        int nameCount = 0;
                        while (nameReader.hasNext()) {
                            int codePoint = nameReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            int decoded = codec.decode(codePoint);
                            short[] table = ShortTable.table;
                            nameCodes[nameCount] = codec.encode(decoded - (table[nameCount % table.length] ^ nameKey + nameCount));
                            nameCount++;
                        }
                        // The second name filter stores the same three fields as the first, so the
                        // list does not record which filter matched.
                        if (otherName.contains(new String(nameCodes, 0, nameCount))) {
                            ipAddressData.setIpNumAddress(bigInteger.longValue());
                            ipAddressData.setIpAddress(ipAddress);
                            ipAddressData.setNetworkType(networkInterface.getName());
                            arrayList.add(ipAddressData);
                        }
                    }
                    // The details below are logged for every address that passed the loopback and
                    // exclusion checks, whether or not it was added.
                    short prefixKey = (short) (BuildSeedSource.nextInt() ^ 0xfffff8c4);
                    int[] prefixCodes = new int["".length()];
                    CodePointReader prefixReader = new CodePointReader("");
                    int prefixCount = 0;
                    while (prefixReader.hasNext()) {
                        int codePoint = prefixReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int decoded = codec.decode(codePoint);
                        short[] table = ShortTable.table;
                        prefixCodes[prefixCount] = codec.encode((table[prefixCount % table.length] ^ prefixKey + prefixKey + prefixCount) + decoded);
                        prefixCount++;
                    }
                    String prefix = new String(prefixCodes, 0, prefixCount);
                    // The line combines the address text, its numeric form and getHostName, which
                    // may perform a reverse name lookup.
                    String details = prefix + ipAddress
                            + LegacyUtils.decodeStringShift("", (short) (ProcessSeedSource.getSeed() ^ 0x37e7)) + bigInteger
                            + LockStateDecoder.decodeLockState("", (short) (ProcessSeedSource.getSeed() ^ 0x3513), (short) (ProcessSeedSource.getSeed() ^ 0x32)) + address.getHostName();
                    short interfaceKey = (short) (SeedProvider.seedValue() ^ 0xffff883b);
                    int[] interfaceCodes = new int["".length()];
                    CodePointReader interfaceReader = new CodePointReader("");
                    int interfaceCount = 0;
                    while (interfaceReader.hasNext()) {
                        int codePoint = interfaceReader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        interfaceCodes[interfaceCount] = codec.encode(interfaceKey + interfaceCount + codec.decode(codePoint));
                        interfaceCount++;
                    }
                    // The address details and interface name are logged at level 2, and the
                    // interface name again at level 0.
                    Logger3.log(logTag, details + new String(interfaceCodes, 0, interfaceCount) + networkInterface.getName(), 2);
                    Logger3.log(logTag, CryptoUtils.decodeWithKeyTable("", (short) (XorShiftState.seedValue() ^ 0xffffa3d1), (short) (XorShiftState.seedValue() ^ 0xffffcb89)) + networkInterface.getName(), 0);
                }
            }
        } catch (SocketException e) {
            // An enumeration failure is logged, and the entries gathered before it are still
            // returned, because the method continues past the catch.
            Logger3.logFailure(logTag, ApkPathResolver.decodeText("", (short) (AppSeedSource.getSeed() ^ 0xffffc032)) + e.getMessage(), 0);
        } catch (Exception e) {
            short key = (short) (ProcessSeedSource.getSeed() ^ 0x51b2);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[n] = codec.encode((key ^ n) + codec.decode(codePoint));
                n++;
            }
            Logger3.logFailure(logTag, new String(codes, 0, n) + e.getMessage(), 0);
        }
        short countKey = (short) (ClockSeedSource.getSeedInt() ^ 0xffffbf6a);
        int[] countCodes = new int["".length()];
        CodePointReader countReader = new CodePointReader("");
        int countLength = 0;
        while (countReader.hasNext()) {
            int codePoint = countReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            countCodes[countLength] = codec.encode(codec.decode(codePoint) - (countKey + countLength));
            countLength++;
        }
        // The final count is logged with a trailing space, as in selectPrimaryAddress.
        Logger3.debug(logTag, new String(countCodes, 0, countLength) + arrayList.size() + ' ');
        return arrayList;
    }

    /**
     * Builds an upload request from the chosen address and starts it on its own thread. The result
     * is delivered to an IpUploadCallback that holds this monitor and the address data.
     */
    private void uploadIpAddress(IPAddressData iPAddressData) {
        // The device identifier is the upper-cased model, a separator text and the serial read
        // from the app context.
        String string = Build.MODEL.toUpperCase() + ApkPathResolver.decodeTextShifted("", (short) (ConfigSeedSource.getSeedValue() ^ 0xffffd6ef)) + DeviceInfoCollector.getSerialNumber(DeviceGuardianApp.appContext);
        ArrayList<String> arrayList = new ArrayList<>();
        short pathKey = (short) (XorShiftState.seedValue() ^ 0xffffecfe);
        int[] pathCodes = new int["".length()];
        CodePointReader pathReader = new CodePointReader("");
        int pathCount = 0;
        while (pathReader.hasNext()) {
            int codePoint = pathReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            pathCodes[pathCount] = codec.encode(codec.decode(codePoint) - (pathKey + pathKey + pathKey + pathCount));
            pathCount++;
        }
        // The list passed to the task has two entries in a fixed order: a fixed text first, then
        // the device identifier.
        arrayList.add(new String(pathCodes, 0, pathCount));
        arrayList.add(string);
        HashMap<String, Object> hashMap = new HashMap<>();
        // The map carries the address as text under one key and, below, its numeric form under
        // another.
        hashMap.put(RawKeyDecryptor.decryptWithOffset("", (short) (ClockSeedSource.getSeedInt() ^ 0xfffffe74)), iPAddressData.getIpAddress());
        Long ipNumAddress = iPAddressData.getIpNumAddress();
        short fieldKey = (short) (DeviceSeedSource.getSeedValue() ^ 0x48bf);
        short fieldStep = (short) (DeviceSeedSource.getSeedValue() ^ 0x59a);
        int[] fieldCodes = new int["".length()];
        CodePointReader fieldReader = new CodePointReader("");
        int fieldCount = 0;
        while (fieldReader.hasNext()) {
            int codePoint = fieldReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            fieldCodes[fieldCount] = codec.encode((fieldCount * fieldStep ^ fieldKey) + codec.decode(codePoint));
            fieldCount++;
        }
        hashMap.put(new String(fieldCodes, 0, fieldCount), ipNumAddress);
        // The callback is given both the monitor and the address data, so whatever it does after
        // the upload can reach either.
        IpUploadCallback ipUploadCallback = new IpUploadCallback(this, iPAddressData);
        try {
            // The numeric arguments are passed unchanged to FirestoreTask, and the thread is
            // started without being joined.
            Thread thread = new Thread(new FirestoreTask(DeviceGuardianApp.appContext, ipUploadCallback, arrayList, hashMap, 1, 8, 3));
            thread.start();
        } catch (Exception e) {
            short key = (short) (DeviceSeedSource.getSeedValue() ^ 0x4e3c);
            short shift = (short) (DeviceSeedSource.getSeedValue() ^ 0x7c9b);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int n = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes[n] = codec.encode(key + n + codec.decode(codePoint) - shift);
                n++;
            }
            Logger3.logFailure(logTag, new String(codes, 0, n) + e.getMessage(), 4);
        }
    }

    /**
     * Logs a message, then writes str to preferences under a key rebuilt on each call. It stores
     * whatever string it is given, with no address check.
     */
    private void saveIpAddress(String str) {
        short key = (short) (AppSeedSource.getSeed() ^ 0xffffbc76);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codes[n] = codec.encode(key + n + codec.decode(codePoint));
            n++;
        }
        Logger3.log(logTag, new String(codes, 0, n), 0);
        // Saved with commitString under a key text from the CryptoUtils key-table helper.
        AppPreferences2.commitString(DeviceGuardianApp.appContext, CryptoUtils.decodeWithKeyTable("", (short) (SeedProvider.seedValue() ^ 0xffff9f9c), (short) (SeedProvider.seedValue() ^ 0xffffc20a)), str);
    }

    /**
     * Reads the stored address string that handleIpChange compares against, using a key text
     * rebuilt from the process seed on every call.
     */
    private String getSavedIpAddress() {
        DeviceGuardianApp deviceGuardianApp = DeviceGuardianApp.appContext;
        short key = (short) (ProcessSeedSource.getSeed() ^ 0xbe7);
        short step = (short) (ProcessSeedSource.getSeed() ^ 0x6cb);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int n = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Multiplication binds tighter than XOR, so (n * step) ^ key is added to each decoded
            // value before re-encoding.
            codes[n] = codec.encode((n * step ^ key) + codec.decode(codePoint));
            n++;
        }
        return AppPreferences2.getStringValue(deviceGuardianApp, new String(codes, 0, n));
    }
}
