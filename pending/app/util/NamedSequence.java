/*
 * Holds a named long counter and checks when it is built that the starting value is strictly
 * positive before storing it. The failure message for that check is built character by character
 * from a seed-derived key, a step and a shared short table. snapshot reads the current count into
 * a new Task2 together with this sequence, and the static getters expose the name, the counter and
 * the class logger.
 */
package app.util;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class NamedSequence {

    public static final Logger LOGGER = Logger.getLogger(NamedSequence.class.getName());

    public final String name;
    public final AtomicLong counter;

    public NamedSequence(String name, long initialValue) {
        this.counter = new AtomicLong();
        // Zero and any negative value give false here, so initialValue 0 is rejected by the check
        // below.
        boolean positive = initialValue > 0L;
        // Key and step only shape the message text; whether the check passes depends on positive
        // alone.
        short key = (short) (XorShiftState.seedValue() ^ 0xffffca98);
        short step = (short) (XorShiftState.seedValue() ^ 0xffffdf09);
        // decode the check message
        int[] decoded = new int["".length()];
        ClusteredBytesMerger cursor = new ClusteredBytesMerger("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.values();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int encodeValue = category.encodeValue(codePoint);
            short[] table = ShortTable.table;
            // Each char subtracts a table entry XORed with (index * step + key), and index %
            // table.length wraps the table for long messages.
            decoded[index] = category.decodeValue(encodeValue - (table[index % table.length] ^ index * step + key));
            index++;
        }
        Preconditions6.checkArgument(positive, new String(decoded, 0, index));
        this.name = name;
        this.counter.set(initialValue);
    }

    public Task2 snapshot() {
        // Reads the counter once; the third Task2 argument is always null.
        return new Task2(this, this.counter.get(), null);
    }

    public static String getName(NamedSequence sequence) {
        return sequence.name;
    }

    public static AtomicLong getCounter(NamedSequence sequence) {
        return sequence.counter;
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
