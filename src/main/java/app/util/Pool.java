/*
 * KeyPool of CounterValue objects: create builds a new counter bound to this pool, and
 * createWithCapacity obtains one from the pool and sets its value.
 */
package app.util;

public class Pool extends KeyPool<CounterValue> {
    public CounterValue createWithCapacity(int value) {
        CounterValue counter = super.obtain();
        counter.setValue(value);
        return counter;
    }
    
    @Override
    public CounterValue create() {
        return new CounterValue(this);
    }
}
