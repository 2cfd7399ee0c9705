/*
 * Keeps a call's metadata as one flat array in which name bytes and values alternate. A value is
 * either raw bytes or a CachedValue that produces bytes only when asked. put and putAll append
 * pairs and grow the array through ensureRoom. Lookups compare the key's ASCII bytes with each
 * name using Arrays.equals, so one name may appear many times. get reads the newest match, and
 * getAll starts at the oldest. remove and removeIf close the gaps they leave and null the freed
 * slots. serialize turns every value into bytes, while serializePartial passes cached values on as
 * their openStream result.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Headers or trailers of a call: an ordered list of key/value pairs whose names are ASCII and whose
 * values are bytes, or values kept unserialized until their bytes are needed.
 */
public class TypedBundle {
    /** The base 64 that binary values travel in. */
    public static final CodecFactory4 FACTORY = CodecFactory4.BASE64;
    /** Names and values, alternating: name(i) at 2i, value(i) at 2i + 1. */
    public Object[] namesAndValues;
    /** Number of name/value pairs in use. */
    public int size;

    public TypedBundle() {
    }

    public TypedBundle(byte[]... binaryValues) {
        // The varargs array alternates names and values, so the pair count is half its length; for
        // example, four arrays give two pairs. The array itself becomes the store.
        this(binaryValues.length / 2, (Object[]) binaryValues);
    }

    public TypedBundle(int usedNames, byte[]... binaryValues) {
        this(usedNames, (Object[]) binaryValues);
    }

    /**
     * The array is kept as given. The first usedNames pairs are live, and any later slots are
     * spare room for ensureRoom to fill.
     */
    public TypedBundle(int usedNames, Object[] namesAndValues) {
        this.size = usedNames;
        this.namesAndValues = namesAndValues;
    }

