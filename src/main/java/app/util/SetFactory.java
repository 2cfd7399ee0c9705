package app.util;

/** A default set constructor of {@link ConstructorConstructor}: {@link #construct()} makes its {@link #newSet()}. */
public interface SetFactory<T> extends ObjectConstructor<T> {

    T newSet();

    @Override
    default T construct() {
        return newSet();
    }
}
