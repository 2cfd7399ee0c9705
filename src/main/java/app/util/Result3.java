package app.util;

import javax.annotation.Nullable;

/**
 * Carries either a value or an error {@link RpcStatus}.
 */
public final class Result3 {
    public final Object value;
    public final RpcStatus error;

    /**
     * Construct an instance that contains a successful value. The value must not be null.
     */
    public static Result3 ofValue(Object value) {
        return new Result3(value);
    }

    /**
     * Construct an instance that contains an error. The error must not be null.
     */
    public static Result3 ofError(RpcStatus error) {
        return new Result3(error);
    }

    public Result3(Object value) {
        this.value = Preconditions6.checkNotNull(value, AppUtils.decodeString("", (short) (SeedProvider.seedValue() ^ 0xfffff1ee)));
        this.error = null;
    }

    public Result3(RpcStatus error) {
        this.value = null;
        this.error = Preconditions6.checkNotNull(error, LegacyUtils.decodeStringOffset("", (short) (AppSeedSource.getSeed() ^ 0xfffff618)));
        boolean notOk = !error.isOk();
        short key = (short) (RandomBits.getSeed() ^ 0x51f0);
        short key2 = (short) (RandomBits.getSeed() ^ 0x596b);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(ch);
            chars[index] = kind.decodeValue(key + index + kind.encodeValue(ch) + key2);
            index += 1;
        }
        Preconditions6.checkArgument(notOk, new String(chars, 0, index), error);
    }

    /**
     * Get the value, or null if this instance holds an error.
     */
    @Nullable
    public Object getValue() {
        return value;
    }

    /**
     * Get the error, or null if this instance holds a value. Never an OK status.
     */
    @Nullable
    public RpcStatus getError() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Result3 that = (Result3) o;
        return EqualityUtil.equal(this.error, that.error) && EqualityUtil.equal(this.value, that.value);
    }

    @Override
    public int hashCode() {
        return EqualityUtil.hash(error, value);
    }

    @Override
    public String toString() {
        if (value != null) {
            FormattedSink sink = ContextHolder2.sinkFor(this);
            Object obj = value;
            FormattedSink format = sink.format(CryptoUtils.decodeWithKeyTable("", (short)
                    (SeededRandom.nextInt() ^ 0xffffe9fb), (short) (SeededRandom.nextInt() ^ 0xfffff299)), obj);
            return format.toString();
        }
        FormattedSink sink = ContextHolder2.sinkFor(this);
        RpcStatus rpcStatus = this.error;
        FormattedSink format = sink.format(ApkPathResolver.decodeXorText("", (short) (KeyProviderC.getSeed() ^ 0xffffb7ea)), rpcStatus);
        return format.toString();
    }
}
