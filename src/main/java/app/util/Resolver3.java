package app.util;

/**
 * Picks the connection for each call. Pickers name their decision differently; each name below
 * hands on to the next, so a picker overrides whichever one it uses.
 */
public abstract class Resolver3 {
    /** Picks for {@code request}. */
    public EmptyResult pick(Request request) {
        return resolve(request);
    }

    public EmptyResult resolve(Request request) {
        return pickSubchannel(request);
    }

    public EmptyResult pickSubchannel(Request request) {
        if (request instanceof ResolveContext) {
            return resolve((ResolveContext) request);
        }
        return onStart((Request2) null);
    }

    public EmptyResult resolve(ResolveContext request) {
        return onStart((Request2) null);
    }

    /** A picker that decides without looking at the call: no result, so calls wait for the next one. */
    public EmptyResult onStart(Request2 request) {
        return EmptyResult.empty();
    }

    /** Asks the picker to connect (pickers that connect lazily start here). */
    public void requestConnection() {
    }
}
