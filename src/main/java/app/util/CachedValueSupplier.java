package app.util;

public final class CachedValueSupplier extends Resolver3 {

    public final ErrorReporter2 source;

    public CachedValueSupplier(ErrorReporter2 source2) {
        this.source = source2;
    }

    @Override
    public EmptyResult resolve(Request key) {
        return EmptyResult.of(this.source);
    }
}
