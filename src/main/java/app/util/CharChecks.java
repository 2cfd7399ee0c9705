package app.util;

/** Character checks of the decimal datatypes. */
public final class CharChecks {
    public static boolean isDigit(char ch) {
        return DigitTester.isDigit(ch);
    }
}
