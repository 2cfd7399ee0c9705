/*
 * Growable stack of reusable Credentials2 slots. acquire copies the given credentials into the
 * next slot and returns that slot. release pops the top slot and copies it into the caller's
 * object. reset empties the stack but keeps every slot for reuse.
 */
package app.util;

public class ObjectPool3 {
    public Credentials2[] items = new Credentials2[10];
    public int size;
    
    public ObjectPool3() {
        for(int i = 0; i < items.length; i++) {
            items[i] = new Credentials2();
        }
    }
    
    public void reset() {
        size = 0;
    }
    
    public void release(Credentials2 item) {
        // Must follow a matching acquire; called with size 0, the index becomes -1 and the array
        // access throws.
        item.copyFrom(items[--size]);
    }
    
    public Credentials2 acquire(Credentials2 credentials) {
        // When the stack is full, capacity doubles (10, 20, 40 and so on) and the new slots are
        // pre-filled so that copyFrom always has a target.
        if(size == items.length) {
            Credentials2[] obj = new Credentials2[2 * items.length];
            System.arraycopy(items, 0, obj, 0, size);
            items = obj;
            for(int i = size; i < items.length; i++) {
                items[i] = new Credentials2();
            }
        }
        items[size].copyFrom(credentials);
        return items[size++];
    }
}
