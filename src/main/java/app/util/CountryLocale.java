/*
 * Pairs a Locale with an int index, can travel in a Parcel, and sorts by display country name.
 * equals and hashCode use both the locale and the index, but compareTo uses only the display
 * country. Two unequal entries can therefore compare as 0.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.Collator;
import java.util.Locale;

public final class CountryLocale implements Comparable<CountryLocale>, Parcelable {

    /**
     * Each instance builds its own collator from the default locale when it is created, and
     * compareTo uses the receiver's collator.
     */
    public final Collator collator = Collator.getInstance(Locale.getDefault());
    public final Locale locale;
    public final int index;

    public CountryLocale(Locale locale, int index) {
        // Primary strength makes compareTo ignore differences that Collator treats as secondary or
        // tertiary, such as accents and case. It is set in both constructors because the field
        // initializer cannot set it.
        collator.setStrength(Collator.PRIMARY);
        this.locale = locale;
        this.index = index;
    }

    public CountryLocale(Parcel src) {
        collator.setStrength(Collator.PRIMARY);
        locale = (Locale) src.readSerializable();
        index = src.readInt();
    }

    /**
     * Maps each of the first two characters of the country code to a regional indicator symbol.
     * Example: "US" gives 'U' 0x55 - 0x41 + 0x1F1E6 = 0x1F1FA and 'S' 0x53 - 0x41 + 0x1F1E6 =
     * 0x1F1F8. A code shorter than two characters makes codePointAt throw.
     */
    public static String countryFlag(Locale locale) {
        String countryCode = locale.getCountry();
        int flagOffset = 0x1F1E6;
        int asciiOffset = 0x41;
        int firstChar = Character.codePointAt(countryCode, 0) - asciiOffset + flagOffset;
        int secondChar = Character.codePointAt(countryCode, 1) - asciiOffset + flagOffset;

        return new String(Character.toChars(firstChar))
                + new String(Character.toChars(secondChar));
    }

    public Locale getLocale() {
        return locale;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        CountryLocale that = (CountryLocale) other;
        // Checks the index first and the locale second, and treats a null locale as equal only to
        // another null locale.
        if (this.index == that.getIndex()) {
            return this.locale != null
                    ? this.locale.equals(that.getLocale())
                    : that.getLocale() == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = locale != null ? locale.hashCode() : 0;
        result = 31 * result + index;
        return result;
    }

    @Override
    public String toString() {
        // Builds the flag, a separator built at runtime, the display country, a second
        // runtime-built text, and then the index.
        StringBuilder builder = new StringBuilder().append(countryFlag(locale));
        // Decode the separator code point by code point.
        short offset = (short) (LabelSeedSource.getSeed() ^ 0xffff9527);
        short base = (short) (LabelSeedSource.getSeed() ^ 0xffffdec9);
        int[] codePoints = new int["_".length()];
        CodePointCursor cursor = new CodePointCursor("_");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codePoints[i] = mapper.fromOffset(offset + i + mapper.toOffset(codePoint) - base);
            i++;
        }
        return builder.append(new String(codePoints, 0, i)).append(locale.getDisplayCountry())
            .append(StringDecoderB.decodeTextWithKey(
                "", (short) (ClockSeedSource.getSeedInt() ^ 0xffffba74), (short) (ClockSeedSource.getSeedInt() ^ 0xffffcc1d)))
            .append(index).toString();
    }

    @Override
    public int compareTo(CountryLocale that) {
        // Compares only the display country names, so the same country under two indexes gives 0.
        return collator.compare(this.locale.getDisplayCountry(), that.getLocale().getDisplayCountry());
    }

    public static final Parcelable.Creator<CountryLocale> CREATOR = new ParcelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the locale, then the index. This must match the read order in the Parcel
        // constructor.
        out.writeSerializable(locale);
        out.writeInt(index);
    }
}
