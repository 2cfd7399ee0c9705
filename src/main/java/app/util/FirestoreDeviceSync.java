/*
 * Keeps this device's kiosk state in step with a per-device Firestore document, and streams three
 * filtered item lists from Firestore to a repository and a count listener. startMonitoring builds
 * a FirebaseSessionManager with this object as its callback, and a zero code in onAuthComplete
 * attaches the user-document listener. That listener fills currentSelection and lastDeviceName,
 * switches kiosk mode and launches the kiosk activity. The three query listeners read those two
 * fields only when they are opened, so restart or startAllListeners has to run after the fields
 * are set. Every ListenerRegistration is kept in a field so that removeListeners and
 * stopMonitoring can detach it, and the singleton instance holds all of this state between calls.
 */
package app.util;

import android.os.Build;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.TrackingService;
import com.zebra.mdna.dg.kiosk.KioskActivity;

import java.util.Map;

public class FirestoreDeviceSync implements ActivityCallbacks {

    /**
     * Created lazily by getInstance. It is public, so other code can read or replace it directly.
     */
    public static FirestoreDeviceSync instance;

    /**
     * Computed once in the static block below and never reassigned.
     */
    public static final String decodedLabel;

    // Decodes the label once when the class is loaded
    static {
        // Both keys come from seed generators at class load, so the label depends on whatever
        // state those generators hold at that moment.
        int seed = XorShiftState.seedValue() ^ 0x5f716570;
        int salt = SeededRandom.nextInt() ^ (0x40da2c19 ^ 0xd2280a50);
        short keyA = (short) (XorShiftState.seedValue() ^ seed);
        short keyB = (short) (XorShiftState.seedValue() ^ salt);
        String decodedRaw = "";
        // Output slots match the input's UTF-16 length, but the String is built from only the
        // first pos entries, so any slots the cursor never filled are left out.
        int[] decodedTmp = new int[decodedRaw.length()];
        int pos = 0;
        CharCursor cursor = new CharCursor(decodedRaw);
        while (cursor.hasNext()) {
            int current = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(current);
            // Each value is mapped into its category's encoded space, shifted by keyB minus (keyA
            // plus its index), then mapped back. With keyA 10, keyB 3 and pos 2 the encoded value
            // drops by 9. Because the index is part of the shift, equal characters at different
            // positions give different results.
            decodedTmp[pos] = category.decodeValue(category.encodeValue(current) - (keyA + pos) + keyB);
            pos++;
        }
        decodedLabel = new String(decodedTmp, 0, pos);
    }

    /**
     * Created in startMonitoring and released in stopMonitoring. The field is not cleared after
     * release.
     */
    public FirebaseSessionManager deviceMonitor;
    /**
     * Receives list sizes. It may be null, and every use checks for that first.
     */
    public OnAuthListener dataProvider;

    /**
     * Each registration stays null while its listener is detached. removeListeners puts it back to
     * null after calling remove.
     */
    public ListenerRegistration userDocListener;
    public ListenerRegistration firstCollectionListener;
    public ListenerRegistration secondCollectionListener;
    public ListenerRegistration queryListener;

    public CollectionReference deviceCollection;

    /**
     * Value of a field in the user document. When it is empty the three query listeners are not
     * opened and kiosk mode is turned off.
     */
    public String currentSelection = "";
    /**
     * Last non-empty device name seen. The queries use it as a filter, and the document listener
     * uses it to skip repeated log lines.
     */
    public String lastDeviceName = "";

    /**
     * Not synchronized, so the first calls should come from one thread to end up with a single
     * instance.
     */
    public static FirestoreDeviceSync getInstance() {
        if (instance == null) {
            instance = new FirestoreDeviceSync();
        }
        return instance;
    }

