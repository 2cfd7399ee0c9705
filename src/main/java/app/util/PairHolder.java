/*
 * Pairs a pattern template with a method key and passes both, with itself, into a new request node
 * on each createRequest call.
 */
package app.util;

public class PairHolder {

    public PatternTemplate target;
    public MethodInfo key;

    /**
     * Not assigned anywhere in this class.
     */
    public MethodInfo pendingKey;

    public MethodInfo getKey() {
        return key;
    }

    public PatternTemplate getTarget() {
        return target;
    }

    public PairHolder(PatternTemplate template, MethodInfo cachingSourceKey) {
        target = template;
        key = cachingSourceKey;
    }

    public StateMatcher createRequest(Completer resultCallback, int cachingRequestId) {
        return new GraphNodeWrapper(this, target, resultCallback, cachingRequestId);
    }

    @Override
    public String toString() {
        // Delegates to the template, so a null target throws here.
        return target.toString();
    }
}
