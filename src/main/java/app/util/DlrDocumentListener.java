/*
 * Handles snapshot events from a Firestore document. An error is only logged. Otherwise the
 * snapshot's data map is read, and if it holds the computed field, its Long value goes into the
 * static TrackingService.isDeviceEnrolledDlr and into AppPreferences2 under the same key. The
 * value is then logged and the service's DLR upload is toggled.
 */
package app.util;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zebra.mdna.dg.TrackingService;

import java.util.Map;

/**
 * Listens to a Firestore document and stores the device's DLR enrollment value.
 */
public class DlrDocumentListener implements EventListener<DocumentSnapshot> {

    /**
     * The service whose toggleDlrDataUpload runs after each stored value.
     */
    public final TrackingService trackingService;

    public DlrDocumentListener(final TrackingService trackingService) {
        this.trackingService = trackingService;
    }

    @Override
    public void onEvent(DocumentSnapshot value, FirebaseFirestoreException error) {
        // The field name is computed before the error check and serves as both the map key and the
        // preference key.
        String field = LegacyUtils.decodeStringOffset("", (short) (KeyProviderE.getKey() ^ 0x4f06));
        if (null != error) {
            Logger3.logError(TrackingService.logTag, StringDecoderC.decodeWithKeys("", (short) (KeyProviderC.getKey() ^ 0xffff91ad), (short) (KeyProviderC.getKey() ^ 0xffffc785)), error, 4);
        } else {
            Logger3.logAtLevel(TrackingService.logTag, AppUtils.decodeString("", (short) (XorShiftState.seedValue() ^ 0xffffe235)), 0);
            try {
                Map<String, Object> userData = value.getData();
                // A snapshot without data, for example a document that does not exist, ends the
                // event silently and does not toggle the upload.
                if (null == userData) {
                    return;
                }
                Logger3.logAtLevel(TrackingService.logTag, userData.toString(), 2);
                if (!userData.containsKey(field)) {
                    return;
                }
                // A value that is not a Long throws ClassCastException here, which the catch below
                // handles, so the earlier value stays in place.
                TrackingService.isDeviceEnrolledDlr = (Long) userData.get(field);
                AppPreferences2.saveLong(TrackingService.getContext(), field, TrackingService.isDeviceEnrolledDlr);
            } catch (Exception e) {
                Logger3.write(e.toString(), StringDecoderB.decodeText("", (short) (RandomBits.getSeed() ^ 0x6f62)));
                // Returning here means the upload toggle runs only after a value has been stored
                // successfully.
                return;
            }
            short seed1 = (short) (SeedGenerator.getSeed() ^ 0xffffacbe);
            short seed2 = (short) (SeedGenerator.getSeed() ^ 0xffffd021);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                int encoded = category.encodeValue(c);
                short[] table = ShortTable.table;
                // Because + binds tighter than ^, the shift is table[i%len]^(2*seed1+i*seed2);
                // with table entry 8, seed1 1, seed2 3 and i 1, it is 8^5 = 13.
                codePoints[i] = category.decodeValue((table[i % table.length] ^ seed1 + seed1 + i * seed2) + encoded);
                i++;
            }
            String tag = new String(codePoints, 0, i);
            String prefix = StringDecoderB.decodeXorText("", (short) (KeyProviderE.getKey() ^ 0x4a32));
            // A separate try lets a failure in logging or toggling be logged without undoing the
            // value already saved.
            try {
                Logger3.write(tag, prefix + TrackingService.isDeviceEnrolledDlr);
                trackingService.toggleDlrDataUpload();
            } catch (Exception e) {
                Logger3.write(e.toString(), StringDecoderB.decodeText("", (short) (RandomBits.getSeed() ^ 0x6f62)));
            }
        }
    }
}
