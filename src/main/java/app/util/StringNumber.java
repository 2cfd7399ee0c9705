package app.util;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.math.BigDecimal;

public final class StringNumber extends Number {

    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException e2) {
                return new BigDecimal(value).intValue();
            }
        }
    }

    public long longValue() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return new BigDecimal(value).longValue();
        }
    }

    public float floatValue() {
        return Float.parseFloat(value);
    }

    public double doubleValue() {
        return Double.parseDouble(value);
    }

    public String toString() {
        return value;
    }

    private Object writeReplace() throws ObjectStreamException {
        return new BigDecimal(value);
    }

    private void readObject(ObjectInputStream in) throws IOException {
        short key = (short) (KeyMask.value() ^ 0xffff841e);
        short step = (short) (KeyMask.value() ^ 0xffffdb99);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int mapped = mapper.toValue(codePoint);
            short[] table = KeyTable.values;
            codes[i] = mapper.fromValue(mapped - (table[i % table.length] ^ i * step + key));
            i++;
        }
        String message = new String(codes, 0, i);
        throw new InvalidObjectException(message);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj instanceof StringNumber) {
            StringNumber that = (StringNumber) obj;
            String s1 = CryptoUtils.internString(this.value);
            String s2 = CryptoUtils.internString(that.value);
            return s1 == s2 || s1.equals(s2);
        } else {
            return false;
        }
    }
}