    /**
     * Starts the chain that ends in onAuthComplete. Nothing is attached to Firestore until that
     * callback reports a zero code.
     */
    public void startMonitoring() {
        short keyA = (short) (RandomBits.getSeed() ^ 0x4e9d);
        int[] dataA = new int["".length()];
        CharCursor cursorA = new CharCursor("");
        int i = 0;
        while (cursorA.hasNext()) {
            int chA = cursorA.nextChar();
            Utf8Category catA = Utf8Category.kindOf(chA);
            // The shift here is keyA plus the index. For keyA 4 and i 3 the encoded value rises by
            // 7.
            dataA[i] = catA.decodeValue(keyA + i + catA.encodeValue(chA));
            i++;
        }
        String strA = new String(dataA, 0, i);
        short keyB = (short) (XorShiftState.seedValue() ^ 0xffffa6b0);
        short keyC = (short) (XorShiftState.seedValue() ^ 0xffffbe45);
        int[] dataB = new int["".length()];
        CharCursor cursorB = new CharCursor("");
        int j = 0;
        while (cursorB.hasNext()) {
            int ch = cursorB.nextChar();
            Utf8Category catB = Utf8Category.kindOf(ch);
            int value = catB.encodeValue(ch);
            short[] table = ShortTable.table;
            // + binds tighter than ^, so the table entry is XORed with (2*keyB + j*keyC). For keyB
            // 5, keyC 3 and j 1 that is table[1] ^ 13. The index wraps over the table, so inputs
            // longer than the table reuse its entries.
            dataB[j] = catB.decodeValue((table[j % table.length] ^ keyB + keyB + j * keyC) + value);
            j++;
        }
        Logger3.logLevel(strA, new String(dataB, 0, j), 0);
        // This object goes in as the second argument, and its onAuthComplete continues the flow.
        // initializeFirebase has to follow construction because the manager is built first.
        deviceMonitor = new FirebaseSessionManager(DeviceGuardianApp.appContext, this);
        deviceMonitor.initializeFirebase();
    }

    /**
     * Reattaches only the user-document listener. The three query listeners are opened only
     * through restart or startAllListeners.
     */
    private void refreshAfterAuth() {
        listenUserDocument();
    }

    /**
     * Listens to one document whose values decide kiosk mode and the query filters. Each call
     * replaces userDocListener with the new registration.
     */
    public void listenUserDocument() {
        String[] tagParts = {
                StringDecoderC.decodeString("",
                        (short) (MersenneTwister.getSeedInt() ^ 0xffffb766),
                        (short) (MersenneTwister.getSeedInt() ^ 0xffffb19f))
        };
        String userEmail = tagParts[0];
        short keyA = (short) (SeededRandom.nextInt() ^ 0xffffeebd);
        int[] dataA = new int["".length()];
        CharCursor cursorA = new CharCursor("");
        int posA = 0;
        while (cursorA.hasNext()) {
            int ch = cursorA.nextChar();
            Utf8Category cat = Utf8Category.kindOf(ch);
            dataA[posA] = cat.decodeValue(keyA + posA + cat.encodeValue(ch));
            posA++;
        }
        Logger3.logLevel(userEmail, new String(dataA, 0, posA), 0);

        // The path is collection(getCollectionName) / document(getDeviceKey) / a subcollection
        // whose name is decoded at call time. The first two segments are the same ones
        // getRootDocumentReference returns.
        CollectionReference collection = TrackingService.getFirebaseFirestore()
                .collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(DeviceGuardianApp.appContext))
                .collection(CryptoUtils.decodeWithKeyTable("",
                        (short) (SeedProvider.seedValue() ^ 0xffffb8ee),
                        (short) (SeedProvider.seedValue() ^ 0xffff8518)));

        // The document id is the uppercase model, then a decoded middle part, then the device
        // serial, so each physical device reads its own document.
        String modelPrefix = Build.MODEL.toUpperCase();
        short keyB = (short) (SeedProvider.seedValue() ^ 0xffff82df);
        int[] dataB = new int["".length()];
        CharCursor cursorB = new CharCursor("");
        int posB = 0;
        while (cursorB.hasNext()) {
            int ch = cursorB.nextChar();
            Utf8Category cat = Utf8Category.kindOf(ch);
            // The shift is keyB XOR the index. For keyB 6 and posB 3 the encoded value rises by 5.
            dataB[posB] = cat.decodeValue((keyB ^ posB) + cat.encodeValue(ch));
            posB++;
        }
        String rawUserData = new String(dataB, 0, posB);

        DocumentReference userDocRef = collection
                .document(modelPrefix + rawUserData
                        + DeviceInfoCollector.getSerialNumber(DeviceGuardianApp.appContext));

