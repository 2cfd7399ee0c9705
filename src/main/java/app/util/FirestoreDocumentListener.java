/*
 * Handles Firestore document snapshots for the tracking service. An error is logged and ends
 * handling. Otherwise a non-null snapshot is logged, and if its data holds a key built at runtime,
 * that key's value is read as a Long, saved to app preferences under the same key, and logged. Log
 * texts and the key come from character-shifting loops with seed-derived values.
 */
package app.util;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zebra.mdna.dg.TrackingService;

import java.util.Map;

public class FirestoreDocumentListener
        implements EventListener<DocumentSnapshot> {
    public final TrackingService service;

    public FirestoreDocumentListener(TrackingService service) {
        this.service = service;
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
        StringBuilder sb;
        // An error is checked first, so a snapshot passed along with an error is ignored.
        if (e != null) {
            String tag = TrackingService.logTag;
            short s = (short) (KeyProviderC.seedValue() ^ 0xFFFF92EF);
            int[] decoded = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int codePoint = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                int i1 = category.encodeValue(codePoint);
                int i2 = s;
                int i3 = i;
                // Each character's category value is reduced by 2*s plus its position i.
                decoded[i] = category.decodeValue(i1 - (i2 + i2 + i3));
                i++;
            }
            Logger3.logThrowable(tag, new String(decoded, 0, i), e, 4);
            return;
        }
        if (snapshot != null) {
            String tag = TrackingService.logTag;
            short s = (short) (KeyProviderC.seedValue() ^ 0xFFFFAD08);
            int[] decoded = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int codePoint = charCursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                // Unlike the error branch, this loop adds 2*s plus the position to each value.
                decoded[i] = category.decodeValue(s + s + i + category.encodeValue(codePoint));
                i++;
            }
            Logger3.log(tag, new String(decoded, 0, i));
            Map<String, Object> data = snapshot.getData();
            if (data != null) {
                short s1 = (short) (RandomBits.getSeed() ^ 0x5D34);
                int[] keyChars = new int["".length()];
                CharCursor keyCursor = new CharCursor("");
                int j = 0;
                while (keyCursor.hasNext()) {
                    int codePoint = keyCursor.nextChar();
                    Utf8Category category = Utf8Category.kindOf(codePoint);
                    int i2 = category.encodeValue(codePoint);
                    int i3 = s1;
                    short[] table = ShortTable.table;
                    int i4 = j;
                    int i5 = table.length;
                    // Because + binds before ^, the subtracted offset is table[j % length] XOR (s1
                    // + j).
                    keyChars[j] = category.decodeValue(i2 - (table[i4 % i5] ^ i3 + i4));
                    j++;
                }
                String key = new String(keyChars, 0, j);
                if (data.containsKey(key)) {
                    // The value must be a Long. Another type fails the cast with
                    // ClassCastException, and a stored null fails at longValue below.
                    Long then = (Long) data.get(key);
                    // The value is saved under the same key it was read from, so the preference
                    // mirrors the document field.
                    AppPreferences2.saveLong(TrackingService.getContext(), key, then.longValue());
                    sb = new StringBuilder();
                    sb.append(AppUtils.decodeStringWithKey("", (short) (AppSeedSource.getSeed() ^ 0xFFFFE211)));
                    sb.append(then);
                    Logger3.log(TrackingService.logTag, sb.toString());
                }
            }
        }
    }
}
