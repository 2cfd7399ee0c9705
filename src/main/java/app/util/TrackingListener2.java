/*
 * Listens for Firestore document snapshots on behalf of a TrackingService. Each event logs whether
 * the snapshot came from the local cache and, when a snapshot is present, whether the document
 * exists. When the document does not exist, the saved site name and AP friendly name are cleared,
 * a site upload is started and the owner's handleMissingSite is called.
 */
package app.util;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zebra.mdna.dg.TrackingService;

public class TrackingListener2 implements EventListener<DocumentSnapshot> {

    public final TrackingService owner;

    public TrackingListener2(final TrackingService ownerRef) {
        owner = ownerRef;
    }


    /**
     * The exception argument is never read; a null snapshot, which Firestore passes when listening
     * fails, produces only the first log line, with null appended.
     */
    @Override
    public void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException e) {
        String logTag = TrackingService.logTag;
        StringBuilder builder = new StringBuilder();
        // Builds the log prefix one code point at a time from a literal, offsetting each value by
        // a table entry mixed with the index and two seeds.
        short seed = (short) (SeedProvider.getSeed() ^ 0xffffd3b2);
        short seed2 = (short) (SeedProvider.getSeed() ^ 0xffffa65d);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category kindOf = Utf8Category.kindOf(nextChar);
            int encodeValue = kindOf.encodeValue(nextChar);
            short[] sArr = ShortTable.table;
            iArr[i] = kindOf.decodeValue(encodeValue - (sArr[i % sArr.length] ^ i * seed2 + seed));
            i++;
        }
        // isFromCache() tells whether the data came from Firestore's local cache rather than the
        // server, and the ternary appends null when no snapshot was delivered.
        Logger3.log(logTag, builder.append(new String(iArr, 0, i))
                .append(documentSnapshot != null ? documentSnapshot.getMetadata().isFromCache() : null).toString());

        if (documentSnapshot != null) {
            String logTag2 = TrackingService.logTag;
            StringBuilder builder2 = new StringBuilder();
            short seed3 = (short) (KeyProviderE.getSeed() ^ 0x4f9d);
            int[] iArr2 = new int["".length()];
            CharCursor charCursor2 = new CharCursor("");
            int i2 = 0;
            while (charCursor2.hasNext()) {
                int nextChar2 = charCursor2.nextChar();
                Utf8Category kindOf2 = Utf8Category.kindOf(nextChar2);
                iArr2[i2] = kindOf2.decodeValue(kindOf2.encodeValue(nextChar2) - (seed3 ^ i2));
                i2++;
            }
            Logger3.log(logTag2, builder2.append(new String(iArr2, 0, i2)).append(documentSnapshot.exists()).toString());
            // The reset runs only for a delivered snapshot of a missing document; an existing
            // document leads to logging only.
            if (!documentSnapshot.exists()) {
                Logger3.log(TrackingService.logTag,
                        CryptoUtils.decodeWithKeyPair("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc424),
                        (short) (MersenneTwister.getSeedInt() ^ 0xffffe7ce)));
                AppPreferences2.saveSiteName(TrackingService.getContext(), "");
                AppPreferences2.saveApFriendlyName(TrackingService.getContext(), "");

                Logger3.log(TrackingService.logTag,
                        StringDecoderC.decodeWithSeeds("",
                        (short) (KeyProviderC.getSeed() ^ 0xffffe22e), (short) (KeyProviderC.getSeed() ^ 0xffffe0f7)));
                DeviceInfoCollector.startSiteUpload("");

                TrackingService.handleMissingSite(owner);
            }
        }
    }
}
