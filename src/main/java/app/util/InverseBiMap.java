/*
 * The backward half of a bi-map pair. checkKey and checkValue each defer to the opposite check on
 * the linked inverse, so both directions validate with the same rules. writeInverse stores the
 * inverse after the default fields and readInverse restores the link, while resolveInverse returns
 * inverse().inverse().
 */
package app.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

public class InverseBiMap<K, V> extends BiMapBase<K, V> {
    public static final long SERIAL_VERSION = 0L;

    public InverseBiMap(Map<K, V> forward, BiMapBase<V, K> backward) {
        super(forward, backward, null);
    }

    @Override
    public K checkKey(K key) {
        return inverse.checkValue(key);
    }

    @Override
    public V checkValue(V value) {
        return inverse.checkKey(value);
    }

    private void writeInverse(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeObject(inverse());
    }

    private void readInverse(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        //noinspection unchecked
        setInverse((BiMapBase<V, K>) stream.readObject());
    }

    public Object resolveInverse() {
        return inverse().inverse();
    }
}
