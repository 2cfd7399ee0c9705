package app.util;

public final class CreatorFactory implements FactoryBase {
    @Override
    public Creator create() {
        return new DefaultCreator();
    }
}
