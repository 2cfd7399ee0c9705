package app.util;

public class Pool extends ObjectPool<CounterValue> {
    public CounterValue createWithCapacity(int value) {
        CounterValue counter = super.obtain();
        counter.setValue(value);
        return counter;
    }
    
    @Override
    public CounterValue createNew() {
        return new CounterValue(this);
    }
}
