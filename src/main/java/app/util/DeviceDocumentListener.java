/*
 * Reacts to updates of one Firestore document for a DeviceDetailsActivity. On an error it logs and
 * stops. When the document has data, it logs the map and hands it to showDeviceData. When the
 * snapshot has no data, it marks the device deleted and shows a message. Every log line goes under
 * the activity's tag.
 */
package app.util;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.zebra.mdna.dg.DeviceDetailsActivity;
import com.zebra.mdna.dg.R;

import java.util.Map;

public class DeviceDocumentListener implements EventListener<DocumentSnapshot> {
    public final DeviceDetailsActivity activity;
    public DeviceDocumentListener(final DeviceDetailsActivity context) {
        this.activity = context;
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException e) {
        // An error ends the handler here, so a failed listen never touches the activity's data or
        // its deleted flag.
        if (e != null) {
            String tag = this.activity.tag;
            short key = (short) (XorShiftState.seedValue() ^ 0xffffa1d0);
            short step = (short) (XorShiftState.seedValue() ^ 0xffffa57c);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            // Builds the error message one code point at a time: each value has a KeyTable entry,
            // cycled by index, XORed with count*step+key subtracted from it, and is then
            // re-encoded.
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                short[] table = KeyTable.entries;
                codes[count] = codec.encode(decoded - (table[count % table.length] ^ count * step + key));
                count++;
            }
            Logger3.logError(tag, new String(codes, 0, count), e, 4);
            return;
        }
        // A null snapshot with no error does nothing.
        if (snapshot != null) {
            Map<String, Object> data = snapshot.getData();
            // Firestore gives null data when the document does not exist, and this branch treats
            // that as the device being deleted.
            if (data != null) {
                String tag = this.activity.tag;
                short key = (short) (SeededRandom.nextInt() ^ 0xfffff90d);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int count = 0;
                // Each code point loses key XOR its index before it is re-encoded.
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[count] = codec.encode(codec.decode(codePoint) - (key ^ count));
                    count++;
                }
                Logger3.log(tag, new String(codes, 0, count));
                Logger3.log(this.activity.tag, data.toString(), 2);
                // The raw field map is passed on only after it has been logged.
                this.activity.showDeviceData(data);
            } else {
                Logger3.log(this.activity.tag, CryptoUtils.decodeWithOffset("", (short) (SeededRandom.nextInt() ^ 0xfffffb38), (short) (SeededRandom.nextInt() ^ 0xffffb9b0)));
                // The flag is kept on the activity, so code there can see that the device is gone.
                this.activity.deviceDeleted = true;
                DeviceDetailsActivity.showMessage(this.activity, this.activity.getString(R.string.selected_device_is_deleted));
                Logger3.log(this.activity.tag, StringDecoderC.decode("", (short) (XorShiftState.seedValue() ^ 0xffffb4ee), (short) (XorShiftState.seedValue() ^ 0xffff9853)), 4);
            }
        }
    }
}
