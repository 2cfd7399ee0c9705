/*
 * Builds a label for a RescheduledService from its delegate's service name, a separator built at
 * call time, and the text of its current state, in that order.
 */
package app.util;

public class DisplayLabelSupplier implements Factory<String> {
    public final RescheduledService owner;

    public DisplayLabelSupplier(RescheduledService owner) {
        this.owner = owner;
    }

    @Override
    public String get() {
        String prefix = this.owner.delegate.serviceName();
        String state = String.valueOf(this.owner.state());
        // The capacity allows one char for the separator, and a longer separator only makes the
        // StringBuilder grow; a null name counts and appears as the four letters of null.
        int capacity = String.valueOf(prefix).length() + 1 + String.valueOf(state).length();
        StringBuilder builder = new StringBuilder(capacity).append(prefix);
        short base = (short) (SeededRandom.nextInt() ^ 0xffffe0e8);
        short step = (short) (SeededRandom.nextInt() ^ 0xffff922e);
        // decode the separator between name and state
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int index = codec.toIndex(codePoint);
            short[] keys = DecodeKeys.table;
            // Because ^ binds looser than + and *, the amount subtracted is keys[i] XOR (count *
            // step + base), where i cycles through DecodeKeys.table as count modulo its length.
            codePoints[count] = codec.fromIndex(index - (keys[count % keys.length] ^ count * step + base));
            count++;
        }
        return builder.append(new String(codePoints, 0, count)).append(state).toString();
    }
}
