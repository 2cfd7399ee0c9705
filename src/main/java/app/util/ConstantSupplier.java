/*
 * Value supplier that returns the callbacks object it was built with, whatever context and binder
 * are passed. It also holds the registry it was constructed with.
 */
package app.util;

public class ConstantSupplier
        extends AbstractValueSupplier {
    public final EventRegistry owner;
    public final LifecycleCallbacks value;

    public ConstantSupplier(EventRegistry registry, LifecycleCallbacks value) {
        this.owner = registry;
        this.value = value;
    }

    @Override
    public LifecycleCallbacks getValue(Record3 context, HeaderSink binder) {
        return this.value;
    }
}
