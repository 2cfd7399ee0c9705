/*
 * Task failure listener that logs a message about one device record and parameter under the
 * TrackingService tag at level 4. The message joins decoded text fragments with the stored record
 * id and the parameter name. The exception passed in is not part of the message.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;
import com.zebra.mdna.dg.TrackingService;

public class FailureLogger2 implements OnFailureListener {
    public final String deviceRecordId;
    public final String paramName;

    public FailureLogger2(final String deviceRecordId, final String paramName) {
        this.deviceRecordId = deviceRecordId;
        this.paramName = paramName;
    }

    @Override
    public void onFailure(Exception exception) {
        String tag = TrackingService.logTag;
        StringBuilder builder = new StringBuilder()
                .append(TextDecoder.unmask("",
                (short) (HashSeed.value() ^ 0xffffc980))).append(this.deviceRecordId);
        // Decodes an obfuscated part of the message
        short key = (short) (MaskSeed.value() ^ 0xffffc95f);
        // Sized by the input string, since each input code point yields exactly one output code
        // point.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.keys;
            // Java binds + before ^, so each value is lowered by the table entry at i modulo the
            // table length XOR (key + i).
            codePoints[i] = codec.fromValue(value - (keys[i % keys.length] ^ key + i));
            i++;
        }
        // Only the first i filled code points become text. paramName is appended twice, once on
        // each side of another decoded fragment.
        Logger3.log(tag,
                builder.append(new String(codePoints, 0, i)).append(paramName)
                .append(StringUnmasker.decodeXor("", (short) (ShiftSeed.value() ^ 0x2405)))
                .append(paramName).toString(), 4);
    }
}
