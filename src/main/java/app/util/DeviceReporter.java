/*
 * Collects a snapshot of the current device from DeviceManager into a string-keyed map and uploads
 * it on a new thread through FirestoreTask, with a two-segment path. A second entry point copies
 * an Android Bundle into a map and uploads it the same way. A third builds a DeviceStateInfo and
 * sends it through DeviceClient. Before either Firestore upload, a FirebaseSessionManager is
 * created and initialized only when hasFirebaseApps reports none. Map keys, log text and path
 * segments are computed at run time by per-character arithmetic over literals. sendReport needs a
 * current device in DeviceManager; without one it only logs.
 */
package app.util;

import android.os.Build;
import android.os.Bundle;

import com.zebra.mdna.dg.DeviceGuardianApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeviceReporter {

    /**
     * Fixed once, in the static block, from the literal and KeySource mixed with seed.
     */
    public static final String logTag;

    public static final String errorTag;
    /**
     * Holds the FirebaseSessionManager most recently created by sendReport or
     * handleScannerInfo(Bundle); stays null until one of them finds no Firebase app and replaces
     * it on each such call.
     */
    public FirebaseSessionManager updateChecker;
    /**
     * Built with this reporter and handed to every FirebaseSessionManager this class creates, so
     * all sessions share one listener instance.
     */
    public ActivityCallbacks listener = new ReporterSessionListener(this);

    static {
        // seed only feeds logTag; the two masks below are derived separately from MaskSource and
        // OffsetSource.
        int seed = SeedSource.get() ^ 0x5f717c33;
        logTag = StringDecoder.decode("", (short) (KeySource.get() ^ seed));
        int firstMask = MaskSource.get() ^ (0x28184430 ^ 0xd296b855);
        int secondMask = OffsetSource.get() ^ (0x7b39b2fe ^ 0xe9cb9229);
        // Both shifts come from the same KeySource value under different masks, so each code point
        // at index i becomes encode(first + i + decode(cp) + second); e.g. first=3, second=4, a
        // code point decoding to 10 at index 2 gives encode(19).
        short first = (short) (KeySource.get() ^ firstMask);
        short second = (short) (KeySource.get() ^ secondMask);
        // Sized by the literal's char count, which is never less than its code-point count, so the
        // loop cannot overrun; errorTagLength ends as the number of code points written.
        int[] errorTagChars = new int["".length()];
        CodePointReader errorTagReader = new CodePointReader("");
        int errorTagLength = 0;
        while (errorTagReader.hasNext()) {
            int codePoint = errorTagReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            errorTagChars[errorTagLength] = mapper.encode(first + errorTagLength + mapper.decode(codePoint) + second);
            errorTagLength++;
        }
        // Builds the string from code points, taking only the filled prefix of the array.
        errorTag = new String(errorTagChars, 0, errorTagLength);
    }

    /**
     * Builds the report map in a fixed order, then ensures Firebase is set up, then starts the
     * upload; the result arrives later through ReportUploadCallback, not as a return value.
     */
    public void sendReport() {
        // Computed once and reused as the tag for every log line in this method, including the
        // error log in the catch block.
        String tag = TextDecoder.decode("", (short) (MaskSource.get() ^ 0x748d));
        Logger3.log(tag,
                StringUnscrambler.unscramble("", (short) (KeySource.get() ^ 0xffffdc41),
                        (short) (KeySource.get() ^ 0xffffad7b)), 0);

        // With no current device, nothing is uploaded and Firebase is not initialized; only the
        // log line above has been written.
        if (DeviceManager.getInstance().getCurrentDevice() == null) {
            return;
        }

        // Fetched again after the null check; every later field and the second path segment come
        // from this reference.
        CommandRelay currentDevice = DeviceManager.getInstance().getCurrentDevice();

        Map<String, Object> reportMap = new HashMap<>();

        // Each entry below follows the same pattern: its key is built by walking a literal's code
        // points and shifting each by an amount that depends on its index i. For the model key the
        // shift is modelShift ^ i, e.g. modelShift=5 at i=3 adds 6.
        String model = currentDevice.getModel();
        short modelShift = (short) (ShiftSource.get() ^ 0xffff859a);
        int[] modelKeyChars = new int["".length()];
        CodePointReader modelKeyReader = new CodePointReader("");
        int modelKeyLength = 0;
        while (modelKeyReader.hasNext()) {
            int codePoint = modelKeyReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            modelKeyChars[modelKeyLength] = mapper.encode((modelShift ^ modelKeyLength) + mapper.decode(codePoint));
            modelKeyLength++;
        }
        reportMap.put(new String(modelKeyChars, 0, modelKeyLength), model);

        String serialNumber = currentDevice.getSerialNumber();
        short serialShift = (short) (KeySource.get() ^ 0xffffaeb3);
        int[] serialKeyChars = new int["".length()];
        CodePointReader serialKeyReader = new CodePointReader("");
        int serialKeyLength = 0;
        while (serialKeyReader.hasNext()) {
            int codePoint = serialKeyReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Subtracts 3*serialShift + i from each code point; with serialShift=2 at i=1 that is
            // 7.
            serialKeyChars[serialKeyLength] = mapper.encode(mapper.decode(codePoint) - (serialShift + serialShift + serialShift + serialKeyLength));
            serialKeyLength++;
        }
        reportMap.put(new String(serialKeyChars, 0, serialKeyLength), serialNumber);

        Long deviceState = currentDevice.getDeviceState();
        short stateShift = (short) (BiasSource.get() ^ 0xfffffce6);
        int[] stateKeyChars = new int["".length()];
        CodePointReader stateKeyReader = new CodePointReader("");
        int stateKeyLength = 0;
        while (stateKeyReader.hasNext()) {
            int codePoint = stateKeyReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Subtracts stateShift + i, so the shift grows by one per character.
            stateKeyChars[stateKeyLength] = mapper.encode(mapper.decode(codePoint) - (stateShift + stateKeyLength));
            stateKeyLength++;
        }
        reportMap.put(new String(stateKeyChars, 0, stateKeyLength), deviceState);

        // Stored as 1 only for CONNECTED; any other status, including null, gives 2.
        Integer connection = currentDevice.getConnectionStatus() == ConnectionState3.CONNECTED ? 1 : 2;
        short connectionBase = (short) (MaskSource.get() ^ 0x2402);
        short connectionStep = (short) (MaskSource.get() ^ 0x2623);
        int[] connectionKeyChars = new int["".length()];
        CodePointReader connectionKeyReader = new CodePointReader("");
        int connectionKeyLength = 0;
        while (connectionKeyReader.hasNext()) {
            int codePoint = connectionKeyReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Java evaluates * before ^, so the shift is (i*step) ^ base; step=2, base=1, i=3
            // gives 6 ^ 1 = 7.
            connectionKeyChars[connectionKeyLength] = mapper.encode((connectionKeyLength * connectionStep ^ connectionBase) + mapper.decode(codePoint));
            connectionKeyLength++;
        }
        reportMap.put(new String(connectionKeyChars, 0, connectionKeyLength), connection);

        // Here the key comes from a helper and the loop builds the value, so this entry holds a
        // constant string rather than device data.
        String fixedKey = StringUnscrambler.unscrambleShifted("", (short) (PadSource.get() ^ 0xffff9380), (short) (PadSource.get() ^ 0xfffffe83));
        short fixedValueBase = (short) (BiasSource.get() ^ 0xffffbecd);
        short fixedValueOffset = (short) (BiasSource.get() ^ 0xffffb648);
        int[] fixedValueChars = new int["".length()];
        CodePointReader fixedValueReader = new CodePointReader("");
        int fixedValueLength = 0;
        while (fixedValueReader.hasNext()) {
            int codePoint = fixedValueReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Subtracts base + i and then offset; base=2, offset=1, i=3 removes 6.
            fixedValueChars[fixedValueLength] = mapper.encode(mapper.decode(codePoint) - (fixedValueBase + fixedValueLength) - fixedValueOffset);
            fixedValueLength++;
        }
        reportMap.put(fixedKey, new String(fixedValueChars, 0, fixedValueLength));

        // Wall-clock epoch milliseconds at the moment the map is built, not when the upload runs.
        Long timestamp = System.currentTimeMillis();
        short timeBase = (short) (KeySource.get() ^ 0xffffd389);
        short timeStep = (short) (KeySource.get() ^ 0xffffabb6);
        int[] timeKeyChars = new int["".length()];
        CodePointReader timeKeyReader = new CodePointReader("");
        int timeKeyLength = 0;
        while (timeKeyReader.hasNext()) {
            int codePoint = timeKeyReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int decoded = mapper.decode(codePoint);
            short[] table = KeyTable.values;
            // Because + binds tighter than ^, this is table[i % len] ^ (i*step + base). The index
            // wraps, e.g. len 4 at i=5 reads table[1]; an empty KeyTable.values would make % throw
            // ArithmeticException.
            timeKeyChars[timeKeyLength] = mapper.encode(decoded - (table[timeKeyLength % table.length] ^ timeKeyLength * timeStep + timeBase));
            timeKeyLength++;
        }
        reportMap.put(new String(timeKeyChars, 0, timeKeyLength), timestamp);

        // Read from DeviceManager itself, not from the device, so it is reported even when the
        // device is disconnected.
        Boolean initialized = DeviceManager.getInstance().isInitialized();
        reportMap.put(TextDecoder.decodeXored("", (short) (PadSource.get() ^ 0xffffff6e)), initialized);

        // Logs the device state and connection flag by string concatenation before the branch
        // below reads them again.
        Logger3.log(tag,
                StringUnscrambler.unscrambleMixed("",
                        (short) (OffsetSource.get() ^ 0xffffbe79), (short) (OffsetSource.get() ^ 0xffffabe7)) + currentDevice.getState(), 0);
        Logger3.log(tag,
                CharDecoder.decode("", (short) (KeySource.get() ^ 0xffffc57d),
                        (short) (KeySource.get() ^ 0xffffae32)) + currentDevice.isConnected(), 0);

        // state is read once for the branch; separator is computed once and shared by the
        // identifier entry and the second upload path segment.
        boolean state = currentDevice.getState();
        String separator = StringDecoder.decodeShifted("", (short) (KeySource.get() ^ 0xffffd0bd));

        // The extended fields are added only when getState is true and isConnected is true.
        // Otherwise the map holds at most the seven entries above; fewer if any computed keys
        // coincide, since put overwrites.
        if (state && currentDevice.isConnected()) {

            String firmwareVersion = currentDevice.getFirmwareVersion();
            short firmwareShift = (short) (ShiftSource.get() ^ 0xffffa1de);
            int[] firmwareKeyChars = new int["".length()];
            CodePointReader firmwareKeyReader = new CodePointReader("");
            int firmwareKeyLength = 0;
            while (firmwareKeyReader.hasNext()) {
                int codePoint = firmwareKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                firmwareKeyChars[firmwareKeyLength] = mapper.encode(firmwareShift + firmwareShift + firmwareKeyLength + mapper.decode(codePoint));
                firmwareKeyLength++;
            }
            reportMap.put(new String(firmwareKeyChars, 0, firmwareKeyLength), firmwareVersion);

            // getBatteryInfo is called afresh for each battery field rather than cached, so each
            // field reads whatever that call returns at that moment.
            Integer batteryLevel = currentDevice.getBatteryInfo().getBatteryLevel();
            short batteryLevelShift = (short) (MaskSource.get() ^ 0x70b3);
            int[] batteryLevelKeyChars = new int["".length()];
            CodePointReader batteryLevelKeyReader = new CodePointReader("");
            int batteryLevelKeyLength = 0;
            while (batteryLevelKeyReader.hasNext()) {
                int codePoint = batteryLevelKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int decoded = mapper.decode(codePoint);
                short[] table = KeyTable.values;
                // Subtracts table[i % len] ^ (shift + i); with shift=4 and table entry 1 at i=2
                // that is 1 ^ 6 = 7.
                batteryLevelKeyChars[batteryLevelKeyLength] = mapper.encode(decoded - (table[batteryLevelKeyLength % table.length] ^ batteryLevelShift + batteryLevelKeyLength));
                batteryLevelKeyLength++;
            }
            reportMap.put(new String(batteryLevelKeyChars, 0, batteryLevelKeyLength), batteryLevel);

            String macAddress = currentDevice.getMacAddress();
            short macShift = (short) (PadSource.get() ^ 0xffff9d3d);
            int[] macKeyChars = new int["".length()];
            CodePointReader macKeyReader = new CodePointReader("");
            int macKeyLength = 0;
            while (macKeyReader.hasNext()) {
                int codePoint = macKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int decoded = mapper.decode(codePoint);
                short[] table = KeyTable.values;
                // Unlike most keys, the table-based shift table[i % len] ^ (2*shift + i) is added
                // to the code point rather than subtracted.
                macKeyChars[macKeyLength] = mapper.encode((table[macKeyLength % table.length] ^ macShift + macShift + macKeyLength) + decoded);
                macKeyLength++;
            }
            reportMap.put(new String(macKeyChars, 0, macKeyLength), macAddress);

            CommandRelay sameDevice = (CommandRelay) currentDevice;
            String scanningName = currentDevice.getScanningName();
            short scanningShift = (short) (PadSource.get() ^ 0xffff9d3b);
            int[] scanningKeyChars = new int["".length()];
            CodePointReader scanningKeyReader = new CodePointReader("");
            int scanningKeyLength = 0;
            while (scanningKeyReader.hasNext()) {
                int codePoint = scanningKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                // Adds 3*shift + i; shift=1 at i=2 adds 5.
                scanningKeyChars[scanningKeyLength] = mapper.encode(scanningShift + scanningShift + scanningShift + scanningKeyLength + mapper.decode(codePoint));
                scanningKeyLength++;
            }
            reportMap.put(new String(scanningKeyChars, 0, scanningKeyLength), scanningName);

            String friendlyName = currentDevice.getFriendlyName();
            short friendlyBase = (short) (BiasSource.get() ^ 0xffffa8a4);
            short friendlyOffset = (short) (BiasSource.get() ^ 0xffffe8ea);
            int[] friendlyKeyChars = new int["".length()];
            CodePointReader friendlyKeyReader = new CodePointReader("");
            int friendlyKeyLength = 0;
            while (friendlyKeyReader.hasNext()) {
                int codePoint = friendlyKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                // Adds base + i + offset; base=2, offset=3 at i=1 adds 6.
                friendlyKeyChars[friendlyKeyLength] = mapper.encode(friendlyBase + friendlyKeyLength + mapper.decode(codePoint) + friendlyOffset);
                friendlyKeyLength++;
            }
            reportMap.put(new String(friendlyKeyChars, 0, friendlyKeyLength), friendlyName);

            // The scanning name is read a second time and stored under a second, separately
            // computed key.
            String nameAgain = currentDevice.getScanningName();
            short nameShift = (short) (SeedSource.get() ^ 0xffff9149);
            int[] nameKeyChars = new int["".length()];
            CodePointReader nameKeyReader = new CodePointReader("");
            int nameKeyLength = 0;
            while (nameKeyReader.hasNext()) {
                int codePoint = nameKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                nameKeyChars[nameKeyLength] = mapper.encode(nameShift + nameKeyLength + mapper.decode(codePoint));
                nameKeyLength++;
            }
            reportMap.put(new String(nameKeyChars, 0, nameKeyLength), nameAgain);

            String beaconMajor = currentDevice.getBeaconMajor();
            short majorBase = (short) (SaltSource.get() ^ 0x2d28);
            short majorStep = (short) (SaltSource.get() ^ 0x13ad);
            int[] majorKeyChars = new int["".length()];
            CodePointReader majorKeyReader = new CodePointReader("");
            int majorKeyLength = 0;
            while (majorKeyReader.hasNext()) {
                int codePoint = majorKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int decoded = mapper.decode(codePoint);
                short[] table = KeyTable.values;
                // Adds table[i % len] ^ (2*base + i*step), with the multiplication and sums done
                // before the XOR.
                majorKeyChars[majorKeyLength] = mapper.encode((table[majorKeyLength % table.length] ^ majorBase + majorBase + majorKeyLength * majorStep) + decoded);
                majorKeyLength++;
            }
            reportMap.put(new String(majorKeyChars, 0, majorKeyLength), beaconMajor);

            String beaconMinor = currentDevice.getBeaconMinor();
            // Some keys come from helper methods that take a literal and one or two shorts instead
            // of an inline loop; each helper's arithmetic is its own.
            reportMap.put(StringDeobfuscator.decode("", (short) (BiasSource.get() ^ 0xffff9f20)), beaconMinor);

            String beaconUuid = currentDevice.getBeaconUUID();
            short uuidShift = (short) (BiasSource.get() ^ 0xffffb719);
            int[] uuidKeyChars = new int["".length()];
            CodePointReader uuidKeyReader = new CodePointReader("");
            int uuidKeyLength = 0;
            while (uuidKeyReader.hasNext()) {
                int codePoint = uuidKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                uuidKeyChars[uuidKeyLength] = mapper.encode(mapper.decode(codePoint) - (uuidShift + uuidShift + uuidShift + uuidKeyLength));
                uuidKeyLength++;
            }
            reportMap.put(new String(uuidKeyChars, 0, uuidKeyLength), beaconUuid);

            String manufacturer = currentDevice.getManufacturer();
            reportMap.put(StringRevealer.reveal("", (short) (SaltSource.get() ^ 0x5e53)), manufacturer);

            String dateOfManufacture = currentDevice.getDateOfManufacture();
            reportMap.put(CharDecoder.decodeShifted("", (short) (OffsetSource.get() ^ 0xffffcffb),
                    (short) (OffsetSource.get() ^ 0xffffe152)), dateOfManufacture);

            String batteryChemistry = currentDevice.getBatteryInfo().getBatteryChemistry();
            short chemistryBase = (short) (MaskSource.get() ^ 0x26a9);
            short chemistryOffset = (short) (MaskSource.get() ^ 0x4f73);
            int[] chemistryKeyChars = new int["".length()];
            CodePointReader chemistryKeyReader = new CodePointReader("");
            int chemistryKeyLength = 0;
            while (chemistryKeyReader.hasNext()) {
                int codePoint = chemistryKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                // Adds base + i and then subtracts offset; base=5, offset=2 at i=1 shifts by 4.
                chemistryKeyChars[chemistryKeyLength] = mapper.encode(chemistryBase + chemistryKeyLength + mapper.decode(codePoint) - chemistryOffset);
                chemistryKeyLength++;
            }
            reportMap.put(new String(chemistryKeyChars, 0, chemistryKeyLength), batteryChemistry);

            String batteryHealth = currentDevice.getBatteryInfo().getBatteryHealth();
            short healthBase = (short) (PadSource.get() ^ 0xffff8ee9);
            short healthOffset = (short) (PadSource.get() ^ 0xfffff7a2);
            int[] healthKeyChars = new int["".length()];
            CodePointReader healthKeyReader = new CodePointReader("");
            int healthKeyLength = 0;
            while (healthKeyReader.hasNext()) {
                int codePoint = healthKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                // Same subtract-base-plus-index-then-offset scheme as the constant value entry
                // earlier.
                healthKeyChars[healthKeyLength] = mapper.encode(mapper.decode(codePoint) - (healthBase + healthKeyLength) - healthOffset);
                healthKeyLength++;
            }
            reportMap.put(new String(healthKeyChars, 0, healthKeyLength), batteryHealth);

            Integer batteryTemperature = currentDevice.getBatteryInfo().getBatteryTemperature();
            short temperatureBase = (short) (BiasSource.get() ^ 0xffffe98f);
            short temperatureStep = (short) (BiasSource.get() ^ 0xffffb829);
            int[] temperatureKeyChars = new int["".length()];
            CodePointReader temperatureKeyReader = new CodePointReader("");
            int temperatureKeyLength = 0;
            while (temperatureKeyReader.hasNext()) {
                int codePoint = temperatureKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int decoded = mapper.decode(codePoint);
                short[] table = KeyTable.values;
                // Same table-based scheme as the timestamp key, with its own base and step.
                temperatureKeyChars[temperatureKeyLength] = mapper.encode(decoded - (table[temperatureKeyLength % table.length] ^ temperatureKeyLength * temperatureStep + temperatureBase));
                temperatureKeyLength++;
            }
            reportMap.put(new String(temperatureKeyChars, 0, temperatureKeyLength), batteryTemperature);

            Integer batteryVoltage = currentDevice.getBatteryInfo().getBatteryVoltage();
            reportMap.put(TextDecoder.decodeXored("",
                    (short) (OffsetSource.get() ^ 0xfffffbf3)), batteryVoltage);

            Integer chargeLevel = currentDevice.getBatteryInfo().getChargeLevel();
            reportMap.put(StringUnscrambler.unscrambleMixed("", (short) (ShiftSource.get() ^ 0xffffaa3f),
                    (short) (ShiftSource.get() ^ 0xffffc156)), chargeLevel);

            Integer chargeCycles = currentDevice.getBatteryInfo().getChargeCycles();
            short cyclesBase = (short) (OffsetSource.get() ^ 0xffff8900);
            short cyclesOffset = (short) (OffsetSource.get() ^ 0xffffe8e8);
            int[] cyclesKeyChars = new int["".length()];
            CodePointReader cyclesKeyReader = new CodePointReader("");
            int cyclesKeyLength = 0;
            while (cyclesKeyReader.hasNext()) {
                int codePoint = cyclesKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                // Subtracts base + i and then adds offset back, so offset works against the
                // growing index.
                cyclesKeyChars[cyclesKeyLength] = mapper.encode(mapper.decode(codePoint) - (cyclesBase + cyclesKeyLength) + cyclesOffset);
                cyclesKeyLength++;
            }
            reportMap.put(new String(cyclesKeyChars, 0, cyclesKeyLength), chargeCycles);

            // Token and group name come from AppPreferences with the application context, not from
            // the scanner, so they describe this app install.
            String deviceToken = AppPreferences.getToken(DeviceGuardianApp.appContext);
            short tokenShift = (short) (PadSource.get() ^ 0xffff91ea);
            int[] tokenKeyChars = new int["".length()];
            CodePointReader tokenKeyReader = new CodePointReader("");
            int tokenKeyLength = 0;
            while (tokenKeyReader.hasNext()) {
                int codePoint = tokenKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                // Subtracts 2*shift + i; shift=3 at i=2 removes 8.
                tokenKeyChars[tokenKeyLength] = mapper.encode(mapper.decode(codePoint) - (tokenShift + tokenShift + tokenKeyLength));
                tokenKeyLength++;
            }
            reportMap.put(new String(tokenKeyChars, 0, tokenKeyLength), deviceToken);

            String groupName = AppPreferences.getGroupName(DeviceGuardianApp.appContext);
            short groupShift = (short) (BiasSource.get() ^ 0xffff9caa);
            int[] groupKeyChars = new int["".length()];
            CodePointReader groupKeyReader = new CodePointReader("");
            int groupKeyLength = 0;
            while (groupKeyReader.hasNext()) {
                int codePoint = groupKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                groupKeyChars[groupKeyLength] = mapper.encode(groupShift + groupShift + groupKeyLength + mapper.decode(codePoint));
                groupKeyLength++;
            }
            reportMap.put(new String(groupKeyChars, 0, groupKeyLength), groupName);

            // Build.MODEL is the model of the Android device running the app, upper-cased and
            // joined to its serial from DeviceInfoCollector, which sets it apart from the
            // scanner's model and serial in the path below.
            String identifier = Build.MODEL.toUpperCase() + separator + DeviceInfoCollector.getSerialNumber(DeviceGuardianApp.appContext);
            reportMap.put(StringRevealer.revealShifted("", (short) (OffsetSource.get() ^ 0xffffeb46)), identifier);
        }


        // Firebase is set up lazily before each upload; when an app already exists, updateChecker
        // and listener are left as they are.
        if (!FirebaseSessionManager.hasFirebaseApps(DeviceGuardianApp.appContext.getApplicationContext())) {
            updateChecker = new FirebaseSessionManager(DeviceGuardianApp.appContext, listener);
            updateChecker.initializeFirebase();
        }

        // The first path segment is computed the same way as the MAC key but with pathShift; the
        // second names the scanner by model and serial using the shared separator.
        ArrayList<String> paths = new ArrayList<>();
        short pathShift = (short) (BiasSource.get() ^ 0xffffceec);
        int[] pathChars = new int["".length()];
        CodePointReader pathReader = new CodePointReader("");
        int pathLength = 0;
        while (pathReader.hasNext()) {
            int codePoint = pathReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int decoded = mapper.decode(codePoint);
            short[] table = KeyTable.values;
            pathChars[pathLength] = mapper.encode((table[pathLength % table.length] ^ pathShift + pathShift + pathLength) + decoded);
            pathLength++;
        }
        paths.add(new String(pathChars, 0, pathLength));
        // getModel must not return null here, because toUpperCase would throw and this line is
        // outside the try block.
        paths.add(currentDevice.getModel().toUpperCase() + separator + currentDevice.getSerialNumber());

        try {
            // The task runs on its own thread, so sendReport returns before the upload finishes;
            // the catch covers only building the task and starting the thread, not failures inside
            // it.
            FirestoreTask task = new FirestoreTask(DeviceGuardianApp.appContext, new ReportUploadCallback(this), paths, reportMap, 0, 0, 3);
            Thread thread = new Thread(task);
            thread.start();
        } catch (Exception e) {
            short errorShift = (short) (SeedSource.get() ^ 0xffff86a4);
            int[] errorChars = new int["".length()];
            CodePointReader errorReader = new CodePointReader("");
            int errorLength = 0;
            while (errorReader.hasNext()) {
                int codePoint = errorReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                // Adds 3*errorShift + i per code point; the resulting prefix is joined with the
                // exception message.
                errorChars[errorLength] = mapper.encode(errorShift + errorShift + errorShift + errorLength + mapper.decode(codePoint));
                errorLength++;
            }
            Logger3.logError(tag, new String(errorChars, 0, errorLength) + e.getMessage(), 4);
        }
    }

    /**
     * Logs the new state, then, if a scanner is given, builds a DeviceStateInfo from its model,
     * serial and the current time and sends it through a fresh DeviceClient; the result arrives
     * through DeviceStateCallback.
     */
    public void reportDeviceState(CommandRelay myScanner, int deviceState, int deviceStateUpdatedBy) {
        short messageBase = (short) (OffsetSource.get() ^ 0xffffa203);
        short messageStep = (short) (OffsetSource.get() ^ 0xffffe853);
        int[] messageChars = new int["".length()];
        CodePointReader messageReader = new CodePointReader("");
        int messageLength = 0;
        while (messageReader.hasNext()) {
            int codePoint = messageReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Shift is (i*step) ^ base, added to each code point, as in the connection key of
            // sendReport.
            messageChars[messageLength] = mapper.encode((messageLength * messageStep ^ messageBase) + mapper.decode(codePoint));
            messageLength++;
        }
        String logMessage = new String(messageChars, 0, messageLength) + deviceState;
        Logger3.logInfo(StringUnscrambler.unscrambleShifted("", (short) (SaltSource.get() ^ 0x1697), (short) (SaltSource.get() ^ 0x4491)), logMessage, 0);

        // The log line above is written even when myScanner is null; only the send is skipped.
        if (myScanner == null) {
            return;
        }

        // The device id joins the upper-cased scanner model and its serial with a separator built
        // by a helper, mirroring the second upload path segment of sendReport.
        String deviceId = myScanner.getModel().toUpperCase() + StringDeobfuscator.decodePair("", (short) (ShiftSource.get() ^ 0xffffcd52), (short) (ShiftSource.get() ^ 0xffffe10f)) + myScanner.getSerialNumber();
        String deviceKey = DeviceInfoCollector.getDeviceKey(DeviceGuardianApp.appContext);

        long currentTime = System.currentTimeMillis();
        // Taken from the tick counter at call time and passed as the priority argument.
        int priority = XorShiftState.stringSupplier.currentTick();
        String source = StringDecoder.decodeWithKeys("", (short) (BiasSource.get() ^ 0xfffff16a), (short) (BiasSource.get() ^ 0xffffb485));

        // Both deviceState and deviceStateUpdatedBy are passed through unchanged from the caller.
        DeviceStateInfo obj = new DeviceStateInfo(deviceId, deviceKey,
                deviceState, deviceStateUpdatedBy, currentTime, source, "", priority);

        DeviceClient deviceClient = new DeviceClient();
        deviceClient.updateDeviceState2(obj, new DeviceStateCallback(this), 2);
    }

    /** DeviceManager's name for the scanner info upload. */
    public void reportScannerInfo(Bundle scannerInfo) {
        handleScannerInfo(scannerInfo);
    }

    /** DeviceManager's name for the scanner state report. */
    public void handleScannerInfo(CommandRelay myScanner, int deviceState, int deviceStateUpdatedBy) {
        reportDeviceState(myScanner, deviceState, deviceStateUpdatedBy);
    }

    /**
     * Unrelated to the three-argument overload above; the argument types alone choose which runs.
     * A null bundle means no map, no Firebase setup and no upload.
     */
    public void handleScannerInfo(Bundle scannerInfo) {

        Map<String, Object> reportMap = new HashMap<>();

        if (scannerInfo != null) {

            // Copies every entry with get, so values keep whatever types the Bundle holds.
            for (String key : scannerInfo.keySet()) {
                reportMap.put(key, scannerInfo.get(key));
            }

            if (!FirebaseSessionManager.hasFirebaseApps(DeviceGuardianApp.appContext.getApplicationContext())) {
                updateChecker = new FirebaseSessionManager(DeviceGuardianApp.appContext, listener);
                updateChecker.initializeFirebase();
            }

            // First segment adds base + i + offset to each code point; the second joins two Bundle
            // strings with a computed separator.
            ArrayList<String> paths = new ArrayList<>();
            short pathBase = (short) (KeySource.get() ^ 0xffffa459);
            short pathOffset = (short) (KeySource.get() ^ 0xffff8dca);
            int[] pathChars = new int["".length()];
            CodePointReader pathReader = new CodePointReader("");
            int pathLength = 0;
            while (pathReader.hasNext()) {
                int codePoint = pathReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                pathChars[pathLength] = mapper.encode(pathBase + pathLength + mapper.decode(codePoint) + pathOffset);
                pathLength++;
            }
            paths.add(new String(pathChars, 0, pathLength));

            short firstKeyShift = (short) (SeedSource.get() ^ 0xffffa6d3);
            int[] firstKeyChars = new int["".length()];
            CodePointReader firstKeyReader = new CodePointReader("");
            int firstKeyLength = 0;
            while (firstKeyReader.hasNext()) {
                int codePoint = firstKeyReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                firstKeyChars[firstKeyLength] = mapper.encode(firstKeyShift + firstKeyLength + mapper.decode(codePoint));
                firstKeyLength++;
            }
            // getString returns null for a missing key, and StringBuilder appends it as the text
            // null, so a missing entry still yields a path rather than failing.
            StringBuilder pathBuilder = new StringBuilder().append(scannerInfo.getString(new String(firstKeyChars, 0, firstKeyLength)));
            short separatorBase = (short) (PadSource.get() ^ 0xffffe6cf);
            short separatorStep = (short) (PadSource.get() ^ 0xffff9896);
            int[] separatorChars = new int["".length()];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int decoded = mapper.decode(codePoint);
                short[] table = KeyTable.values;
                separatorChars[separatorLength] = mapper.encode((table[separatorLength % table.length] ^ separatorBase + separatorBase + separatorLength * separatorStep) + decoded);
                separatorLength++;
            }
            paths.add(pathBuilder.append(new String(separatorChars, 0, separatorLength))
                    .append(scannerInfo.getString(StringDeobfuscator.decode("", (short) (BiasSource.get() ^ 0xffffcc03))))
                    .toString());

            // Same threading as sendReport, with ScannerInfoUploadCallback receiving the outcome
            // and only creation and start covered by the catch.
            try {
                FirestoreTask task = new FirestoreTask(DeviceGuardianApp.appContext, new ScannerInfoUploadCallback(this), paths, reportMap, 0, 0, 3);
                Thread thread = new Thread(task);
                thread.start();
            } catch (Exception e) {
                // The message prefix and the tag are computed only when the catch runs, unlike
                // sendReport, which reuses its precomputed tag.
                String errorMessage = StringDeobfuscator.decodeShifted("", (short) (PadSource.get() ^ 0xffff8f2a))
                        + e.getMessage();
                Logger3.logError(StringRevealer.reveal("", (short) (BiasSource.get() ^ 0xffffe8cb)), errorMessage, 4);
            }
        }
    }
}
