/*
 * Holds a pooled integer whose equality and hash depend only on the value, not on the pool.
 * Calling onComplete returns the object to its pool.
 */
package app.util;

public final class CounterValue implements Poolable {

    public final Pool pool;
    public int value;

    public CounterValue(Pool pool) {
        this.pool = pool;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CounterValue) {
            CounterValue that = (CounterValue) o;
            return value == that.value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The value is also its hash code.
        return value;
    }

    @Override
    public String toString() {
        // Renders the value through the bitmap pool's size description.
        return BitmapPool2.describeSize(value);
    }

    @Override
    public void onComplete() {
        pool.release(this);
    }
}
