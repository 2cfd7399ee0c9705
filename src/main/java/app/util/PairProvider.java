package app.util;

/** Makes the decode jobs of an {@link EngineRequestPool}. */
public class PairProvider implements Provider2<DecodeJob<?>> {
    public final EngineRequestPool owner;

    public PairProvider(EngineRequestPool owner) {
        this.owner = owner;
    }

    @Override
    public DecodeJob<?> create() {
        return new DecodeJob<>(owner.engine, owner.pool);
    }
}
