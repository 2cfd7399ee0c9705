/*
 * Carries a failed service's previous state and throwable, and passes both to a listener's
 * onFailure when the listener is visited. toString assembles a description from four parts in
 * order: a decoded prefix, the state, a decoded separator and the throwable. Decoded closing text
 * is appended last. Each fixed piece of text is decoded at run time from keys derived from seed
 * methods.
 */
package app.util;

public class FailureNotification implements Visitor<Handler2> {
    public final Payload oldState;
    public final Throwable throwable;

    public FailureNotification(AbstractService service, Payload oldState, Throwable throwable) {
        this.oldState = oldState;
        this.throwable = throwable;
    }

    @Override
    public void accept(Handler2 listener) {
        listener.onFailure(this.oldState, this.throwable);
    }

    @Override
    public String toString() {
        String valueOf = String.valueOf(this.oldState);
        String valueOf2 = String.valueOf(this.throwable);
        // The capacity is only a starting size; StringBuilder grows past it if the appended text
        // turns out longer.
        int capacity = String.valueOf(valueOf).length() + 27 + String.valueOf(valueOf2).length();
        StringBuilder append = new StringBuilder(capacity)
                .append(StringDecoderC.decodeWithKeys("", (short) (SeedGenerator.getSeed() ^ 0xfffff7cb),
                (short) (SeedGenerator.getSeed() ^ 0xffffe29b))).append(valueOf);
        // Decodes the separator placed between the state and the throwable.
        short key = (short) (SeedStore.getSeed() ^ 0xffffce5a);
        int[] decoded = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category cipher = Utf8Category.kindOf(cp);
            decoded[i] = cipher.decodeValue(key + i + cipher.encodeValue(cp));
            i++;
        }
        StringBuilder withThrowable = append.append(new String(decoded, 0, i)).append(valueOf2);
        // Decodes the closing text using the shared key table.
        short xorKey = (short) (SeedGenerator.getSeed() ^ 0xffffa0c5);
        short stepKey = (short) (SeedGenerator.getSeed() ^ 0xffff88e4);
        int[] decoded2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int j = 0;
        while (cursor2.hasNext()) {
            int cp = cursor2.nextChar();
            Utf8Category cipher = Utf8Category.kindOf(cp);
            int encoded = cipher.encodeValue(cp);
            short[] keys = CipherKeys.table;
            // Because Java binds + tighter than ^, the table entry, picked cyclically by j modulo
            // the table length, is XORed with (xorKey + xorKey + j * stepKey) before the encoded
            // value is added.
            decoded2[j] = cipher.decodeValue((keys[j % keys.length] ^ xorKey + xorKey + j * stepKey) + encoded);
            j++;
        }
        return withThrowable.append(new String(decoded2, 0, j)).toString();
    }
}
