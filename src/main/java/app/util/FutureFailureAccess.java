package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A future that can hand out its failure without the cost of throwing it. */
public abstract class FutureFailureAccess {

    public FutureFailureAccess() {
    }

    /** The failure of a future that failed, else null. */
    @NullableDecl
    public abstract Throwable tryGetFailure();
}
