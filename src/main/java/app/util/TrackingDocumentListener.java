/*
 * Handles each Firestore document snapshot event. When an error arrives, it logs the error with
 * the exception and stops. When a snapshot arrives, it logs a message, and if the document data
 * holds the frequency key, it stores that value as a long in app preferences and then logs it.
 * Every log message and key used here is built at run time by shifting the code points of a source
 * string by seed-derived amounts, not written as a literal.
 */
package app.util;

import android.content.Context;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zebra.mdna.dg.TrackingService;

import java.util.Map;

public class TrackingDocumentListener implements EventListener<DocumentSnapshot> {
    public final TrackingService service;

    public TrackingDocumentListener(TrackingService service) {
        this.service = service;
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
        // Firestore hands the listener either an error or a snapshot, and returning here skips all
        // snapshot handling after an error.
        if (e != null) {
            short seed = (short) (HashSeed.get() ^ 0x52e7);
            short offset = (short) (HashSeed.get() ^ 0x6bfd);
            // The message is built by shifting each source code point down by the seed plus the
            // character's position, then down again by the offset.
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.encode(codec.decode(codePoint) - (seed + count) - offset);
                count++;
            }
            // The exception is passed along with the message, so the logger receives the failure
            // itself, not just the text.
            Logger3.logError(TrackingService.logTag, new String(codes, 0, count), e, 4);

            return;
        }

        // With no error and a null snapshot, nothing happens.
        if (snapshot != null) {
            short seed = (short) (XorSeed.get() ^ 0xffffaedd);
            short offset = (short) (XorSeed.get() ^ 0xffff967a);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = KeyTable.values;
                // This shift also mixes in a KeyTable entry chosen by position modulo the table
                // length; at position 5 with a 4-entry table, entry 1 is used.
                codes[count] = codec.encode(decoded - (table[count % table.length] ^ count * offset + seed));
                count++;
            }
            Logger3.log(TrackingService.logTag, new String(codes, 0, count));

            // getData returns null for a document that does not exist, so that case stores
            // nothing.
            Map<String, Object> data = snapshot.getData();

            if (data != null) {
                String frequencyKey = ShortKeyDecoder.decode("", (short) (MaskSeed.get() ^ 0xffffcaab));

                // When the frequency key is missing, no preference is written and nothing more is
                // logged.
                if (data.containsKey(frequencyKey)) {
                    // The cast needs a Long value; a null or any other type, such as a Double,
                    // throws here.
                    long trackingFrequency = (long) data.get(frequencyKey);
                    Context context = TrackingService.getContext();

                    short keySeed = (short) (KeySeed.get() ^ 0xffffccd6);
                    short keyOffset = (short) (KeySeed.get() ^ 0xffff9fff);
                    int[] keyCodes = new int["".length()];
                    CodePointReader keyReader = new CodePointReader("");
                    int keyLength = 0;
                    while (keyReader.hasNext()) {
                        int codePoint = keyReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        keyCodes[keyLength] = codec.encode(codec.decode(codePoint) - (keyLength * keyOffset ^ keySeed));
                        keyLength++;
                    }
                    // The frequency is saved under a preference key that is built with its own
                    // seed and offset.
                    AppPreferences2.saveLong(context, new String(keyCodes, 0, keyLength), trackingFrequency);

                    short messageSeed = (short) (SaltSeed.get() ^ 0x169c);
                    short messageOffset = (short) (SaltSeed.get() ^ 0x704d);
                    int[] messageCodes = new int["".length()];
                    CodePointReader messageReader = new CodePointReader("");
                    int messageLength = 0;
                    while (messageReader.hasNext()) {
                        int codePoint = messageReader.next();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        messageCodes[messageLength] = codec.encode(codec.decode(codePoint) - (messageSeed + messageLength) + messageOffset);
                        messageLength++;
                    }
                    // The stored frequency is appended to the confirmation message so the log
                    // shows the saved value.
                    Logger3.log(TrackingService.logTag, new String(messageCodes, 0, messageLength) + trackingFrequency);
                }
            }
        }
    }
}
