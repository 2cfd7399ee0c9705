package app.util;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class BooleanArrayList extends AbstractList<Boolean> implements RandomAccess, Serializable {

    public static final long SERIAL_VERSION = 0L;

    public final boolean[] data;
    public final int from;
    public final int to;

    public BooleanArrayList(boolean[] data) {
        this(data, 0, data.length);
    }

    public BooleanArrayList(boolean[] data, int from, int to) {
        this.data = data;
        this.from = from;
        this.to = to;
    }

    @Override
    public int size() {
        return to - from;
    }

    @Override
    public Boolean get(int index) {
        Preconditions6.checkIndex(index, size());

        return data[from + index];
    }

    @Override
    public boolean contains(Object object) {
        return object instanceof Boolean && BooleanArrays.indexOf(data, (Boolean) object, from, to) != -1;
    }

    @Override
    public int indexOf(Object object) {
        if (object instanceof Boolean) {
            int i = BooleanArrays.indexOf(data, (Boolean) object, from, to);
            if (i >= 0)
                return i - from;
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object object) {
        if (object instanceof Boolean) {
            int i = BooleanArrays.lastIndexOf(data, (Boolean) object, from, to);
            if (i >= 0)
                return i - from;
        }
        return -1;
    }

    @Override
    public Boolean set(int index, Boolean element) {
        Preconditions6.checkIndex(index, size());

        boolean oldValue = data[from + index];
        data[from + index] = Preconditions6.requireNonNull(element);
        return oldValue;
    }

    @Override
    public List<Boolean> subList(int fromIndex, int toIndex) {
        Preconditions6.checkRange(fromIndex, toIndex, size());

        return (fromIndex == toIndex) ? Collections.emptyList() :
                new BooleanArrayList(data, from + fromIndex, from + toIndex);
    }

    @Override
    public boolean equals(@NullableDecl Object that) {
        if (that == this)
            return true;

        if (that instanceof BooleanArrayList) {
            BooleanArrayList e = (BooleanArrayList) that;

            int k = size();
            if (e.size() != k)
                return false;

            for (int i = 0; i < k; i++)
                if (this.data[from + i] != e.data[e.from + i])
                    return false;

            return true;
        }

        return super.equals(that);
    }

    @Override
    public int hashCode() {
        int hc = 1;
        for (int i = from; i < to; i++)
            hc = 31 * hc + BooleanArrays.hashCode(data[i]);

        return hc;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(size() * 7);
        String first;
        if (data[from]) {
            first = CryptoUtils.decodeText("", (short) (KeyBias.value() ^ 0xffffebab), (short) (KeyBias.value() ^ 0xffffdc21));
        } else {
            short key = (short) (KeyOffset.value() ^ 0x12f9);
            short step = (short) (KeyOffset.value() ^ 0x5aca);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int j = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codes[j] = mapper.fromValue(mapper.toValue(codePoint) - (key + j) - step);
                j++;
            }
            first = new String(codes, 0, j);
        }
        sb.append(first);
        for (int i = from + 1; i < to; i++) {
            String next;
            if (data[i]) {
                short key = (short) (KeyShift.value() ^ 0x14b9);
                short step = (short) (KeyShift.value() ^ 0x2818);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int j = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    int mapped = mapper.toValue(codePoint);
                    short[] table = KeyTable.values;
                    codes[j] = mapper.fromValue(mapped - (table[j % table.length] ^ j * step + key));
                    j++;
                }
                next = new String(codes, 0, j);
            } else {
                next = TextCipher.decodeStringOffset("", (short) (KeySeed.value() ^ 0xffffecff));
            }
            sb.append(next);
        }
        return sb.append(']').toString();
    }

    public boolean[] toBooleanArray() {
        return Arrays.copyOfRange(data, from, to);
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

}
