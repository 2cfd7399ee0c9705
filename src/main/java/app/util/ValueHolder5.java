/*
 * An abstract base holding one int, fixed at construction and exposed through a final getter.
 */
package app.util;

public abstract class ValueHolder5 {

    public final int value;

    public ValueHolder5(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

}