        // MetadataChanges.INCLUDE makes Firestore also call back when only metadata changes, such
        // as a cache-to-server switch. The same field values can therefore arrive more than once,
        // and the equality checks below stop them from being handled twice.
        userDocListener = userDocRef.addSnapshotListener(MetadataChanges.INCLUDE, (docSnap, error) -> {
            String tag = TextCodec.decodeShifted("", (short) (MersenneTwister.getSeedInt() ^ 0xffffb0f0));
            // On a listener error the method logs at level 4 and returns, leaving
            // currentSelection, lastDeviceName and kiosk state as they were.
            if (error != null) {
                Logger3.logException(tag,
                        TextCodec.decodeWithTable("",
                                (short) (MersenneTwister.getSeedInt() ^ 0xffffc4ec)),
                        error,
                        4);
                return;
            }

            // getData() is null when the document does not exist, so both a missing snapshot and a
            // missing document take the else branch.
            if (docSnap != null && docSnap.getData() != null) {
                Map<String, Object> data = docSnap.getData();
                short keyC4 = (short) (KeyProviderC.getKey() ^ 0xffff9075);
                int[] dataEnc = new int["".length()];
                CharCursor keyCursor = new CharCursor("");
                int keyPos = 0;
                while (keyCursor.hasNext()) {
                    int keyChar = keyCursor.nextChar();
                    Utf8Category keyCat = Utf8Category.kindOf(keyChar);
                    int value = keyCat.encodeValue(keyChar);
                    short[] table = ShortTable.table;
                    // Same precedence as elsewhere: the table entry is XORed with (2*keyC4 +
                    // keyPos), which gives the field name that holds the selection value.
                    dataEnc[keyPos] = keyCat.decodeValue((table[keyPos % table.length] ^ keyC4 + keyC4 + keyPos) + value);
                    keyPos++;
                }
                String selectionKey = new String(dataEnc, 0, keyPos);
                // A missing field counts as an empty string, which the branch below treats as
                // turning kiosk off.
                String remotePassword = data.containsKey(selectionKey)
                        ? data.get(selectionKey).toString()
                        : "";
                String nameKey = LegacyUtils.decodeStringOffset(
                        "", (short) (MersenneTwister.getSeedInt() ^ 0xffffc616));
                // If the name field is absent, the document id (model, middle part, serial) stands
                // in as the device name.
                String remoteName = data.containsKey(nameKey)
                        ? data.get(nameKey).toString()
                        : userDocRef.getId();
                // Only a new, non-empty name is logged and stored. Repeated snapshots with the
                // same name change nothing.
                if (!remoteName.isEmpty() && !remoteName.equals(FirestoreDeviceSync.this.lastDeviceName)) {
                    Logger3.log(tag,
                            StringDecoderC.decodeString("",
                                    (short) (KeyProviderE.getKey() ^ 0x2a8b),
                                    (short) (KeyProviderE.getKey() ^ 0x7a3f))
                                    + remoteName);
                    FirestoreDeviceSync.this.lastDeviceName = remoteName;
                }
                if (!remotePassword.isEmpty()) {
                    // A value equal to the stored one does nothing, so repeated snapshots do not
                    // relaunch the kiosk activity. Only a change sets the global flag, stores the
                    // value, switches the controller if one exists and launches the activity.
                    if (!remotePassword.equals(FirestoreDeviceSync.this.currentSelection)) {
                        Logger3.log(tag,
                                AppUtils.decodeString("",
                                        (short) (RandomBits.getSeed() ^ 0x4b0e)));
                        AppConstants3.kioskModeActive = true;
                        FirestoreDeviceSync.this.currentSelection = remotePassword;
                        if (KioskController.instance != null) {
                            KioskController.instance.setKioskMode(true);
                        }
                        FirestoreDeviceSync.this.launchKioskActivity();
                    }
                } else {
                    // An empty or missing value clears the selection, turns the flag and any
                    // controller off, and still launches the kiosk activity. This happens on every
                    // such snapshot, including metadata-only repeats.
                    Logger3.log(tag,
                            CryptoUtils.decodeWithKeyTable("",
                                    (short) (SeededRandom.nextInt() ^ 0xffffaa25),
                                    (short) (SeededRandom.nextInt() ^ 0xffffd30c)));
                    AppConstants3.kioskModeActive = false;
                    FirestoreDeviceSync.this.currentSelection = "";
                    if (KioskController.instance != null) {
                        KioskController.instance.setKioskMode(false);
                    }
                    FirestoreDeviceSync.this.launchKioskActivity();
                }
            } else {
                // With no document, only the global flag is cleared. currentSelection,
                // lastDeviceName and the controller keep their previous values.
                short keySecond = (short) (MersenneTwister.getSeedInt() ^ 0xffffe705);
                int[] secondDataArr = new int["".length()];
                CharCursor secondCursor = new CharCursor("");
                int secondPos = 0;
                while (secondCursor.hasNext()) {
                    int secondChar = secondCursor.nextChar();
                    Utf8Category secondCat = Utf8Category.kindOf(secondChar);
                    secondDataArr[secondPos] = secondCat.decodeValue((keySecond ^ secondPos) + secondCat.encodeValue(secondChar));
                    secondPos++;
                }
                Logger3.log(tag, new String(secondDataArr, 0, secondPos));
                AppConstants3.kioskModeActive = false;
            }
        });
    }

    /**
     * Opens the queries first, using the field values as they stand now, then the user-document
     * listener. Values that later arrive from the document are not seen by the queries until this
     * or startAllListeners runs again. Existing registrations are not removed here.
     */
    public void restart() {
        String tag = TextCodec.decodeShifted("", (short) (SeedProvider.seedValue() ^ 0xffffb54a));
        short tempKey = (short) (SeededRandom.nextInt() ^ 0xffffe0c3);
        int[] data = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int m = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int value = category.encodeValue(ch);
            short[] table = ShortTable.table;
            // This parses as value - (table[m % len] ^ (tempKey + m)). For tempKey 2 and m 1 the
            // entry is XORed with 3 before being subtracted.
            data[m] = category.decodeValue(value - (table[m % table.length] ^ tempKey + m));
            m++;
        }
        Logger3.log(tag, new String(data, 0, m));
        startAllListeners();
        listenUserDocument();
    }

    /**
     * Each of the three calls checks currentSelection on its own. When it is empty, each one
     * reports a count of 0 and attaches nothing.
     */
    public void startAllListeners() {
        short tempKey = (short) (SeededRandom.nextInt() ^ 0xffff8839);
        int[] data = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int m = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int value = category.encodeValue(ch);
            short[] table = ShortTable.table;
            data[m] = category.decodeValue((table[m % table.length] ^ tempKey + tempKey + m) + value);
            m++;
        }
        String str = new String(data, 0, m);
        short secondKey = (short) (AppSeedSource.getSeed() ^ 0xffff95d1);
        int[] secondData = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int n = 0;
        while (secondCursor.hasNext()) {
            int ch = secondCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            // The shift is three times secondKey plus the index. For secondKey 2 and n 1 that adds
            // 7.
            secondData[n] = category.decodeValue(secondKey + secondKey + secondKey + n
                    + category.encodeValue(ch));
            n++;
        }
        Logger3.log(str, new String(secondData, 0, n));
        listenFirstCollection();
        listenSecondCollection();
        listenQuery();
    }

    /**
     * The null checks let this be called any number of times. Only listeners are detached, so
     * deviceMonitor, currentSelection and lastDeviceName stay as they are.
     */
    public void removeListeners() {
        Logger3.log(ApkPathResolver.decodeText(
                "",
                (short) (XorShiftState.seedValue() ^ 0xffffd1ef)),
                TextCodec.decodeWithOffset("",
                        (short) (SeedProvider.seedValue() ^ 0xffff8d20)));

        if (userDocListener != null) {
            userDocListener.remove();
            userDocListener = null;
        }
        if (firstCollectionListener != null) {
            firstCollectionListener.remove();
            firstCollectionListener = null;
        }
        if (secondCollectionListener != null) {
            secondCollectionListener.remove();
            secondCollectionListener = null;
        }
        if (queryListener != null) {
            queryListener.remove();
            queryListener = null;
        }
    }

    /**
     * Reads currentSelection and lastDeviceName once, when the query is built. Later changes to
     * them do not reach this listener.
     */
    private void listenFirstCollection() {
        // When the selection is empty, the listener only gets a count of 0 and this method returns
        // without touching firstCollectionListener.
        if (currentSelection.isEmpty()) {
            if (dataProvider != null) {
                dataProvider.updateCounts(ListType.UNFLAGGED, 0);
            }
            return;
        }
        firstCollectionListener = FirestoreQueries.instance
                .queryUnflaggedItems(DeviceGuardianApp.appContext,
                        currentSelection,
                        "",
                        lastDeviceName,
                        -1)
                .addSnapshotListener(MetadataChanges.INCLUDE, (snapshot, err) -> {
                    String tag = ApkPathResolver.decodeText("",
                            (short) (MersenneTwister.getSeedInt() ^ 0xffff979f));
                    // Firestore passes either a snapshot or an error, so err is non-null in the
                    // else branch.
                    if (snapshot != null) {
                        // The repository gets the snapshot before the size is logged and reported.
                        // The size reported is the whole result set, not just the changed
                        // documents.
                        SnapshotRepository.INSTANCE.getDeviceRepository().handleSnapshot(snapshot, SnapshotKind.UNFLAGGED);
                        StringBuilder sb = new StringBuilder();
                        short tempKey = (short) (XorShiftState.seedValue() ^ 0xffff9d7f);
                        int[] data = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int m = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.nextChar();
                            Utf8Category category = Utf8Category.kindOf(ch);
                            data[m] = category.decodeValue(category.encodeValue(ch) - (tempKey + m));
                            m++;
                        }
                        sb.append(new String(data, 0, m)).append(snapshot.size());
                        short suffixKey = (short) (KeyProviderE.getKey() ^ 0x0616);
                        short suffixFactor = (short) (KeyProviderE.getKey() ^ 0x1d5b);
                        int[] suffixData = new int["".length()];
                        CharCursor suffixCursor = new CharCursor("");
                        int n = 0;
                        while (suffixCursor.hasNext()) {
                            int ch = suffixCursor.nextChar();
                            Utf8Category category = Utf8Category.kindOf(ch);
                            // The shift is (n * suffixFactor) XOR suffixKey. For suffixFactor 2,
                            // suffixKey 1 and n 3 that is 6 ^ 1 = 7.
                            suffixData[n] = category.decodeValue((n * suffixFactor ^ suffixKey) + category.encodeValue(ch));
                            n++;
                        }
                        Logger3.log(tag, sb.append(new String(suffixData, 0, n)).toString());
                        if (dataProvider != null) {
                            dataProvider.updateCounts(ListType.UNFLAGGED, snapshot.size());
                        }
                    } else {
                        short tempKey = (short) (SeededRandom.nextInt() ^ 0xffffa5e7);
                        short offset = (short) (SeededRandom.nextInt() ^ 0xffff8f30);
                        int[] data = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int m = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.nextChar();
                            Utf8Category category = Utf8Category.kindOf(ch);
                            // The shift is tempKey plus the index minus offset. For tempKey 5,
                            // offset 2 and m 1 the encoded value rises by 4.
                            data[m] = category.decodeValue(tempKey + m
                                    + category.encodeValue(ch)
                                    - offset);
                            m++;
                        }
                        Logger3.log(tag, new String(data, 0, m) + err.getMessage());
                    }
                });
    }

    /**
     * Same pattern as listenFirstCollection for the flagged list in descending order. Here the
     * size is logged before the repository receives the snapshot.
     */
    private void listenSecondCollection() {
        if (currentSelection.isEmpty()) {
            if (dataProvider != null) {
                dataProvider.updateCounts(ListType.FLAGGED_DESCENDING, 0);
            }
            return;
        }

        secondCollectionListener = FirestoreQueries.instance
                .queryFlaggedDescending(DeviceGuardianApp.appContext,
                        currentSelection,
                        "",
                        lastDeviceName,
                        -1)
                .addSnapshotListener(MetadataChanges.INCLUDE, (snapshot, err) -> {
                    String tagTwo = ApkPathResolver.decodeXorText("",
                            (short) (XorShiftState.seedValue() ^ 0xffffc069));
                    if (snapshot != null) {
                        StringBuilder sb = new StringBuilder();
                        short tempKey = (short) (SeedProvider.seedValue() ^ 0xffffad48);
                        int[] data = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int m = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.nextChar();
                            Utf8Category category = Utf8Category.kindOf(ch);
                            // Subtracts three times tempKey plus the index. For tempKey 1 and m 2
                            // that removes 5.
                            data[m] = category.decodeValue(category.encodeValue(ch)
                                    - (tempKey + tempKey + tempKey
                                    + m));
                            m++;
                        }
                        sb.append(new String(data, 0, m)).append(snapshot.size());
                        short suffixKey = (short) (SeededRandom.nextInt() ^ 0xffffc68d);
                        int[] suffixData = new int["".length()];
                        CharCursor suffixCursor = new CharCursor("");
                        int n = 0;
                        while (suffixCursor.hasNext()) {
                            int ch = suffixCursor.nextChar();
                            Utf8Category category = Utf8Category.kindOf(ch);
                            suffixData[n] = category.decodeValue(category.encodeValue(ch)
                                    - (suffixKey + n));
                            n++;
                        }
                        Logger3.log(tagTwo, sb.append(new String(suffixData, 0, n)).toString());
                        SnapshotRepository.INSTANCE.getDeviceRepository().handleSnapshot(snapshot, SnapshotKind.FLAGGED_DESCENDING);
                        if (dataProvider != null) {
                            dataProvider.updateCounts(ListType.FLAGGED_DESCENDING,
                                    snapshot.size());
                        }
                    } else {
                        short tempKey = (short) (SeededRandom.nextInt() ^ 0xffffe381);
                        short factor = (short) (SeededRandom.nextInt() ^ 0xffffe40f);
                        int[] data = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int m = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.nextChar();
                            Utf8Category category = Utf8Category.kindOf(ch);
                            // The shift is (m * factor) XOR tempKey. For factor 3, tempKey 4 and m
                            // 1 that is 3 ^ 4 = 7.
                            data[m] = category.decodeValue((m * factor ^ tempKey)
                                    + category.encodeValue(ch));
                            m++;
                        }
                        Logger3.log(tagTwo, new String(data, 0, m) + err.getMessage());
                    }
                });
    }

    /**
     * Same empty-selection rule as the other two queries. The query is built before it is attached
     * so that its text can be logged first.
     */
    private void listenQuery() {
        if (currentSelection.isEmpty()) {
            if (dataProvider != null) {
                dataProvider.updateCounts(ListType.FLAGGED_ASCENDING, 0);
            }
            return;
        }
        Query query = FirestoreQueries.instance
                .queryFlaggedAscending(DeviceGuardianApp.appContext,
                        currentSelection,
                        "",
                        lastDeviceName,
                        -1);
        String queryText = query.toString();
        short keyThird = (short) (XorShiftState.seedValue() ^ 0xffffa560);
        int[] data = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int value = category.encodeValue(ch);
            short[] table = ShortTable.table;
            // The table entry is XORed with (2*keyThird + i). This value is only the log tag for
            // the query text.
            data[i] = category.decodeValue((table[i % table.length] ^ keyThird + keyThird + i) + value);
            i++;
        }
        Logger3.logLevel(new String(data, 0, i), queryText, 0);
        // Every callback, whether success or error, is logged first under the same tag.
        queryListener = query.addSnapshotListener(MetadataChanges.INCLUDE, (snapshot, err) -> {
            String tag = CryptoUtils.decodeString("",
                    (short) (SeededRandom.nextInt() ^ 0xffffa4b1),
                    (short) (SeededRandom.nextInt() ^ 0xffffada5));
            Logger3.log(tag,
                    ApkPathResolver.decodeTextWithKey("",
                            (short) (SeedProvider.seedValue() ^ 0xffff97f5),
                            (short) (SeedProvider.seedValue() ^ 0xffffe992)));
            if (snapshot != null) {
                Logger3.log(tag,
                        LegacyUtils.decodeStringKeyed("",
                                (short) (KeyProviderC.getKey() ^ 0xffffc77c),
                                (short) (KeyProviderC.getKey() ^ 0xfffffd52)) + snapshot.size()
                                + AppUtils.decodeStringOffset("",
                                (short) (AppSeedSource.getSeed() ^ 0xffff9798)));
                // The repository receives every snapshot, including empty ones. The branch below
                // only picks which message gets logged.
                SnapshotRepository.INSTANCE.getDeviceRepository().handleSnapshot(snapshot, SnapshotKind.FLAGGED_ASCENDING);
                if (snapshot.size() > 0) {
                    Logger3.logLevel(tag,
                            CryptoUtils.decodeWithOffset(
                                    "",
                                    (short) (RandomBits.getSeed() ^ 0x5c07),
                                    (short) (RandomBits.getSeed() ^ 0x34be)
                            ) + snapshot.size(),
                            0);
                } else {
                    Logger3.logLevel(tag,
                            StringDecoderC.decodeWithShift("",
                                    (short) (RandomBits.getSeed() ^ 0x0bd3),
                                    (short) (RandomBits.getSeed() ^ 0x2f3c)),
                            0);
                }
                // The size is reported even when it is zero, so the count listener sees the list
                // empty out.
                if (dataProvider != null) {
                    dataProvider.updateCounts(ListType.FLAGGED_ASCENDING,
                            snapshot.size());
                }
            } else {
                short tempKey = (short) (KeyProviderE.getKey() ^ 0x2870);
                int[] errorData = new int["".length()];
                CharCursor errorCursor = new CharCursor("");
                int m = 0;
                while (errorCursor.hasNext()) {
                    int errorChar = errorCursor.nextChar();
                    Utf8Category errorCat = Utf8Category.kindOf(errorChar);
                    // Subtracts twice tempKey plus the index. For tempKey 3 and m 1 that removes
                    // 7.
                    errorData[m] = errorCat.decodeValue(errorCat.encodeValue(errorChar)
                            - (tempKey + tempKey
                            + m));
                    m++;
                }
                Logger3.log(tag, new String(errorData, 0, m) + err.getMessage());
            }
        });
    }

    /**
     * userDocListener is removed here and then checked again in removeListeners, where it is
     * already null. After that the session manager is released if it exists.
     */
    public void stopMonitoring() {
        short tempKey = (short) (SeedProvider.seedValue() ^ 0xffffec78);
        int[] data = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int m = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            data[m] = category.decodeValue(tempKey + tempKey + tempKey
                    + m + category.encodeValue(ch));
            m++;
        }
        String strFirst = new String(data, 0, m);
        String strSecond = StringDecoderC.decodeString("",
                (short) (SeedProvider.seedValue() ^ 0xffffb716),
                (short) (SeedProvider.seedValue() ^ 0xfffff98d));
        Logger3.logLevel(strFirst, strSecond, 0);
        if (userDocListener != null) {
            userDocListener.remove();
            userDocListener = null;
        }
        removeListeners();
        if (deviceMonitor != null) {
            deviceMonitor.release();
        }
    }

    /**
     * Builds the same model-plus-serial key shape used for the user document and hands it to
     * DeviceState. ResultCallback10 receives this object.
     */
    private void sendDeviceInfo() {
        String msg = LegacyUtils.decodeString("",
                (short) (KeyProviderE.getKey() ^ 0x0ccd));
        short tempKey = (short) (MersenneTwister.getSeedInt() ^ 0xffffa47e);
        int[] data = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            // The shift is twice tempKey plus the index. For tempKey 2 and idx 1 that adds 5.
            data[idx] = category.decodeValue(tempKey + tempKey + idx + category.encodeValue(ch));
            idx++;
        }
        Logger3.logLevel(msg, new String(data, 0, idx), 0);
        String keyId = buildDeviceKey();

        new DeviceState().submit(keyId, new ResultCallback10(this));
    }

    /**
     * Combines the uppercase model, a decoded separator and the device serial. The middle part
     * comes from a different decoder than the one listenUserDocument uses.
     */
    private String buildDeviceKey() {
        return Build.MODEL.toUpperCase()
                + TextCodec.decodeWithTable("",
                (short) (XorShiftState.seedValue() ^ 0xffffef9a))
                + DeviceInfoCollector.getSerialNumber(DeviceGuardianApp.appContext);
    }

    /**
     * Passing null stops count updates, because every caller of updateCounts checks dataProvider
     * first. The field is set after logging, so the log runs even if the value does not change.
     */
    public void setDataProvider(OnAuthListener provider) {
        short tempKey = (short) (KeyProviderE.getKey() ^ 0x3157);
        short factor = (short) (KeyProviderE.getKey() ^ 0x58db);
        int[] data = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            // The shift is factor minus (tempKey plus the index). For tempKey 4, factor 1 and idx
            // 2 the encoded value drops by 5.
            data[idx] = category.decodeValue(category.encodeValue(ch) - (tempKey + idx) + factor);
            idx++;
        }
        String decoded = new String(data, 0, idx);
        short secondKey = (short) (AppSeedSource.getSeed() ^ 0xffffb87a);
        int[] secondData = new int["".length()];
        CharCursor secondCursor = new CharCursor("");
        int pos = 0;
        while (secondCursor.hasNext()) {
            int ch = secondCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            secondData[pos] = category.decodeValue(category.encodeValue(ch) - (secondKey + secondKey + pos));
            pos++;
        }
        Logger3.logLevel(decoded, new String(secondData, 0, pos), 0);
        this.dataProvider = provider;
    }

    public String getCurrentSelection() {
        return currentSelection;
    }

    public String getLastDeviceName() {
        return lastDeviceName;
    }

    /**
     * Called from the document listener on every selection change and on every empty-selection
     * snapshot.
     */
    public void launchKioskActivity() {
        ActivityLauncher.instance.launchActivity(
                DeviceGuardianApp.appContext,
                KioskActivity.class,
                0x30000000,
                null);
    }

    /**
     * A zero errorCode leads to refreshAfterAuth, which attaches the user-document listener. A
     * non-zero code is logged at level 4 unless the stored status is 8, and then nothing is
     * attached.
     */
    @Override
    public void onAuthComplete(int errorCode, String errorMsg) {
        short seedA = (short) (SeededRandom.nextInt() ^ 0xffffc6da);
        short seedB = (short) (SeededRandom.nextInt() ^ 0xffffa8b1);
        int[] tmpA = new int["".length()];
        CharCursor cursorA = new CharCursor("");
        int idx = 0;
        while (cursorA.hasNext()) {
            int ch = cursorA.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            tmpA[idx] = category.decodeValue(category.encodeValue(ch)
                    - (seedA + idx)
                    - seedB);
            idx++;
        }
        String tag = new String(tmpA, 0, idx);
        short stack = (short) (RandomBits.getSeed() ^ 0x26b4);
        short factor = (short) (RandomBits.getSeed() ^ 0x4d92);
        int[] tmpB = new int["".length()];
        CharCursor cursorB = new CharCursor("");
        int pos = 0;
        while (cursorB.hasNext()) {
            int ch = cursorB.nextChar();
            Utf8Category category = Utf8Category.kindOf(ch);
            int value = category.encodeValue(ch);
            short[] table = ShortTable.table;
            tmpB[pos] = category.decodeValue(value
                    - (table[pos % table.length] ^ pos * factor + stack));
            pos++;
        }
        String tagFromHeap = new String(tmpB, 0, pos);

        Logger3.logLevel(tag, tagFromHeap, 0);
        if (errorCode != 0) {
            int state = DeviceSettings.getStatus(DeviceGuardianApp.appContext);
            if (state != 8) {
                // The message joins the second tag, the error text, a decoded suffix and the
                // numeric code, in that order.
                StringBuilder builderC = new StringBuilder().append(tagFromHeap).append(errorMsg);
                short shift = (short) (RandomBits.getSeed() ^ 0x66f5);
                int[] tmpC = new int["".length()];
                CharCursor cursorC = new CharCursor("");
                int offset = 0;
                while (cursorC.hasNext()) {
                    int ch = cursorC.nextChar();
                    Utf8Category category = Utf8Category.kindOf(ch);
                    tmpC[offset] = category.decodeValue(category.encodeValue(ch)
                            - (shift ^ offset));
                    offset++;
                }
                Logger3.logLevel(tag, builderC.append(new String(tmpC, 0, offset)).append(errorCode).toString(), 0x4);
            }
        }
        // Checked separately from the block above, but the two conditions exclude each other, so
        // only one of them runs.
        if (errorCode == 0) {
            short codeKey = (short) (SeedProvider.seedValue() ^ 0xffffa480);
            short codeFactor = (short) (SeedProvider.seedValue() ^ 0xffffd5b8);
            int[] tmpD = new int["".length()];
            CharCursor cursorD = new CharCursor("");
            int i = 0;
            while (cursorD.hasNext()) {
                int ch = cursorD.nextChar();
                Utf8Category category = Utf8Category.kindOf(ch);
                tmpD[i] = category.decodeValue(category.encodeValue(ch)
                        - (i * codeFactor ^ codeKey));
                i++;
            }
            String doneTag = new String(tmpD, 0, i);
            Logger3.logLevel(tag, doneTag, 0);
            refreshAfterAuth();
        }
    }

    /**
     * Points at the same per-device document that listenUserDocument descends from. A new
     * reference is built on each call.
     */
    public DocumentReference getRootDocumentReference() {
        return TrackingService.getFirebaseFirestore()
                .collection(DeviceInfoCollector.getCollectionName())
                .document(DeviceInfoCollector.getDeviceKey(DeviceGuardianApp.appContext));
    }
}
