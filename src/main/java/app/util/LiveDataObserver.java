/*
 * Pairs a DocumentResultAdapter with the LifecycleOwner it is tied to and exposes both through
 * getters. Two static names, keyName and valueName, are computed once in the static initializer
 * from seeds and literal strings, so their values are fixed for the life of the loaded class.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;

public final class LiveDataObserver<T> {
    public static final String keyName;
    public static final String valueName;
    /**
     * Both fields are public and not final, so they can change after construction.
     */
    public DocumentResultAdapter<T> liveData;
    public LifecycleOwner owner;

    // Both names are decoded from obfuscated strings at class load.
    static {
        // The seed is BaseSeed's value xored with a constant.
        short seed = (short) (BaseSeed.getSeed() ^ (0x72d920e8 ^ 0x8d269956));
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(nextChar);
            // Each code point is shifted by three times the seed plus its position.
            iArr[i] = category.decodeValue(seed + seed + seed + i + category.encodeValue(nextChar));
            i++;
        }
        keyName = new String(iArr, 0, i);
        // The second name uses two seeds from KeySeed, each xored with its own constant.
        short seed2 = (short) (KeySeed.getSeed() ^ (0x581d0717 ^ 0x2193a9c7 ^ 0x867111eb));
        short seed3 = (short) (KeySeed.getSeed() ^ (0x5c4bba92 ^ 0xa3b41f7a));
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int nextChar2 = charCursor2.nextChar();
            Utf8Category category2 = Utf8Category.kindOf(nextChar2);
            // Shifted by both seeds plus the position, with no table lookup.
            iArr2[i2] = category2.decodeValue(seed2 + i2 + category2.encodeValue(nextChar2) + seed3);
            i2++;
        }
        valueName = new String(iArr2, 0, i2);
    }

    public LiveDataObserver(DocumentResultAdapter<T> liveData, LifecycleOwner owner) {
        this.liveData = liveData;
        this.owner = owner;
    }

    /**
     * The marker parameter only tells this overload apart and is ignored.
     */
    public LiveDataObserver(DocumentResultAdapter liveData, LifecycleOwner owner, ObserverMarker observerMarker) {
        this(liveData, owner);
    }

    public DocumentResultAdapter<T> getLiveData() {
        return this.liveData;
    }

    public LifecycleOwner getOwner() {
        return this.owner;
    }
}
