/*
 * Lets Factory callers obtain SharedComponent by delegating get to SharedComponent.getInstance.
 */
package app.util;

public class SharedComponentSupplier implements Factory<SharedComponent> {
    @Override
    public SharedComponent get() {
        return SharedComponent.getInstance();
    }
}
