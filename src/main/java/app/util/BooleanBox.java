/*
 * A serializable, mutable holder for one boolean, printed as true or false.
 */
package app.util;

import java.io.Serializable;

public final class BooleanBox implements Serializable {
    public boolean enabled;

    @Override
    public String toString() {
        return String.valueOf(this.enabled);
    }
}
