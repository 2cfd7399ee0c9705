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
        int start = first == '-' ? 1 : 0;
        String sign = text.substring(0, start);
        String body = text.substring(start);
        if (body.startsWith("0x") || body.startsWith("0X")) {
            return new StringCodecSessionImpl(sign + body.substring(2), 16);
        }
        if (body.startsWith("#")) {
            return new StringCodecSessionImpl(sign + body.substring(1), 16);
        }
        if (body.startsWith("0") && body.length() > 1) {
            return new StringCodecSessionImpl(sign + body.substring(1), 8);
        }
        return new StringCodecSessionImpl(text, 10);
    }
}
