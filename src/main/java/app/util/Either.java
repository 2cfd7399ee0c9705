/*
 * Pairs a connection state with a call status, and the constructor runs both through checkNotNull.
 * The two factories enforce a pairing rule: ofLeft takes any state other than FAILURE and pairs it
 * with an OK status, while ofRight takes only a non-OK status and pairs it with FAILURE. Each
 * factory builds its check message from a character cursor before running the check. toString
 * prints only the state while the status is OK.
 */
package app.util;

public final class Either {
    public final ConnectionState left;
    public final CallStatus right;

    public static Either ofLeft(ConnectionState left) {
        // Passing FAILURE fails the argument check below, because a failed state must come through
        // ofRight together with its status.
        boolean valid = left != ConnectionState.FAILURE;
        // The cast keeps only the low 16 bits of each seed XOR for key and step.
        short key = (short) (SeedProvider.getSeed() ^ 0xffff842b);
        short step = (short) (SeedProvider.getSeed() ^ 0xffffabab);
        // There is one slot per char of the source text, and new String(codes, 0, i) below uses
        // only the slots that were filled.
        int[] codes = new int[""
                .length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        // Decodes the check message one code point at a time.
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec mapper = CharCodec.of(c);
            // Java precedence makes the shift (i * step) ^ key, so it changes with position; at i
            // = 0 the shift is just key.
            codes[i] = mapper.fromCode((i * step ^ key) + mapper.toCode(c));
            i++;
        }
        Preconditions6.checkArgument(valid, new String(codes, 0, i));
        return new Either(left, CallStatus.OK);
    }

    public static Either ofRight(CallStatus right) {
        // Only a non-OK status is accepted, because an OK status belongs with a non-FAILURE state
        // through ofLeft.
        boolean failed = !right.isOk();
        short key = (short) (KeyProviderE.getSeed() ^ 0x4048);
        short step = (short) (KeyProviderE.getSeed() ^ 0x26);
        int[] codes = new int[""
                .length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        // Decodes the check message one code point at a time.
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec mapper = CharCodec.of(c);
            // Here the shift is key + i - step, so it grows by one at each position, unlike the
            // XOR form in ofLeft.
            codes[i] = mapper.fromCode(key + i + mapper.toCode(c) - step);
            i++;
        }
        Preconditions6.checkArgument(failed, new String(codes, 0, i));
        return new Either(ConnectionState.FAILURE, right);
    }

    public ConnectionState getLeft() {
        return this.left;
    }

    public CallStatus getRight() {
        return this.right;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Either)) {
            return false;
        }
        Either either = (Either) o;
        // Both fields passed checkNotNull in the constructor, so they are dereferenced here
        // without null guards.
        return this.left.equals(either.left) && this.right.equals(either.right);
    }

    @Override
    public int hashCode() {
        // XORs the two field hashes, which stays consistent with equals because equals compares
        // both fields.
        return this.left.hashCode() ^ this.right.hashCode();
    }

    @Override
    public String toString() {
        // When the status is OK, only the state is printed; otherwise the state, a separator, the
        // status and a closing text are joined.
        if (this.right.isOk()) {
            return this.left.toString();
        }
        StringBuilder sb = new StringBuilder().append(this.left)
                .append(ApkPathResolver.decodeTextWithKey("", (short) (KeyProviderE.getSeed() ^ 0x6d65), (short) (KeyProviderE.getSeed() ^ 0x766))).append(this.right);
        short key = (short) (MaskProvider.getSeed() ^ 0xffff888b);
        short step = (short) (MaskProvider.getSeed() ^ 0xffffd331);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        // Decodes the closing text using the shared key table.
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec mapper = CharCodec.of(c);
            int code = mapper.toCode(c);
            short[] keys = KeyTable.KEYS;
            // By precedence the mask is keys[i % keys.length] ^ (i * step + key), and the modulo
            // wraps around the table for text longer than the table.
            codes[i] = mapper.fromCode(code - (keys[i % keys.length] ^ i * step + key));
            i++;
        }
        return sb.append(new String(codes, 0, i)).toString();
    }

    public Either(ConnectionState left, CallStatus right) {
        this.left = Preconditions6.checkNotNull(left, ApkPathResolver.decodeText("", (short) (RandomBits.getSeed() ^ 0x63b)));
        this.right = Preconditions6.checkNotNull(right, JarVerifier.decodeWithOffset("", (short) (KeyProviderC.getSeed() ^ 0xffff9c93)));
    }
}
