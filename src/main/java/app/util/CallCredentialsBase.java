package app.util;

import java.util.concurrent.Executor;

/** Adds credentials to the headers of each call, possibly asynchronously. */
public abstract class CallCredentialsBase {
    /** Computes the credentials headers and hands them to {@code applier}, on {@code appExecutor} if it blocks. */
    public abstract void applyRequestMetadata(RequestInfo requestInfo, Executor appExecutor, AbstractHandler applier);

    /** Marks credentials that use the unstable part of the interface. */
    public void thisUsesUnstableApi() {
    }
}
