/*
 * Serializable holder whose getReference returns what the stored container's rebuild produces,
 * calling rebuild anew on each call.
 */
package app.util;

import java.io.Serializable;

public final class SerializedReference implements Serializable {
    public final KeyValueContainer<?, ?> reference;

    public SerializedReference(KeyValueContainer<?, ?> container) {
        this.reference = container;
    }

    public Object getReference() {
        return this.reference.rebuild();
    }
}
