/*
 * Runs beacon tracking for the device and keeps its beacon list in step with Firestore.
 * startTracking and stopTracking toggle the shared started flag and start or shut down the
 * BeaconNotifier singleton, so repeated calls add nothing. fetchBeacons either stores a timestamp
 * in preferences or passes the ID list to listenForBeacons. listenForBeacons attaches a snapshot
 * listener for up to ten IDs at a time under this device's document, turns the results into string
 * maps through collectBeaconDetails, extractPeripheralData and updateBeaconList, and saves them
 * when they differ from the saved list. It then drops the handled IDs and listens for the next
 * batch, with the listening flag and listenerRegistration holding at most one stored registration.
 */
package app.util;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.TrackingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BeaconSync {

    /**
     * Log tag built once in the static initializer from the device seed, so it is fixed for the
     * life of the process.
     */
    public static final String logTag;
    /**
     * True between a startTracking that started the beacon manager and the next stopTracking; it
     * keeps both methods from acting twice in a row.
     */
    public static boolean started=false;
    /**
     * Registration of the current batch listener; removeListener detaches it and sets it back to
     * null.
     */
    public static ListenerRegistration listenerRegistration;
    /**
     * Set while a batch listener is pending and cleared in its callback, so a second
     * listenForBeacons call during that time returns at once.
     */
    public static boolean listening=false;

    static {
        // KeyProviderE.getDeviceSeed is read at class load, so it must be usable before any member
        // of this class is first touched.
        short tagSeed = (short) (KeyProviderE.getDeviceSeed() ^ 0x1115);
        short tagShift = (short) (KeyProviderE.getDeviceSeed() ^ 0x39ff);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLen = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            // Each code point is encoded through its Utf8Category, offset by tagShift minus
            // (tagSeed + index), and decoded again, so the same input character yields different
            // outputs at different positions.
            tagChars[tagLen] = kind.decodeValue(kind.encodeValue(ch) - (tagSeed + tagLen) + tagShift);
            tagLen++;
        }
        logTag = new String(tagChars, 0, tagLen);
    }


    /**
     * Logs each call, and only when tracking is stopped does it set started and start the beacon
     * manager; any later call just logs.
     */
    public static void startTracking() {
        short tagSeed = (short) (SaltSource.seed() ^ 0xffffc6b5);
        short tagShift = (short) (SaltSource.seed() ^ 0xffffbc95);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLen = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            tagChars[tagLen] = kind.decodeValue(tagSeed + tagLen + kind.encodeValue(ch) - tagShift);
            tagLen++;
        }
        String TAG = new String(tagChars, 0, tagLen);
        Logger3.log(TAG, TextDecoder.decodeWithPair("", (short) (MaskSource.seed() ^ 0xfffff5b5), (short) (MaskSource.seed() ^ 0xffffc22e)), 0);
        if (!started) {
            // The flag is set before the manager starts, so a nested or repeated call sees
            // tracking as already started.
            started = true;
            Logger3.log(TAG, LineDecoder.decodeWithPair("", (short) (ShiftSource.seed() ^ 0xffffedf6), (short) (ShiftSource.seed() ^ 0xffff801c)), 0);
            // DeviceGuardianApp.appContext must already be set, and the application context is
            // used so the singleton does not hold a shorter-lived context.
            BeaconNotifier beaconNotifier = BeaconNotifier.getInstance(DeviceGuardianApp.appContext.getApplicationContext());
            beaconNotifier.startBeaconManager();

        }
    }

    /**
     * Mirror of startTracking: it logs each call, and only when started is true does it clear the
     * flag and shut down the same BeaconNotifier singleton.
     */
    public static void stopTracking() {
        short tagSeed = (short) (MaskSource.seed() ^ 0xfffff606);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLen = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            tagChars[tagLen] = kind.decodeValue(kind.encodeValue(ch) - (tagSeed ^ tagLen));
            tagLen++;
        }
        String TAG = new String(tagChars, 0, tagLen);
        short msgSeed = (short) (ShiftSource.seed() ^ 0xffff9d88);
        short msgStep = (short) (ShiftSource.seed() ^ 0xffff903e);
        int[] msgChars = new int["".length()];
        CharCursor msgCursor = new CharCursor("");
        int msgLen = 0;
        while (msgCursor.hasNext()) {
            int ch = msgCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            // Multiplication binds tighter than XOR, so the offset is (msgLen * msgStep) ^
            // msgSeed; with index 2, step 3 and seed 5 it is 6 ^ 5 = 3.
            msgChars[msgLen] = kind.decodeValue(kind.encodeValue(ch) - (msgLen * msgStep ^ msgSeed));
            msgLen++;
        }

        Logger3.log(TAG, new String(msgChars, 0, msgLen), 0);
        if (started) {
            started = false;
            short stopSeed = (short) (ShiftSource.seed() ^ 0xffffa928);
            short stopShift = (short) (ShiftSource.seed() ^ 0xffffbc71);
            int[] stopChars = new int["".length()];
            CharCursor stopCursor = new CharCursor("");
            int stopLen = 0;
            while (stopCursor.hasNext()) {
                int ch = stopCursor.nextChar();
                Utf8Category kind = Utf8Category.kindOf(ch);
                stopChars[stopLen] = kind.decodeValue(kind.encodeValue(ch) - (stopSeed + stopLen) + stopShift);
                stopLen++;
            }
            Logger3.log(TAG, new String(stopChars, 0, stopLen), 0);
            BeaconNotifier beaconNotifier = BeaconNotifier.getInstance(DeviceGuardianApp.appContext.getApplicationContext());
            beaconNotifier.shutdown();
        }
    }

    /**
     * With withNetwork false it only logs. With it true it either records the current time, when
     * there are no IDs but a saved scan list exists, or hands the list to listenForBeacons.
     */
    public static void fetchBeacons(List<String> beaconIDList, boolean withNetwork) {
        short tagSeed = (short) (SaltSource.seed() ^ 0xffff9c83);
        int[] tagChars = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int tagLen = 0;
        while (tagCursor.hasNext()) {
            int ch = tagCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            // The offset is three times tagSeed plus the index, computed in int arithmetic after
            // tagSeed is widened from short.
            tagChars[tagLen] = kind.decodeValue(kind.encodeValue(ch) - (tagSeed + tagSeed + tagSeed + tagLen));
            tagLen++;
        }
        String TAG=new String(tagChars, 0, tagLen);
        short msgSeed = (short) (ShiftSource.seed() ^ 0xfffff471);
        int[] msgChars = new int["".length()];
        CharCursor msgCursor = new CharCursor("");
        int msgLen = 0;
        while (msgCursor.hasNext()) {
            int ch = msgCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            msgChars[msgLen] = kind.decodeValue(kind.encodeValue(ch) - (msgSeed + msgLen));
            msgLen++;
        }
        Logger3.log(TAG, new String(msgChars, 0, msgLen), 0);
        if (withNetwork) {
            DeviceGuardianApp context = DeviceGuardianApp.appContext;
            List<HashMap<String, String>> savedscanResultList = AppPreferences2.getSavedScanList(context);

            // Only a non-null empty list plus a non-empty saved scan list takes this branch; a
            // null list, or an empty one with nothing saved, goes to listenForBeacons, which logs
            // and returns.
            if (beaconIDList!=null && beaconIDList.isEmpty() && savedscanResultList != null && !savedscanResultList.isEmpty()) {
                long lastTime = System.currentTimeMillis();
                // The stored value is the millisecond clock cast to int, that is its low 32 bits.
                int epocTime = (int) lastTime;
                short keySeed = (short) (OffsetSource.seed() ^ 0x736a);
                short keyStep = (short) (OffsetSource.seed() ^ 0x4592);
                int[] keyChars = new int["".length()];
                CharCursor keyCursor = new CharCursor("");
                int keyLen = 0;
                while (keyCursor.hasNext()) {
                    int ch = keyCursor.nextChar();
                    Utf8Category kind = Utf8Category.kindOf(ch);
                    // Here the position offset (keyLen * keyStep) ^ keySeed is added to the
                    // encoded value rather than subtracted.
                    keyChars[keyLen] = kind.decodeValue((keyLen * keyStep ^ keySeed) + kind.encodeValue(ch));
                    keyLen++;
                }
                AppPreferences2.saveInt(context, new String(keyChars, 0, keyLen), epocTime);
            } else {
                    listenForBeacons(beaconIDList);
            }
        }
    }

    /**
     * Handles the IDs in batches of at most ten, recursing from the snapshot callback until the
     * list is empty. It removes handled IDs from the caller's list, so that list must be
     * modifiable.
     */
    public static void listenForBeacons(List<String> beaconIDList) {
        String TAG=LineDecoder.decodeWithSeed("", (short) (PadSource.seed() ^ 0xffffdd9f));
        Logger3.log(TAG, OutputDecoder.decodeWithSeed("", (short) (ShiftSource.seed() ^ 0xffff8e29)), 0);
        // A null or empty list is what ends the batch chain.
        if (beaconIDList == null || beaconIDList.size()==0) {
            short emptySeed = (short) (OffsetSource.seed() ^ 0x3596);
            short emptyShift = (short) (OffsetSource.seed() ^ 0x5499);
            int[] emptyChars = new int["".length()];
            CharCursor emptyCursor = new CharCursor("");
            int emptyLen = 0;
            while (emptyCursor.hasNext()) {
                int ch = emptyCursor.nextChar();
                Utf8Category kind = Utf8Category.kindOf(ch);
                emptyChars[emptyLen] = kind.decodeValue(emptySeed + emptyLen + kind.encodeValue(ch) + emptyShift);
                emptyLen++;
            }
            Logger3.logMessage(TAG, new String(emptyChars, 0, emptyLen));
            return;
        }

        FirebaseFirestore firebasefiresotre=TrackingService.getFirebaseFirestore();
        // When Firestore is unavailable it logs at level 1 and returns without setting listening,
        // so a later call can try again.
        if (firebasefiresotre == null) {
            short errorSeed = (short) (MaskSource.seed() ^ 0xffffd6f4);
            int[] errorChars = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLen = 0;
            while (errorCursor.hasNext()) {
                int ch = errorCursor.nextChar();
                Utf8Category kind = Utf8Category.kindOf(ch);
                int value = kind.encodeValue(ch);
                short[] key = CipherTable.values;
                // Plus binds tighter than XOR, so each step subtracts key[i % key.length] ^
                // (errorSeed + i), cycling through CipherTable.values by position.
                errorChars[errorLen] = kind.decodeValue(value - (key[errorLen % key.length] ^ errorSeed + errorLen));
                errorLen++;
            }
            Logger3.log(TAG, new String(errorChars, 0, errorLen), 1);
            return;
        }
        // Set before the listener is attached, and cleared only inside its callback.
        if (listening)return;
        listening=true;
        // Drops the previous batch's registration so that only the new batch keeps firing
        // callbacks.
        removeListener();
        // The path is the collection named by DeviceInfoCollector, then this device's document,
        // then a subcollection beneath it.
        CollectionReference collectionReferenceforScans = firebasefiresotre.collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(DeviceGuardianApp.appContext))
                .collection(MapKeyDecoder.decodeWithSeed("", (short) (TweakSource.seed() ^ 0xffffc36c)));
        // Firestore's whereIn takes at most ten values per query
        List<String> batchIDs;
        // Example: 23 IDs are handled as 10, then 10, then 3, and the fourth call gets an empty
        // list and stops.
        if (beaconIDList.size()>=10){
            // subList returns a view backed by beaconIDList, which is why scanList below copies
            // the batch before removeAll changes that list.
            batchIDs=beaconIDList.subList(0,10);
        }else{
            batchIDs=beaconIDList.subList(0,beaconIDList.size());
        }
        short fieldSeed = (short) (XorSource.seed() ^ 0xffffa2f2);
        int[] fieldChars = new int["".length()];
        CharCursor fieldCursor = new CharCursor("");
        int fieldLen = 0;
        while (fieldCursor.hasNext()) {
            int ch = fieldCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            fieldChars[fieldLen] = kind.decodeValue(fieldSeed + fieldSeed + fieldSeed + fieldLen + kind.encodeValue(ch));
            fieldLen++;
        }
        String whereField=new String(fieldChars, 0, fieldLen);
        final ArrayList<String> scanList=new ArrayList<>(batchIDs);
        // The callback runs for results and for errors alike; on error the snapshot is null and
        // only the batch advance below runs.
        listenerRegistration=collectionReferenceforScans
                .whereIn(whereField, batchIDs).addSnapshotListener((scanSnapshotList, e) -> {
            // A null or empty result skips processing but still falls through to remove the batch
            // and move on.
            if (scanSnapshotList != null && scanSnapshotList.size() > 0) {
                String sizeMessage = OutputDecoder.decodeWithStep("", (short) (SaltSource.seed() ^ 0xfffffa5f)) + scanSnapshotList.size();
                short listenerSeed = (short) (MaskSource.seed() ^ 0xffffbe63);
                int[] listenerChars = new int["".length()];
                CharCursor listenerCursor = new CharCursor("");
                int listenerLen = 0;
                while (listenerCursor.hasNext()) {
                    int ch = listenerCursor.nextChar();
                    Utf8Category kind = Utf8Category.kindOf(ch);
                    int value = kind.encodeValue(ch);
                    short[] key = CipherTable.values;
                    listenerChars[listenerLen] = kind.decodeValue((key[listenerLen % key.length] ^ listenerSeed + listenerSeed + listenerLen) + value);
                    listenerLen++;
                }
                String listenerTag = new String(listenerChars, 0, listenerLen);
                Logger3.log(listenerTag, sizeMessage, 0);
                // A fresh list is built on each firing, and each document is folded into it in
                // snapshot order.
                ArrayList<HashMap<String,String>> beaconsDetailsListTemp = new ArrayList<>();
                for (DocumentSnapshot document : scanSnapshotList.getDocuments()) {
                    short docSeed = (short) (PadSource.seed() ^ 0xffffaf4f);
                    int[] docChars = new int["".length()];
                    CharCursor docCursor = new CharCursor("");
                    int docLen = 0;
                    while (docCursor.hasNext()) {
                        int ch = docCursor.nextChar();
                        Utf8Category kind = Utf8Category.kindOf(ch);
                        docChars[docLen] = kind.decodeValue(docSeed + docSeed + docSeed + docLen + kind.encodeValue(ch));
                        docLen++;
                    }
                    Logger3.log(listenerTag, new StringBuilder().append(new String(docChars, 0, docLen)).append(document.getData()).toString(), 0);
                    // The returned list may have grown by one entry, lost one, or be unchanged
                    // when extraction failed.
                    beaconsDetailsListTemp = BeaconSync.collectBeaconDetails(document, beaconsDetailsListTemp); // Process the document
                }
                // List.equals compares the maps element by element in order, so the scan list is
                // appended to and the timestamp saved only when this result differs from what is
                // saved.
                if (beaconsDetailsListTemp != null &&
                        !beaconsDetailsListTemp.equals(AppPreferences2.getSavedScanList(DeviceGuardianApp.appContext))) {
                    AppPreferences2.appendScanList(DeviceGuardianApp.appContext, beaconsDetailsListTemp);
                    DeviceGuardianApp context = DeviceGuardianApp.appContext;
                    long lastTime = System.currentTimeMillis();
                    int epocTime = (int) lastTime;
                    AppPreferences2.saveInt(context, NoteDecoder.decodeWithPair("", (short) (PadSource.seed() ^ 0xffffbe8e), (short) (PadSource.seed() ^ 0xffff9554)), epocTime);

                }
                // Logs the saved scan list at level 2 after any append.
                Logger3.log(listenerTag, MapKeyDecoder.decodeWithStep("", (short) (OffsetSource.seed() ^ 0x1b6)) + AppPreferences2.getSavedScanList(DeviceGuardianApp.appContext), 2);
            }
            // removeAll drops every occurrence of the batch IDs, including duplicates later in the
            // list, so they are not requested again.
            beaconIDList.removeAll(scanList);
            // Must be cleared before the recursive call, or the listening guard would return at
            // once and stop the chain.
            listening = false;
            listenForBeacons(beaconIDList);
        });
    }
    /**
     * Copies a fixed set of document fields into the given map as strings and returns that same
     * map. Only optionalKey falls back to an empty string. Any other missing field makes get
     * return null, so toString throws, and collectBeaconDetails catches that.
     */
    public static HashMap<String, String> extractPeripheralData(HashMap<String, String> peripheralsData, DocumentSnapshot dc) {
        short firstSeed = (short) (OffsetSource.seed() ^ 0x4ff0);
        int[] firstChars = new int["".length()];
        CharCursor firstCursor = new CharCursor("");
        int firstLen = 0;
        while (firstCursor.hasNext()) {
            int ch = firstCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            firstChars[firstLen] = kind.decodeValue(firstSeed + firstLen + kind.encodeValue(ch));
            firstLen++;
        }
        String firstKey = new String(firstChars, 0, firstLen);
        peripheralsData.put(firstKey, dc.getData().get(firstKey).toString());
        short secondSeed = (short) (OffsetSource.seed() ^ 0x227e);
        short secondStep = (short) (OffsetSource.seed() ^ 0x4316);
        int[] secondChars = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int secondLen = 0;
        while (secondCursor.hasNext()) {
            int ch = secondCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            int value = kind.encodeValue(ch);
            short[] key = CipherTable.values;
            secondChars[secondLen] = kind.decodeValue((key[secondLen % key.length] ^ secondSeed + secondSeed + secondLen * secondStep) + value);
            secondLen++;
        }
        String secondKey = new String(secondChars, 0, secondLen);
        peripheralsData.put(secondKey, dc.getData().get(secondKey).toString());
        short thirdSeed = (short) (ShiftSource.seed() ^ 0xfffffc8c);
        int[] thirdChars = new int["".length()];
        CharCursor thirdCursor = new CharCursor("");
        int thirdLen = 0;
        while (thirdCursor.hasNext()) {
            int ch = thirdCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            thirdChars[thirdLen] = kind.decodeValue((thirdSeed ^ thirdLen) + kind.encodeValue(ch));
            thirdLen++;
        }
        String thirdKey = new String(thirdChars, 0, thirdLen);
        peripheralsData.put(thirdKey, dc.getData().get(thirdKey).toString());
        String fourthKey = TextDecoder.decodeWithSeed("", (short) (XorSource.seed() ^ 0xfffff9b0));
        peripheralsData.put(fourthKey, dc.getData().get(fourthKey).toString());
        String fifthKey = OutputDecoder.decodeWithMask("", (short) (OffsetSource.seed() ^ 0x1c09));
        peripheralsData.put(fifthKey, dc.getData().get(fifthKey).toString());
        // stored under a different key than it is read from
        String sourceValue = dc.getData().get(NoteDecoder.decodeWithStep("", (short) (OffsetSource.seed() ^ 0x1f6a), (short) (OffsetSource.seed() ^ 0x1268))).toString();
        peripheralsData.put(AttributeDecoder.decodeWithPair("", (short) (MaskSource.seed() ^ 0xffff9ab2), (short) (MaskSource.seed() ^ 0xffff8f7f)), sourceValue);
        // This value is read under the key built here and stored under the separate key built from
        // targetChars below.
        short lookupSeed = (short) (OffsetSource.seed() ^ 0x7548);
        short lookupShift = (short) (OffsetSource.seed() ^ 0xeb);
        int[] lookupChars = new int["".length()];
        CharCursor lookupCursor = new CharCursor("");
        int lookupLen = 0;
        while (lookupCursor.hasNext()) {
            int ch = lookupCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            lookupChars[lookupLen] = kind.decodeValue(kind.encodeValue(ch) - (lookupSeed + lookupLen) - lookupShift);
            lookupLen++;
        }
        String lookupValue = dc.getData().get(new String(lookupChars, 0, lookupLen)).toString();
        short targetSeed = (short) (ShiftSource.seed() ^ 0xffffa6fb);
        short targetStep = (short) (ShiftSource.seed() ^ 0xffffb309);
        int[] targetChars = new int["".length()];
        CharCursor targetCursor = new CharCursor("");
        int targetLen = 0;
        while (targetCursor.hasNext()) {
            int ch = targetCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            int value = kind.encodeValue(ch);
            short[] key = CipherTable.values;
            // Plus binds tighter than XOR, so the table entry is XORed with (targetLen *
            // targetStep + targetSeed) before being subtracted.
            targetChars[targetLen] = kind.decodeValue(value - (key[targetLen % key.length] ^ targetLen * targetStep + targetSeed));
            targetLen++;
        }
        peripheralsData.put(new String(targetChars, 0, targetLen), lookupValue);
        short eighthSeed = (short) (XorSource.seed() ^ 0xffffba88);
        int[] eighthChars = new int["".length()];
        CharCursor eighthCursor = new CharCursor("");
        int eighthLen = 0;
        while (eighthCursor.hasNext()) {
            int ch = eighthCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            eighthChars[eighthLen] = kind.decodeValue(kind.encodeValue(ch) - (eighthSeed ^ eighthLen));
            eighthLen++;
        }
        String eighthKey = new String(eighthChars, 0, eighthLen);
        peripheralsData.put(eighthKey, dc.getData().get(eighthKey).toString());
        String optionalKey = AttributeDecoder.decodeWithStep("", (short) (PadSource.seed() ^ 0xfffff182), (short) (PadSource.seed() ^ 0xffffe067));
        // A missing optional field gives an empty string, so later readers always find the key
        // present.
        if(dc.getData().containsKey(optionalKey)){
            peripheralsData.put(optionalKey, dc.getData().get(optionalKey).toString());
        }else{
            peripheralsData.put(optionalKey,"");
        }

        String tenthKey = NoteDecoder.decodeWithMask("", (short) (PadSource.seed() ^ 0xffffc8a4), (short) (PadSource.seed() ^ 0xffff8b2c));
        peripheralsData.put(tenthKey, dc.getData().get(tenthKey).toString());

        String eleventhKey = LineDecoder.decodeWithSeed("", (short) (SaltSource.seed() ^ 0xffffe4cc));
        peripheralsData.put(eleventhKey, dc.getData().get(eleventhKey).toString());

        short twelfthSeed = (short) (MaskSource.seed() ^ 0xffffc2ee);
        int[] twelfthChars = new int["".length()];
        CharCursor twelfthCursor = new CharCursor("");
        int twelfthLen = 0;
        while (twelfthCursor.hasNext()) {
            int ch = twelfthCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            twelfthChars[twelfthLen] = kind.decodeValue(twelfthSeed + twelfthSeed + twelfthLen + kind.encodeValue(ch));
            twelfthLen++;
        }
        String twelfthKey = new String(twelfthChars, 0, twelfthLen);
        peripheralsData.put(twelfthKey, dc.getData().get(twelfthKey).toString());

        return peripheralsData;
    }

    /**
     * Logs, extracts the document into a new map, and passes it to updateBeaconList. Any
     * exception, such as a missing field or a non-numeric flag, is logged at level 4 and the list
     * is returned unchanged, which is still null if null was passed in, since extraction runs
     * before the null check.
     */
    public static ArrayList<HashMap<String, String>> collectBeaconDetails(DocumentSnapshot dc, ArrayList<HashMap<String, String>> beaconDetailsListTemp) {
        String TAG = AttributeDecoder.decodeWithMask("", (short) (KeyProviderE.getDeviceSeed() ^ 0x10f0), (short) (KeyProviderE.getDeviceSeed() ^ 0x32fe));
        short msgSeed = (short) (ShiftSource.seed() ^ 0xffffd121);
        int[] msgChars = new int["".length()];
        CharCursor msgCursor = new CharCursor("");
        int msgLen = 0;
        while (msgCursor.hasNext()) {
            int ch = msgCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            msgChars[msgLen] = kind.decodeValue((msgSeed ^ msgLen) + kind.encodeValue(ch));
            msgLen++;
        }
        Logger3.log(TAG, new String(msgChars, 0, msgLen), 0);
        try {
            //Extracting the data from Document Snapshot.
            HashMap<String, String> peripheral = extractPeripheralData(new HashMap<>(), dc);
            // A null list is replaced only after extraction succeeds.
            if (beaconDetailsListTemp == null) {
                beaconDetailsListTemp = new ArrayList<>();
            }

            return updateBeaconList(peripheral, beaconDetailsListTemp);
        } catch (Exception ex) {
            Logger3.logAt(TAG, ex.getMessage(), 4);
        }
        return beaconDetailsListTemp;
    }

    /**
     * Parses the flag field as an int. A value of 1 appends the peripheral; any other value
     * removes the first entry whose two match fields both equal the peripheral's. A non-numeric
     * flag throws NumberFormatException, which is left to the caller.
     */
    public static ArrayList<HashMap<String, String>> updateBeaconList(HashMap<String, String> peripheral, ArrayList<HashMap<String, String>> beaconDetailsListTemp) {
        int add = 1;
        String flagKey = LineDecoder.decodeWithSeed("", (short) (PadSource.seed() ^ 0xffff87cc));
        if (Integer.parseInt(peripheral.get(flagKey)) == add) {
            beaconDetailsListTemp.add(peripheral);
        } else {
            // remove the first entry matching both key values
            String firstMatchKey = OutputDecoder.decodeWithSeed("", (short) (ShiftSource.seed() ^ 0xffff959e));
            String firstMatchValue = peripheral.get(firstMatchKey).toString();
            String secondMatchKey = OutputDecoder.decodeWithStep("", (short) (KeyProviderE.getDeviceSeed() ^ 0x7265));
            String secondMatchValue = peripheral.get(secondMatchKey).toString();

            // If no entry matches, the list is returned unchanged.
            for (HashMap<String, String> peripheralTemp : beaconDetailsListTemp) {
                if (peripheralTemp.get(firstMatchKey).equals(firstMatchValue) && peripheralTemp.get(secondMatchKey).equals(secondMatchValue)) {
                    beaconDetailsListTemp.remove(peripheralTemp);
                    // Breaking right after remove stops the for-each before it advances over the
                    // changed list, which would otherwise throw ConcurrentModificationException.
                    break;
                }
            }
        }
        return beaconDetailsListTemp;
    }

    /**
     * Detaches and clears the registration; a second call finds null and does nothing.
     */
    public static void removeListener() {
        if(listenerRegistration != null) {
            listenerRegistration.remove();
            listenerRegistration = null;
        }
    }
}
