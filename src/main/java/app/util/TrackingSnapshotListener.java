/*
 * Handles Firestore snapshots of a document on behalf of TrackingService. Errors are logged and
 * dropped, and snapshots with pending local writes are skipped so that only state confirmed by the
 * backend is acted on. If the document has no data and the stored device state is 9999, a tracking
 * value of 0 is dispatched two seconds later. If the data holds the tracking key, its value goes
 * to TrackingService.dispatchTrackingValue, after first restarting FirestoreDeviceSync when the
 * value is 0 and SSO is enabled.
 */
package app.util;

import android.os.Handler;
import android.util.Log;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.TrackingService;

import java.util.Map;

public class TrackingSnapshotListener implements EventListener<DocumentSnapshot> {
    public final TrackingService trackingService;

    public TrackingSnapshotListener(TrackingService trackingService) {
        this.trackingService = trackingService;
    }

    @Override // com.google.firebase.firestore.EventListener
    public void onEvent(DocumentSnapshot value, FirebaseFirestoreException error) {
        // Firestore passes either an error or a snapshot; on error the snapshot is ignored, and
        // the exception is logged and the method returns.
        if (error != null) {
            Logger3.logWithThrowable(TrackingService.LogTag, StringDecoderA2.decodeString("", (short) (KeyProviderC.nextValue() ^ 35255)), error, 4);
            return;
        }
        Logger3.log(TrackingService.LogTag, CryptoUtils.decodeWithKeyTable("", (short) (KeyProviderC.nextValue() ^ 0xffffe0fe), (short) (KeyProviderC.nextValue() ^ 0xffff91e3)), 0);
        // A null snapshot with no error gets only the log line above.
        if (value != null) {
            String str = TrackingService.LogTag;
            String cachePrefix = ApkPathResolver.decodeXorText("", (short) (XorShiftState.seedValue() ^ 51841));
            // Logs whether this snapshot came from the local cache rather than from the server.
            Logger3.d(str, cachePrefix + value.getMetadata().isFromCache());
            // hasPendingWrites means local changes have not yet been committed, so this event is
            // skipped and the later confirmed snapshot is handled instead.
            if (value.getMetadata().hasPendingWrites()) {
                Logger3.log(TrackingService.LogTag, ApkPathResolver.decodeText("", (short) (SeedProvider.seedValue() ^ 60659)), 0);
                return;
            }
            Map<String, Object> data = value.getData();
            // DocumentSnapshot.getData returns null when the document does not exist.
            if (data == null) {
                Logger3.log(TrackingService.LogTag, CryptoUtils.decodeString("", (short) (KeyProviderE.nextValue() ^ 0x1592), (short) (KeyProviderE.nextValue() ^ 6558)), 0);
                // Only device state 9999 schedules the delayed dispatch; any other state just
                // returns.
                if (AppPreferences2.getDeviceState(this.trackingService) == 9999) {
                    Logger3.d(TrackingService.LogTag, ApkPathResolver.decodeTextWithKey("", (short) (RandomBits.getSeed() ^ 18562), (short) (RandomBits.getSeed() ^ 18175)));
                    // new Handler() binds to the calling thread's Looper; Firestore delivers
                    // listener events on the main thread by default.
                    new Handler().postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            TrackingService.dispatchTrackingValue(TrackingSnapshotListener.this.trackingService, 0L);
                        }
                    }, 2000L);
                    return;
                }
                return;
            }
            // Repeats the cache flag through android.util.Log directly, alongside the Logger3 call
            // above.
            Log.d(TrackingService.LogTag, cachePrefix + value.getMetadata().isFromCache());
            Logger3.log(TrackingService.LogTag, data.toString(), 2);
            short s = (short) (BuildSeedSource.nextInt() ^ 35913);
            // decode the document key holding the tracking value
            int[] iArr = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                iArr[i] = category.decodeValue(category.encodeValue(codePoint) - (s + i));
                i++;
            }
            String keyTag = new String(iArr, 0, i);
            if (data.containsKey(keyTag)) {
                // The field must be stored as a whole number (Long). Any other type fails the
                // cast, and a null entry fails when it is unboxed.
                long value1 = (Long) data.get(keyTag);
                // For example, a value of 0 with SSO enabled restarts FirestoreDeviceSync and then
                // dispatches 0, while a value of 5 is dispatched with no restart.
                if (value1 == 0L && AppPreferences2.isSsoEnabled(DeviceGuardianApp.appContext)) {
                    FirestoreDeviceSync.getInstance().restart();
                }
                TrackingService.dispatchTrackingValue(this.trackingService, value1);
                return;
            }
            // When the key is absent, nothing is dispatched and only a debug line is logged.
            String str2 = TrackingService.LogTag;
            short s3 = (short) (KeyProviderC.nextValue() ^ 0xffffcfa2);
            short s4 = (short) (KeyProviderC.nextValue() ^ 0xffffec63);
            int[] iArr2 = new int["".length()];
            CharCursor cursor2 = new CharCursor("");
            int i2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.nextChar();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                iArr2[i2] = category.decodeValue((i2 * s4 ^ s3) + category.encodeValue(codePoint));
                i2++;
            }
            Logger3.d(str2, new String(iArr2, 0, i2));
        }
    }
}
