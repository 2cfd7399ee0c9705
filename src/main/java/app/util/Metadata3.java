/*
 * Holds header fields as one flat array of alternating names and values, kept in insertion order.
 * Factories validate names and values before building. Lookups match names ignoring case and scan
 * the pairs, while equality and hashing compare the raw array exactly. Builders copy the pairs out
 * for editing.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** The header fields of an HTTP message, in order; names compare case-insensitively. */
public class Metadata3 {

    /**
     * Even indexes hold names and odd ones their values, so pair i sits at 2i and 2i+1.
     */
    public final String[] namesAndValues;

    public Metadata3(HeadersBuilder3 builder) {
        this.namesAndValues = builder.namesAndValues.toArray(new String[0]);
    }

    /**
     * The array is stored as given, not copied, so it must already be well formed and must not be
     * changed later.
     */
    public Metadata3(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /** Headers from alternating names and values. */
    public static Metadata3 of(String... namesAndValues) {
        // An odd count, such as three strings, would leave a name without a value, so it is
        // rejected before any copying.
        if (namesAndValues == null || namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("Expected alternating header names and values");
        }
        // Cloning keeps the caller's array untouched by the trimming below.
        String[] copy = namesAndValues.clone();
        for (int i = 0; i < copy.length; i += 2) {
            copy[i] = copy[i].trim();
            copy[i + 1] = copy[i + 1].trim();
            checkName(copy[i]);
            checkValue(copy[i + 1], copy[i]);
        }
        return new Metadata3(copy);
    }

    public static Metadata3 of(Map<String, String> headers) {
        HeadersBuilder3 builder = new HeadersBuilder3();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addPair(header.getKey().trim(), header.getValue().trim());
        }
        return builder.build();
    }

    public static void checkName(String name) {
        if (name == null) throw new NullPointerException("name == null");
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Names allow only visible ASCII, 0x21 to 0x7E; a space, a control character or
            // anything above 0x7E is rejected.
            if (c <= '\u0020' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    public static void checkValue(String value, String name) {
        if (value == null) throw new NullPointerException("value for name " + name + " == null");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Values also allow space and tab but no other control character, so a tab passes
            // while a newline (0x0A) fails.
            if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in %s value: %s", (int) c, i, name, value));
            }
        }
    }

    /** The last value of {@code name}, or null. */
    public String get(String name) {
        // Scanning from the last pair back makes the latest value win: for A:1, a:2, get("A")
        // returns 2.
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) return namesAndValues[i + 1];
        }
        return null;
    }

    public String getAttribute(String name) {
        return get(name);
    }

    public String firstValue(String name) {
        return get(name);
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int index) {
        return namesAndValues[index * 2];
    }

    public String getName(int index) {
        return name(index);
    }

    public String value(int index) {
        return namesAndValues[index * 2 + 1];
    }

    public String getValue(int index) {
        return value(index);
    }

    public Set<String> names() {
        // The case-insensitive order folds Accept and accept into one entry, keeping the spelling
        // added first.
        TreeSet<String> result = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0, size = size(); i < size; i++) result.add(name(i));
        return Collections.unmodifiableSet(result);
    }

    public List<String> values(String name) {
        List<String> result = null;
        for (int i = 0, size = size(); i < size; i++) {
            if (name.equalsIgnoreCase(name(i))) {
                if (result == null) result = new ArrayList<>(2);
                result.add(value(i));
            }
        }
        // Returns an empty list, not null, when no pair matches.
        return result != null ? Collections.unmodifiableList(result) : Collections.emptyList();
    }

    public HeadersBuilder3 toBuilder() {
        HeadersBuilder3 result = new HeadersBuilder3();
        Collections.addAll(result.namesAndValues, namesAndValues);
        return result;
    }

    public HeadersBuilder3 newBuilder() {
        return toBuilder();
    }

    @Override
    public boolean equals(Object other) {
        // Unlike lookups, this compares names case-sensitively and in order, so reordered pairs
        // are unequal.
        return other instanceof Metadata3 && Arrays.equals(((Metadata3) other).namesAndValues, namesAndValues);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(namesAndValues);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (int i = 0, size = size(); i < size; i++) {
            result.append(name(i)).append(": ").append(value(i)).append("\n");
        }
        return result.toString();
    }
}
