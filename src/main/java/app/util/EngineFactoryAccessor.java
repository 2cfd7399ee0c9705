package app.util;

/** Ranks channel engine providers: only available ones count, higher versions first. */
public final class EngineFactoryAccessor implements ScoredFilter<EngineFactory> {
    public EngineFactoryAccessor(AccessMarker marker) {
    }

    @Override
    public boolean accepts(EngineFactory factory) {
        return factory.isAvailable();
    }

    @Override
    public int rank(EngineFactory factory) {
        return factory.getVersion();
    }
}
