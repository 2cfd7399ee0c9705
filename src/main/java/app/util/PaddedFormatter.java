/*
 * Formats a resolved field value in two parts. It first appends it through appendDigits, then
 * appends a transformed value left-padded with zeros to six digits; subclasses supply both steps.
 */
package app.util;

public abstract class PaddedFormatter extends AbstractHeaderReader {
    public abstract void appendDigits(StringBuilder sb, int i);

    public abstract int transformValue(int i);

    public PaddedFormatter(FieldSource source) {
        super(source);
    }

    public final void appendPadded(StringBuilder sb, int i, int i2) {
        int value = getField().resolve(i, i2);
        appendDigits(sb, value);
        int transformValue = transformValue(value);
        int i3 = 100000;
        // Left-pad the transformed value with zeros to six digits
        for (int i4 = 0; i4 < 5; i4++) {
            // Example: 42 fails the test at 100000, 10000, 1000 and 100, giving "000042". A value
            // of 1000000 or more gets no padding, and a negative value gets zeros placed before
            // its minus sign.
            if (transformValue / i3 == 0) {
                sb.append('0');
            }
            i3 /= 10;
        }
        sb.append(transformValue);
    }
}
