/*
 * Pairs a service name with a read-only snapshot of its method descriptors. The name goes through
 * Preconditions6.checkNotNull under the label "name".
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Describes a service: its name and the methods it offers. */
public final class Descriptor {
    private final String name;
    private final List<MethodDescriptor<?, ?>> methods;

    public Descriptor(String name, Collection<MethodDescriptor<?, ?>> methods) {
        this.name = Preconditions6.checkNotNull(name, "name");
        // Copying first means later edits to the caller's collection don't show here, and the
        // wrapper blocks edits through getMethods.
        this.methods = Collections.unmodifiableList(new ArrayList<MethodDescriptor<?, ?>>(methods));
    }

    public String getName() {
        return name;
    }

    public Collection<MethodDescriptor<?, ?>> getMethods() {
        return methods;
    }

    @Override
    public String toString() {
        // This is the name followed by the list's bracketed form, for example "Echo[]" when there
        // are no methods.
        return name + methods;
    }
}
