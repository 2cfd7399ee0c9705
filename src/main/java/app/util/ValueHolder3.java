/*
 * Serves as a base class keeping one value, passed through Preconditions6.checkNotNull and fixed
 * at construction.
 */
package app.util;

public abstract class ValueHolder3<N> {
    public final N value;

    public ValueHolder3(N value) {
        this.value = Preconditions6.checkNotNull(value);
    }
}
