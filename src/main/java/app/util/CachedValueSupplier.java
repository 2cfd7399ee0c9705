/*
 * Resolves every request to the same result, wrapping the RpcStatus given at construction and
 * ignoring the key passed in.
 */
package app.util;

public final class CachedValueSupplier extends Resolver3 {

    public final RpcStatus source;

    public CachedValueSupplier(RpcStatus source2) {
        this.source = source2;
    }

    @Override
    public EmptyResult resolve(Request key) {
        return EmptyResult.of(this.source);
    }
}
