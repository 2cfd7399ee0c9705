package app.util;

/**
 * Holds a failure that makes start() refuse to run: setActive(true) stores a RuntimeException
 * whose message is built from seed-derived offsets, setActive(false) clears it, and start() throws
 * an IllegalStateException with the stored exception as its cause. The volatile field lets a value
 * set on one thread reach start() on another.
 */
public class FailureHolder extends CallController {
    public volatile RuntimeException pendingFailure;

    public FailureHolder() {
        super(null);
    }

    @Override
    public void start() {
        if (this.pendingFailure != null) {
            // Read once into a local, so a concurrent clear cannot null the cause between the
            // check and the throw.
            RuntimeException failure = this.pendingFailure;
            String s = LegacyUtils.decodeStringShift("", (short) (BuildSeedSource.nextInt() ^ 0xffff9611));
            throw new IllegalStateException(s, failure);
        }
    }

    @Override
    public void setActive(boolean active) {
        if (active) {
            short offsetA = (short) (AppSeedSource.getSeed() ^ 0xffff8225);
            short offsetB = (short) (AppSeedSource.getSeed() ^ 0xffffbd15);
            // Decode the obfuscated failure message
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(c);
                chars[i] = category.decodeValue(category.encodeValue(c) - (offsetA + i) + offsetB);
                i++;
            }
            String s2 = new String(chars, 0, i);
            pendingFailure = new RuntimeException(s2);
        } else {
            pendingFailure = null;
        }
    }
}
