/*
 * Identifies a resource either by a Transport reference or by a name. Each factory method fills
 * one field, leaves the other null, and rejects a null argument through checkNotNull.
 */
package app.util;

public final class ResourceIdentifier {
    public final Transport<?> reference;
    public final String name;

    public ResourceIdentifier(Transport<?> transport, String str) {
        this.reference = transport;
        this.name = str;
    }

    public static ResourceIdentifier ofReference(Transport<?> transport) {
        return new ResourceIdentifier(Preconditions6.checkNotNull(transport), null);
    }

    public static ResourceIdentifier ofName(String str) {
        return new ResourceIdentifier(null, Preconditions6.checkNotNull(str));
    }

    public Transport<?> getReference() {
        return this.reference;
    }

    public String getName() {
        return this.name;
    }
}