    /** Reads a stream to its end. */
    public static byte[] readAll(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 only at end of stream, and each pass appends up to 8192 bytes.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so callers see no checked exception.
            throw new RuntimeException(e);
        }
    }

    public static int slotCountOf(TypedBundle bundle) {
        return bundle.size;
    }

    public static byte[] getKey(TypedBundle bundle, int i) {
        return bundle.name(i);
    }

    public static boolean sameKey(TypedBundle bundle, byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    public static <T> T getValue(TypedBundle bundle, int i, MetadataKey<T> key) {
        return bundle.valueAsT(i, key);
    }

    public byte[] name(int i) {
        return (byte[]) namesAndValues[i * 2];
    }

    public Object value(int i) {
        return namesAndValues[i * 2 + 1];
    }

    public byte[] valueAsBytes(int i) {
        Object value = value(i);
        // A value is either a byte array or a CachedValue, which serializes itself here on
        // request.
        return value instanceof byte[] ? (byte[]) value : ((CachedValue<?>) value).getBytes();
    }

    public <T> T valueAsT(int i, MetadataKey<T> key) {
        Object value = value(i);
        if (value instanceof byte[]) {
            // Raw bytes are parsed again by the key on each read. Cached values parse through
            // their own parseAs.
            return key.parseBytes((byte[]) value);
        }
        return ((CachedValue<?>) value).parseAs(key);
    }

    public int capacity() {
        return namesAndValues == null ? 0 : namesAndValues.length;
    }

    private void ensureRoom(int pairs) {
        // Free slots are capacity minus 2·size, and each pair needs two. From empty with one pair,
        // the new size is max(2, max(8, 0)) = 8. With capacity 8, size 4 and one pair, it is
        // max(10, max(8, 16)) = 16.
        if (capacity() - size * 2 < pairs * 2) {
            int newCapacity = Math.max(size * 2 + pairs * 2, Math.max(8, capacity() * 2));
            // A null array is allocated fresh, while copyOf carries the existing pairs into the
            // larger one.
            namesAndValues = namesAndValues == null ? new Object[newCapacity] : Arrays.copyOf(namesAndValues, newCapacity);
        }
    }

    public int headerCount() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean containsKey(MetadataKey<?> key) {
        for (int i = 0; i < size; i++) {
            if (Arrays.equals(key.getAsciiBytes(), name(i))) {
                return true;
            }
        }
        return false;
    }

    /** The last value added under {@code key}, or null. */
    public <T> T get(MetadataKey<T> key) {
        // Scanning from the end finds the value added last. With names a, b, a, it reads index 2.
        for (int i = size - 1; i >= 0; i--) {
            if (Arrays.equals(key.getAsciiBytes(), name(i))) {
                return valueAsT(i, key);
            }
        }
        return null;
    }

    /** All values under {@code key} in the order they were added, or null when there are none. */
    public <T> Iterable<T> getAll(MetadataKey<T> key) {
        for (int i = 0; i < size; i++) {
            if (Arrays.equals(key.getAsciiBytes(), name(i))) {
                // The OwnerTable gets the bundle, the key and the first matching index, so a
                // missing name yields null rather than an empty iterable.
                return new OwnerTable<>(this, key, i);
            }
        }
        return null;
    }

    public Set<String> keys() {
        if (isEmpty()) {
            return Collections.emptySet();
        }
        // LinkedHashSet keeps first-seen order and folds repeated names into one entry.
        Set<String> names = new LinkedHashSet<>(size);
        for (int i = 0; i < size; i++) {
            names.add(new String(name(i), Encodings.KEY_CHARSET));
        }
        return Collections.unmodifiableSet(names);
    }

    public <T> void put(MetadataKey<T> key, T value) {
        java.util.Objects.requireNonNull(key);
        java.util.Objects.requireNonNull(value);
        ensureRoom(1);
        namesAndValues[size * 2] = key.getAsciiBytes();
        // Keys that carry a ValueSerializer extra store the value as a CachedValue to serialize
        // later; other keys convert it to bytes now.
        namesAndValues[size * 2 + 1] = key.getExtraAs(ValueSerializer.class) != null
                ? CachedValue.create(key, value) : key.toBytes(value);
        size++;
    }

    /** Removes the first value under {@code key} equal to {@code value}. */
    public <T> boolean remove(MetadataKey<T> key, T value) {
        for (int i = 0; i < size; i++) {
            if (Arrays.equals(key.getAsciiBytes(), name(i)) && value.equals(valueAsT(i, key))) {
                // Later pairs shift down two slots. With size 3 and i 0, four slots move from
                // index 2 to index 0.
                System.arraycopy(namesAndValues, (i + 1) * 2, namesAndValues, i * 2, (size - i - 1) * 2);
                size--;
                // The old last pair's slots are nulled so they no longer hold the moved name and
                // value.
                namesAndValues[size * 2] = null;
                namesAndValues[size * 2 + 1] = null;
                return true;
            }
        }
        return false;
    }

    /** Drops every value under {@code key}; returns how many were dropped. */
    public int removeIf(MetadataKey<?> key) {
        int kept = 0;
        for (int i = 0; i < size; i++) {
            // kept never exceeds i, so writing at kept overwrites only pairs already read.
            if (!Arrays.equals(key.getAsciiBytes(), name(i))) {
                namesAndValues[kept * 2] = name(i);
                namesAndValues[kept * 2 + 1] = value(i);
                kept++;
            }
        }
        int removed = size - kept;
        // Slots from the new end to the old end are cleared. With size 3 and one match dropped,
        // slots 4 and 5 become null.
        Arrays.fill(namesAndValues, kept * 2, size * 2, null);
        size = kept;
        return removed;
    }

    /** Appends all entries of {@code other}. */
    public void putAll(TypedBundle other) {
        if (other.isEmpty()) {
            return;
        }
        ensureRoom(other.size);
        // Array references are copied as they are, so both bundles share the same name and value
        // objects.
        System.arraycopy(other.namesAndValues, 0, namesAndValues, size * 2, other.size * 2);
        size += other.size;
    }

    /** The names and values as bytes, alternating. */
    public byte[][] serialize() {
        byte[][] serialized = new byte[size * 2][];
        for (int i = 0; i < size; i++) {
            serialized[i * 2] = name(i);
            serialized[i * 2 + 1] = valueAsBytes(i);
        }
        return serialized;
    }

    /** The names and values, alternating, with lazily serialized values left as they are. */
    public Object[] serializePartial() {
        Object[] serialized = new Object[size * 2];
        for (int i = 0; i < size; i++) {
            serialized[i * 2] = name(i);
            Object value = value(i);
            // Byte values pass through, and cached values are handed on as the result of their
            // openStream.
            serialized[i * 2 + 1] = value instanceof byte[] ? value : ((CachedValue<?>) value).openStream();
        }
        return serialized;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append('(');
        for (int i = 0; i < size; i++) {
            if (i != 0) {
                sb.append(',');
            }
            // Values print as byte lists through Arrays.toString; for example, (a=[1, 2],b=[3]).
            sb.append(new String(name(i), Encodings.KEY_CHARSET)).append('=')
                    .append(Arrays.toString(valueAsBytes(i)));
        }
        return sb.append(')').toString();
    }
}
