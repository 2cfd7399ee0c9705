/*
 * Immutable geographic point with latitude, longitude, altitude and an optional label, rendered in
 * two forms. toCoordinateString builds a prefixed, comma-separated coordinate string and puts the
 * label after '?'. describe builds a readable form using a separator and a wrapped label. In both
 * forms, altitude appears only when positive and the label only when it is non-null.
 */
package app.util;

public final class LocationPoint extends DescribableBase {
    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final String label;

    public LocationPoint(double latitude, double longitude, double altitude, String label) {
        super(Constants3.DEFAULT);
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.label = label;
    }

    public String toCoordinateString() {
        StringBuilder result = new StringBuilder();
        result.append(AppUtils.decodeStringWithKey("", (short)(KeyProviderE.getKey() ^ 0x1e8d)));
        result.append(latitude);
        result.append(',');
        result.append(longitude);
        // Altitude of zero or below is omitted: (1.5, 2.5, 0, null) gives the prefix followed by
        // 1.5,2.5 and nothing more.
        if (altitude > 0) {
            result.append(',');
            result.append(altitude);
        }
        if (label != null) {
            // The label is appended verbatim after '?'.
            result.append('?');
            result.append(label);
        }
        return result.toString();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String describe() {
        // The capacity of 20 is only a hint; the builder grows as needed.
        StringBuilder result = new StringBuilder(20);
        result.append(latitude);
        short s = (short) (RandomBits.getSeed() ^ 0x6274);
        int[] iArr = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i2 = 0;
        while (cursor.hasNext()) {
            int charIndex = cursor.nextChar();
            Utf8Category of2 = Utf8Category.kindOf(charIndex);
            iArr[i2] = of2.decodeValue(s + s + i2 + of2.encodeValue(charIndex));
            i2++;
        }
        // The separator is built once here and reused both between latitude and longitude and
        // before altitude.
        String str = new String(iArr, 0, i2);
        result.append(str);
        result.append(longitude);
        // Altitude, when positive, follows the same separator and is printed with an 'm' suffix.
        if (altitude > 0) {
            result.append(str);
            result.append(altitude);
            result.append('m');
        }
        // A non-null label is wrapped: a fixed opening text, then the label, then ')'.
        if (label != null) {
            result.append(JarVerifier.decodeWithTable("", (short)(KeyProviderC.getKey() ^ 0xffffbb6d)));
            result.append(label);
            result.append(')');
        }
        return result.toString();
    }
}
