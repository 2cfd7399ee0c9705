package app.util;

/**
 * Loads the list of classes computed for a given class.
 */
public class ClassRefCache extends Loader<Class<?>, ElementFilter<Class<?>>> {

    public ClassRefCache() {
    }

    @Override
    public ElementFilter<Class<?>> load(Class<?> clazz) {
        return ElementFilter.copyOf(ReflectedType.forClass(clazz).allTypes().rawClasses());
    }
}
