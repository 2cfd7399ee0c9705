package app.util;

import java.math.BigDecimal;
import java.math.BigInteger;

/** A decimal number that converts to the exact Java number types (refusing what does not fit). */
public interface ExactNumberConvertible {
    BigDecimal toBigDecimal();

    int toInt() throws NumberFormatException;

    BigInteger toBigInteger() throws NumberFormatException;

    short toShort() throws NumberFormatException;

    byte toByte() throws NumberFormatException;

    long toLong() throws NumberFormatException;
}
