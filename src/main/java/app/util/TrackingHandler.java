/*
 * Handles messages on the given looper. For each message it builds a text from decoded characters
 * plus msg.what and logs it under a tag built the same way, then acts on a few codes. A code of
 * 999 terminates the owner, and 0 verifies the session of the owner's client. Any other code is
 * only logged.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TrackingHandler extends Handler {
    public final FirestoreHandlerHolder owner;

    public TrackingHandler(FirestoreHandlerHolder owner, Looper looper) {
        // Messages are handled on the thread that owns this looper, so terminate and verifySession
        // run there.
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        StringBuilder builder = new StringBuilder();
        short key = (short) (SeedProvider.seedValue() ^ 0xffffcf51);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int nextChar = cursor.nextChar();
            CharCodec codec = CharCodec.forChar(nextChar);
            // Subtracts key + key + i from each code, so the shift grows by one with each
            // position.
            codes[i] = codec.peek(codec.codeOf(nextChar) - (key + key + i));
            i++;
        }
        String text = builder.append(new String(codes, 0, i)).append(msg.what).toString();
        short tagKey = (short) (XorShiftState.seedValue() ^ 0xffffad44);
        int[] tagCodes = new int["".length()];
        CharCursor tagCursor = new CharCursor("");
        int j = 0;
        while (tagCursor.hasNext()) {
            int nextChar = tagCursor.nextChar();
            CharCodec codec = CharCodec.forChar(nextChar);
            // Mirrors the first loop but adds the shift instead of subtracting it.
            tagCodes[j] = codec.peek(tagKey + tagKey + j + codec.codeOf(nextChar));
            j++;
        }
        Logger3.log(new String(tagCodes, 0, j), text);
        // These are separate checks, and since msg.what has one value at most one of them fires.
        if (msg.what == 999) {
            this.owner.terminate();
        }
        if (msg.what == 0) {
            FirestoreSession.verifySession(this.owner.client);
        }
    }
}
