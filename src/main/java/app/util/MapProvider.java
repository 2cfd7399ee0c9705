package app.util;

/** A default map constructor of {@link ConstructorConstructor}: {@link #construct()} makes its {@link #createMap()}. */
public interface MapProvider<T> extends ObjectConstructor<T> {

    T createMap();

    @Override
    default T construct() {
        return createMap();
    }
}
