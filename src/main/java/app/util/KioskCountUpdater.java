/*
 * Runnable that logs a count for a KioskActivity. It builds a log tag from an encoded literal,
 * then logs a message with the count appended when the count is positive. When the count is zero
 * or less it logs a separate message, but only if the activity is not ACTIVE; with an ACTIVE
 * activity nothing is logged.
 */
package app.util;

import com.zebra.mdna.dg.kiosk.KioskActivity;

public class KioskCountUpdater implements Runnable {

    public final KioskActivity activity;
    /**
     * The value run reports; zero and negatives take the branch without the count.
     */
    public final int count;

    public KioskCountUpdater(final KioskActivity activity, final int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        // Decode the log tag.
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffe97b);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int next = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(next);
            codePoints[index] = decoder.encodeValue(key + index + decoder.decodeValue(next));
            index++;
        }
        String tag = new String(codePoints, 0, index);
        // With count 3, run logs the decoded prefix followed by "3". With count 0 it logs only
        // when the activity's state is anything other than ACTIVE.
        if (count <= 0) {
            if (KioskActivity.getState(activity) != ViewState.ACTIVE) {
                // Decode the log message.
                short messageKey = (short) (SeedGenerator.getSeed() ^ 0xffffa115);
                short messageStep = (short) (SeedGenerator.getSeed() ^ 0xffffe4f9);
                int[] messagePoints = new int["".length()];
                CharCursor messageCursor = new CharCursor("");
                int messageIndex = 0;
                while (messageCursor.hasNext()) {
                    int next = messageCursor.nextChar();
                    CharDecoder decoder = CharDecoder.kindOf(next);
                    int value = decoder.decodeValue(next);
                    short[] keys = XorKeyTable.KEYS;
                    messagePoints[messageIndex] = decoder.encodeValue(
                            (keys[messageIndex % keys.length] ^ messageKey + messageKey + messageIndex * messageStep) + value);
                    messageIndex++;
                }
                AppLog.log(tag, new String(messagePoints, 0, messageIndex));
            }
        } else {
            AppLog.log(tag, ApkPathResolver.decodeXorText("", (short) (DeviceSeedSource.getDeviceSeed() ^ 0x4fe7)) + this.count);
        }
    }
}
