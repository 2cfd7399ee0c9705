/*
 * Factory whose createCache returns a new DefaultCreator on each call.
 */
package app.util;

public final class CreatorFactory implements FactoryBase {
    @Override
    public DiskStore createCache() {
        return new DefaultCreator();
    }
}
