/*
 * Immutable pair of an arbitrary value and its EventBusSubscriber descriptor.
 */
package app.util;

public final class ObjectDescriptorPair {
    public final EventBusSubscriber descriptor;

    public final Object value;

    /**
     * The AccessMarker is ignored; this constructor only forwards to the two-argument one.
     */
    public ObjectDescriptorPair(Object value, EventBusSubscriber descriptor, AccessMarker access) {
        this(value, descriptor);
    }

    /**
     * These static accessors read the fields directly, the same as using the public fields.
     */
    public static EventBusSubscriber getDescriptor(ObjectDescriptorPair pair) {
        return pair.descriptor;
    }

    public static Object getValue(ObjectDescriptorPair pair) {
        return pair.value;
    }

    public ObjectDescriptorPair(Object value, EventBusSubscriber descriptor) {
        this.value = value;
        this.descriptor = descriptor;
    }
}
