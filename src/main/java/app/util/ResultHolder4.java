/*
 * Immutable pairing of an ErrorReporter2 status with a value, plus a listener field that stays
 * mutable. The constructor passes the status through Preconditions6.checkNotNull. of builds a
 * holder for a status whose isOk is false, with no value and no listener.
 */
package app.util;

import javax.annotation.Nullable;

public final class ResultHolder4 {
    public final ErrorReporter2 key;
    public final Object value;
    /**
     * The only non-final field; it may be null, as in every holder made by of.
     */
    @Nullable
    public qhU listener;

    public ResultHolder4(ErrorReporter2 key, Object value, qhU listener) {
        super();
        this.key = Preconditions6.checkNotNull(key, LegacyUtils.decodeStringKeyed("",
                (short)(KeyProviderE.nextValue() ^ 0x3356), (short)(KeyProviderE.nextValue() ^ 0x7c0b)));
        this.value = value;
        this.listener = listener;
    }

    public static ResultHolder4 of(ErrorReporter2 status) {
        Preconditions6.checkArgument(!status.isOk(), AppUtils.decodeStringOffset("",
                (short)(SeedGenerator.getSeed() ^ 0xffffd458)));
        return new ResultHolder4(status, null, null);
    }

    public ErrorReporter2 getKey() {
        return this.key;
    }

    public Object getValue() {
        return this.value;
    }

    @Nullable
    public qhU getListener() {
        return this.listener;
    }

    public static ResultBuilder builder() {
        return new ResultBuilder(null);
    }
}
