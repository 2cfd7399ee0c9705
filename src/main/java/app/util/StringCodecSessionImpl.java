package app.util;

/**
 * A number text split into its digits and the radix its prefix names: {@code 0x}, {@code 0X} or {@code #}
 * for hexadecimal, a leading {@code 0} for octal, otherwise decimal. A leading {@code -} stays with the digits.
 */
public final class StringCodecSessionImpl {
    public final String digits;
    public final int radix;

    public StringCodecSessionImpl(String digits, int radix) {
        this.digits = digits;
        this.radix = radix;
    }

    public static StringCodecSessionImpl parse(String text) {
        if (text.length() == 0) {
            throw new NumberFormatException("empty string");
        }
        char first = text.charAt(0);
        if (text.startsWith("0x") || text.startsWith("0X")) {
            return new StringCodecSessionImpl(text.substring(2), 16);
        }
        if (first == '#') {
            return new StringCodecSessionImpl(text.substring(1), 16);
        }
        if (first == '0' && text.length() > 1) {
            return new StringCodecSessionImpl(text.substring(1), 8);
        }
        return new StringCodecSessionImpl(text, 10);
    }
}
