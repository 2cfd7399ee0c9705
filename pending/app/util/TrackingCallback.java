/*
 * Receives the outcome of a tracking operation and writes one log line under
 * TrackingService.logTag for success or for failure.
 */
package app.util;

import com.zebra.mdna.dg.TrackingService;

/**
 * Callback that logs whether a tracking operation succeeded or failed
 */
public class TrackingCallback implements Callback4<String> {
    public final SnapshotListener2 owner;

    public TrackingCallback(final SnapshotListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        Logger3.log(TrackingService.logTag, StringDecoderC.decode("", (short) (SeedGenerator.getSeed() ^ 0xfffff8d9), (short) (SeedGenerator.getSeed() ^ 0xffffcc38)));
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        String tag = TrackingService.logTag;
        // Builds the failure text one code point at a time. Each code point is turned into a value
        // by its CharCodec, reduced by (i * step) ^ mask for its index i, and turned back; only
        // the i filled slots become the logged string.
        short mask = (short) (SeedGenerator.getSeed() ^ 0xffff9790);
        short step = (short) (SeedGenerator.getSeed() ^ 0xffffd5bd);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes[i] = mapper.fromValue(mapper.toValue(codePoint) - (i * step ^ mask));
            i++;
        }
        Logger3.log(tag, new String(codes, 0, i));
    }
}
