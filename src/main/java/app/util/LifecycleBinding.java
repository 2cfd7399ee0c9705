/*
 * Holds a DatabaseOperation, an int position and the LifecycleOwner they belong to; the getters
 * return the stored values unchanged. The static tag string is computed once, when the class is
 * initialised.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleBinding<T> {
    public static final String tag;

    public final DatabaseOperation<T> source;
    public final int position;
    public final LifecycleOwner owner;

    public LifecycleBinding(DatabaseOperation<T> source, int position, LifecycleOwner owner) {
        this.source = source;
        this.position = position;
        this.owner = owner;
    }

    public DatabaseOperation<T> getSource() {
        return source;
    }

    public int getPosition() {
        return position;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    static {
        // Both keys combine constants with values read from key sources at that time, so tag
        // depends on those sources during class initialisation.
        int firstKey = KeySource.value() ^ (0x3b61f899 ^ 0x9bef327e);
        int secondKey = SeededRandom.nextInt() ^ 0x6d0dc253;
        tag = ApkPathResolver.decodeTextWithKey("",
                (short) (RandomBits.getSeed() ^ firstKey), (short) (RandomBits.getSeed() ^ secondKey));
    }
}
