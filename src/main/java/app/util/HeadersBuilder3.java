/*
 * Builds headers as one flat list of alternating names and values, and then passes itself to
 * Metadata3 through build. The entry points differ in what they check: add and addPair validate
 * both name and value through Metadata3, addUnsafeNonAscii checks only the name, and addLenient
 * and addAll skip the checks. Every path ends in addUnchecked, which trims the value. Duplicate
 * names are kept, lookups ignore case, and set replaces every earlier entry with that name.
 */
package app.util;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

public final class HeadersBuilder3 {
    /**
     * Each even index holds a name and the following odd index holds its value; the initial
     * capacity of 20 fits ten pairs.
     */
    public final List<String> namesAndValues = new ArrayList<>(20);

    public HeadersBuilder3 addLenient(String line) {
        String separator = StringDecoderC.decodeRange("", (short) (MersenneTwister.getSeedInt() ^ 0xffff8b80), (short) (MersenneTwister.getSeedInt() ^ 0xffffc5df));
        // Searching from index 1 keeps a separator in the first position from producing an
        // empty-named split here; the branch below handles that case by dropping the first
        // character and storing the rest with an empty name. A line with no separator becomes the
        // value, with an empty name.
        int index = line.indexOf(separator, 1);
        return index != -1 ? addUnchecked(line.substring(0, index), line.substring(index + 1)) : line.startsWith(separator) ? addUnchecked("", line.substring(1)) : addUnchecked("", line);
    }

    public HeadersBuilder3 add(String line) {
        short key = (short) (SeedProvider.seedValue() ^ 0xffff955b);
        short step = (short) (SeedProvider.seedValue() ^ 0xfffff179);
        // Decodes the string one code point at a time.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[i] = codec.fromIndex((i * step ^ key) + codec.toIndex(codePoint));
            i++;
        }
        // The line is split at the first occurrence of the decoded separator: the part before it
        // is trimmed as the name, and the value starts one character after that position. A line
        // without the separator raises IllegalArgumentException, and the message includes the
        // line.
        int indexOf = line.indexOf(new String(codePoints, 0, i));
        if (indexOf == -1) {
            throw new IllegalArgumentException(CryptoUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffffc7a4), (short) (SeededRandom.nextInt() ^ 0xffffe47f)) + line);
        }
        return addPair(line.substring(0, indexOf).trim(), line.substring(indexOf + 1));
    }

    public HeadersBuilder3 addPair(String name, String value) {
        Metadata3.checkName(name);
        Metadata3.checkValue(value, name);
        return addUnchecked(name, value);
    }

    public HeadersBuilder3 addUnsafeNonAscii(String name, String value) {
        Metadata3.checkName(name);
        return addUnchecked(name, value);
    }

    /**
     * Copies every pair in order without validating it again.
     */
    public HeadersBuilder3 addAll(Metadata3 headers) {
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            addUnchecked(headers.name(i), headers.value(i));
        }
        return this;
    }

    public HeadersBuilder3 addDate(String name, Date date) {
        // A null date fails with a NullPointerException whose message includes the header name;
        // the date variants of add and set format the value through DateUtils.
        if (date == null) {
            throw new NullPointerException(AppUtils.decodeStringOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffff871b)) + name + CryptoUtils.decodeWithOffset("", (short) (MersenneTwister.getSeedInt() ^ 0xffff9437), (short) (MersenneTwister.getSeedInt() ^ 0xffffbe21)));
        }
        addPair(name, DateUtils.formatDate(date));
        return this;
    }

    public HeadersBuilder3 addInstant(String name, Instant value) {
        if (value != null) {
            // The conversion keeps millisecond precision, so any sub-millisecond part of the
            // Instant is dropped.
            return addDate(name, new Date(value.toEpochMilli()));
        }
        StringBuilder builder = new StringBuilder()
                .append(ApkPathResolver.decodeTextWithKey("", (short) (SeedProvider.seedValue() ^ 0xffffb29d),
                (short) (SeedProvider.seedValue() ^ 0xffff94e2))).append(name);
        short key = (short) (RandomBits.getSeed() ^ 0x4be6);
        short step = (short) (RandomBits.getSeed() ^ 0x4d31);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int index = codec.toIndex(codePoint);
            short[] table = KeyTable.values;
            codePoints[i] = codec.fromIndex(index - (table[i % table.length] ^ i * step + key));
            i++;
        }
        String message = builder.append(new String(codePoints, 0, i)).toString();
        throw new NullPointerException(message);
    }

    public HeadersBuilder3 setDate(String name, Date date) {
        if (date != null) {
            set(name, DateUtils.formatDate(date));
            return this;
        }
        StringBuilder builder = new StringBuilder()
                .append(JarVerifier.decodeShifted("", (short) (SeedProvider.seedValue() ^ 0xffff9767))).append(name);
        short key = (short) (SeedProvider.seedValue() ^ 0xffff8240);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int index = codec.toIndex(codePoint);
            short[] table = KeyTable.values;
            codePoints[i] = codec.fromIndex((table[i % table.length] ^ key + key + i) + index);
            i++;
        }
        String message = builder.append(new String(codePoints, 0, i)).toString();
        throw new NullPointerException(message);
    }

    public HeadersBuilder3 setInstant(String name, Instant value) {
        if (value != null) {
            return setDate(name, new Date(value.toEpochMilli()));
        }
        StringBuilder builder = new StringBuilder();
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffd9ca);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[i] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + i));
            i++;
        }
        String message = builder.append(new String(codePoints, 0, i)).append(name)
                .append(JarVerifier.decodeMasked("", (short) (KeySource.value() ^ 0xffff8c36))).toString();
        throw new NullPointerException(message);
    }

    /**
     * This is the lowest-level append: nothing is validated, and only the value is trimmed, so
     * names are stored exactly as given.
     */
    public HeadersBuilder3 addUnchecked(String str, String str2) {
        this.namesAndValues.add(str);
        this.namesAndValues.add(str2.trim());
        return this;
    }

    public HeadersBuilder3 removeAll(String name) {
        int i = 0;
        // Removing a pair slides the next pair into slot i, so i goes back by 2 before the shared
        // += 2 and the same slot is checked again. Example: [A,1,B,2,A,3] with "a" removes slot 0,
        // giving [B,2,A,3], then checks slot 0 (B) and slot 2 (A, removed), leaving [B,2].
        while (i < this.namesAndValues.size()) {
            if (name.equalsIgnoreCase((String) this.namesAndValues.get(i))) {
                this.namesAndValues.remove(i);
                this.namesAndValues.remove(i);
                i -= 2;
            }
            i += 2;
        }
        return this;
    }

    public HeadersBuilder3 set(String name, String value) {
        Metadata3.checkName(name);
        Metadata3.checkValue(value, name);
        // Validation runs before removal, so a rejected value leaves the existing entries
        // untouched; the new pair is appended at the end.
        removeAll(name);
        addUnchecked(name, value);
        return this;
    }

    @Nullable
    public String get(String name) {
        // Scans the pairs backwards, so with duplicate names the most recently added value is
        // returned; null means the name is absent.
        for (int i = this.namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase((String) this.namesAndValues.get(i))) {
                return (String) this.namesAndValues.get(i + 1);
            }
        }
        return null;
    }

    public Metadata3 build() {
        return new Metadata3(this);
    }
}
