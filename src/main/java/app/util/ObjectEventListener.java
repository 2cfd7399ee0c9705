package app.util;

/**
 * Visitor that calls dispatch on every handler it is given. Its toString returns a fixed label
 * produced by code-point shifting.
 */
public class ObjectEventListener implements Visitor<Handler2> {
    @Override
    public void accept(Handler2 handler) {
        handler.dispatch();
    }

    @Override
    public String toString() {
        short key = (short) (KeySeed.nextKey() ^ 0x2691);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each code point moves down by twice the key plus its position.
            codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + index));
            index++;
        }
        return new String(codePoints, 0, index);
    }
}
