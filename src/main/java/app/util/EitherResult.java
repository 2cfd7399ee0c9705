/*
 * Holds one of a DirectValue or a TaggedValue2. Each constructor sets its own field through
 * Preconditions6.checkNotNull and leaves the other field null.
 */
package app.util;

import javax.annotation.Nullable;

public final class EitherResult {

    @Nullable
    public final DirectValue primary;
    @Nullable
    public final TaggedValue2 secondary;

    public EitherResult(DirectValue primary) {
        this.primary = Preconditions6.checkNotNull(primary);
        this.secondary = null;
    }

    public EitherResult(TaggedValue2 listenableFuture) {
        this.primary = null;
        this.secondary = Preconditions6.checkNotNull(listenableFuture);
    }

}
