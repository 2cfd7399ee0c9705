/*
 * A result that holds a status with either a value, an error or neither, built through success,
 * failure and pending. Reading the value or the error through its getter marks the result
 * consumed, which is its only mutable state; getStatus does not mark it. equals and hashCode use
 * status, value and error, and a null compares equal only to another null.
 */
package app.util;

public final class Result2<T> {
    public final Exception error;
    /**
     * getError and getValue set this flag and nothing clears it; isConsumed reports it.
     */
    public boolean consumed;
    public final ResultStatus status;
    public final T value;

    public Result2(ResultStatus status, T t, Exception error) {
        this.status = status;
        this.value = t;
        this.error = error;
    }

    public static <T> Result2<T> success(T t) {
        return new Result2<>(ResultStatus.SUCCESS, t, null);
    }

    public static <T> Result2<T> failure(Exception error) {
        return new Result2<>(ResultStatus.FAILURE, null, error);
    }

    public static <T> Result2<T> pending() {
        return new Result2<>(ResultStatus.PENDING, null, null);
    }

    public ResultStatus getStatus() {
        return this.status;
    }

    public final Exception getError() {
        this.consumed = true;
        return this.error;
    }

    public T getValue() {
        this.consumed = true;
        return this.value;
    }

    public boolean isConsumed() {
        return this.consumed;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o != null && getClass() == o.getClass()) {
                Result2 result2 = (Result2) o;
                // A null value on one side matches only a null on the other; otherwise equals
                // decides. The error is compared the same way.
                return this.status == result2.status && ((this.value != null || result2.value == null) && ((this.value == null || this.value.equals(result2.value)) && ((this.error != null || result2.error == null) && (this.error == null || this.error.equals(result2.error)))));
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with a null value and a null error, the result is 961 times the status hash.
        int hashCode = this.status.hashCode() * 31;
        T t = this.value;
        int hashCode2 = (hashCode + (t != null ? t.hashCode() : 0)) * 31;
        Exception error = this.error;
        return hashCode2 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Builds the text from status, value and error joined by separator text decoded at
        // runtime, and closes it with a brace.
        StringBuilder sb = new StringBuilder()
                .append(JarVerifier.decodeWithOffset("", (short) (SeedGenerator.getSeed() ^ 0xffffdd37))).append(this.status);
        short offset = (short) (MersenneTwister.getSeedInt() ^ 0xffffe847);
        short keyId = (short) (MersenneTwister.getSeedInt() ^ 0xffffa58b);
        int[] out = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(charCode);
            int encoded = category.encodeValue(charCode);
            out[index] = category.decodeValue(((index * keyId) ^ offset) + encoded);
            index++;
        }
        return sb.append(new String(out, 0, index)).append(this.value)
                .append(CryptoUtils.decodeString("", (short) (KeyProviderE.next() ^ 0x4532), (short) (KeyProviderE.next() ^ 0x29bd)))
                .append(this.error).append('}').toString();
    }
}
