package app.util;

/**
 * Creates empty {@link PooledResource} instances.
 */
public class BuilderFactory implements Provider2<PooledResource<?>>
{

    @Override
    public PooledResource<?> create() {
        return new PooledResource<>();
    }
}
