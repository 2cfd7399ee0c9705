/*
 * A countdown timer that logs the remaining time on every tick. When it finishes, it logs the
 * device counter and then drives the shrink-data upload service: prepareUpload, a blocking
 * five-second sleep, then startUpload. Both log messages and their tags are built from code points
 * at run time.
 */
package app.util;

import android.os.CountDownTimer;

import com.zebra.mdna.dg.TrackingService;

public class ShrinkUploadTimer extends CountDownTimer {
    public ShrinkUploadTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        StringBuilder builder = new StringBuilder();
        short key = (short) (ShiftKey.value() ^ 0xfffff6bb);
        short step = (short) (ShiftKey.value() ^ 0xfffffc42);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        // Message prefix: each code point has a KeyTable entry XORed with count*step+key
        // subtracted, and is then re-encoded.
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int decoded = codec.decode(codePoint);
            short[] table = KeyTable.entries;
            codes[count] = codec.encode(decoded - (table[count % table.length] ^ count * step + key));
            count++;
        }
        String message = builder.append(new String(codes, 0, count)).append(millisUntilFinished).toString();
        short tagKey = (short) (ShiftKey.value() ^ 0xffffec6e);
        int[] tagCodes = new int["".length()];
        CodePointCursor tagCursor = new CodePointCursor("");
        int tagCount = 0;
        // Tag: each code point loses tagKey XOR its index.
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            tagCodes[tagCount] = codec.encode(codec.decode(codePoint) - (tagKey ^ tagCount));
            tagCount++;
        }
        Logger3.log(new String(tagCodes, 0, tagCount), message);
    }

    @Override
    public void onFinish() {
        StringBuilder builder = new StringBuilder();
        short key = (short) (OffsetKey.value() ^ 0x64e8);
        short step = (short) (OffsetKey.value() ^ 0x6c5);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        // Finish prefix: each value gets key plus its index added and step subtracted.
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[count] = codec.encode(key + count + codec.decode(codePoint) - step);
            count++;
        }
        String message = builder.append(new String(codes, 0, count))
                .append(DeviceStateManager.getInstance().getCounter()).toString();
        short tagKey = (short) (OffsetKey.value() ^ 0x31b5);
        short tagStep = (short) (OffsetKey.value() ^ 0x2eb0);
        int[] tagCodes = new int["".length()];
        CodePointCursor tagCursor = new CodePointCursor("");
        int tagCount = 0;
        // Finish tag: each value has tagKey plus its index subtracted, and then tagStep.
        while (tagCursor.hasNext()) {
            int codePoint = tagCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            tagCodes[tagCount] = codec.encode(codec.decode(codePoint) - (tagKey + tagCount) - tagStep);
            tagCount++;
        }
        String tag = new String(tagCodes, 0, tagCount);
        Logger3.log(tag, message);
        // Preparation comes first, and startUpload follows only after the pause below.
        TrackingService.getShrinkDataUploadService().prepareUpload();
        try {
            // This blocks the callback's thread for 5000 ms; if the timer was created on the main
            // thread, the UI stalls for that long.
            Thread.sleep(5000L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The upload still starts even when the sleep is cut
            // short.
            Thread.currentThread().interrupt();
            Logger3.logError(tag, e.getMessage(), 4);
        }
        TrackingService.getShrinkDataUploadService().startUpload();
    }
}
