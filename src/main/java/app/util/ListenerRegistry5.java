/*
 * Keeps converters in an ordered list, each paired with a type filter. All methods are
 * synchronized on the registry. findEntry returns the converter of the first filter that accepts
 * the type, so entries added with addFirst win over earlier ones.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an ordered list of converters, each matched by type.
 */
public class ListenerRegistry5 {

    public final List<TypeFilter<?>> entries = new ArrayList<>();

    public ListenerRegistry5() {
    }

    public synchronized <Z> void addLast(final Class<Z> trigger, final Converter<Z> handler) {
        entries.add(new TypeFilter<Z>(trigger, handler));
    }

    public synchronized <Z> void addFirst(final Class<Z> trigger, final Converter<Z> handler) {
        entries.add(0, new TypeFilter<Z>(trigger, handler));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <Z> Converter<Z> findEntry(final Class<Z > trigger) {
        for (final TypeFilter entry: entries) {
            if (entry.acceptsType(trigger)) {
                return entry.converter;
            }
        }
        // Null when no filter accepts the type.
        return null;
    }

}
