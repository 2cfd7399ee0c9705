/*
 * Keeps key/value pairs in one flat array, with each key at an even index and its value right
 * after it, and counts pairs in size. Lookup, update and removal all scan pairs from the front,
 * calling equals on the stored key. Removal shifts the later pairs down so the live pairs stay
 * packed at the start, which the scans depend on. copy moves the pairs into a different table type
 * in the same order.
 */
package app.util;

import java.util.Enumeration;

public class SmallArrayMap extends AbstractTable {

    public static final int MAX_SIZE = 10;
    public final TableContext owner3;
    /**
     * Pair n sits at slots 2n and 2n+1; the third pair, for example, uses slots 4 and 5.
     */
    public final Object[] entries = new Object[MAX_SIZE * 2];
    /**
     * Counts pairs, not slots, so the live data spans indices 0 to size*2-1.
     */
    public int size = 0;

    public SmallArrayMap(TableContext future) {
        super(future);
        this.owner3 = future;
    }

    @Override
    public Object get(Object key) {
        for (int i = 0; i < size * 2; i += 2) {
            if (entries[i].equals(key)) {
                // A null return can mean either that the key is missing or that it is stored with
                // a null value.
                return entries[i + 1];
            }
        }
        return null;
    }

    @Override
    public Enumeration keys() {
        return new KeyEnumerator(this);
    }

    @Override
    public Object put(Object key, Object value) {
        for (int i = 0; i < size * 2; i += 2) {
            // An existing key keeps its position; only its value is replaced, and the old value is
            // returned.
            if (entries[i].equals(key)) {
                Object oldValue = entries[i + 1];
                entries[i + 1] = value;
                return oldValue;
            }
        }
        //not present
        entries[size * 2] = key;
        entries[size * 2 + 1] = value;
        // The new pair goes into the first free slots, so with size 2 the key lands at 4 and the
        // value at 5, and size becomes 3 to bring it into later scans.
        size++;
        return null;
    }

    @Override
    public void clear() {
        for (int i = 0; i < size * 2; i += 2) {
            // Nulling the slots drops the array's references to the old keys and values.
            entries[i] = null;
            entries[i + 1] = null;
        }
        size = 0;
    }

    @Override
    public Object remove(Object key) {
        for (int i = 0; i < size * 2; i += 2) {
            if (entries[i].equals(key)) {
                Object oldValue = entries[i + 1];
                int j = i;
                // Moves each later pair down by two slots; with size 3 and a match at i=0, slots
                // 2,3 go to 0,1 and slots 4,5 go to 2,3, and the loop stops at j=4.
                while (j < size * 2 - 2) {
                    entries[j] = entries[j + 2];
                    entries[j + 1] = entries[j + 3];
                    j += 2;
                }
                // The last pair's contents now also sit one pair lower, so its slots are cleared
                // before size shrinks.
                entries[size * 2 - 2] = null;
                entries[size * 2 - 1] = null;
                size--;
                return oldValue;
            }
        }
        return null;
    }

    @Override
    public AbstractTable copy() {
        // The copy is an XmlEntityResolverWrapper, filled with put in array order, not another
        // SmallArrayMap.
        XmlEntityResolverWrapper copy = new XmlEntityResolverWrapper(owner3);
        for (int i = 0; i < size * 2; i += 2) {
            copy.put(entries[i], entries[i + 1]);
        }
        return copy;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public String toString() {
        // The dump holds a header and the pair count, then for each pair slot its index i, a
        // separator, the key, a label, index i+1, the separator again and the value.
        StringBuffer result = new StringBuffer();
        short headerSeed = (short) (KeySeed.get() ^ 0xffffe7c7);
        // Each text piece is built at run time: every code point of its source string is shifted
        // by an amount made from a seed value and the character's position.
        int[] headerCodes = new int["".length()];
        CodePointReader headerReader = new CodePointReader("");
        int headerLength = 0;
        while (headerReader.hasNext()) {
            int codePoint = headerReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            headerCodes[headerLength] = codec.encode(codec.decode(codePoint) - (headerSeed ^ headerLength));
            headerLength++;
        }
        result.append(new String(headerCodes, 0, headerLength)).append(size);
        // The loop runs over the whole array, not just size*2, so unused slots are printed as
        // null.
        for (int i = 0; i < entries.length; i += 2) {
            result.append(PairKeyDecoder.decode("", (short) (ShiftSeed.get() ^ 0xffffa0d0), (short) (ShiftSeed.get() ^ 0xffffb4c9)));
            result.append(i);

            short separatorSeed = (short) (HashSeed.get() ^ 0x1353);
            short separatorOffset = (short) (HashSeed.get() ^ 0x52cb);
            int[] separatorCodes = new int["".length()];
            CodePointReader separatorReader = new CodePointReader("");
            int separatorLength = 0;
            while (separatorReader.hasNext()) {
                int codePoint = separatorReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                separatorCodes[separatorLength] = codec.encode(codec.decode(codePoint) - (separatorSeed + separatorLength) + separatorOffset);
                separatorLength++;
            }
            // The separator is built once per slot and used before both the key and the value.
            String separator = new String(separatorCodes, 0, separatorLength);

            result.append(separator);
            result.append(entries[i]);

            short labelSeed = (short) (MaskSeed.get() ^ 0xffffbf85);
            int[] labelCodes = new int["".length()];
            CodePointReader labelReader = new CodePointReader("");
            int labelLength = 0;
            while (labelReader.hasNext()) {
                int codePoint = labelReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                labelCodes[labelLength] = codec.encode(codec.decode(codePoint) - (labelSeed + labelSeed + labelLength));
                labelLength++;
            }

            result.append(new String(labelCodes, 0, labelLength));
            result.append(i + 1);
            result.append(separator);
            result.append(entries[i + 1]);
        }
        return result.toString();
    }
}
