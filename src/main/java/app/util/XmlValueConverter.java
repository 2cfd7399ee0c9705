/*
 * A contract for converting between strings and Java values. The parse methods take a String and
 * return a primitive, BigInteger, BigDecimal, boolean, Calendar, byte array or QName, and the
 * format methods take those types and return a String. Four methods map a String to a String.
 */
package app.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;

public interface XmlValueConverter {
    byte parseByte(String arg1);

    short parseShort(String arg1);

    int parseInt(String arg1);

    /**
     * Unsigned parsing returns the next wider signed type, int here and long for an unsigned int,
     * so the full unsigned range fits.
     */
    int parseUnsignedShort(String arg1);

    long parseLong(String arg1);

    long parseUnsignedInt(String arg1);

    float parseFloat(String arg1);

    double parseDouble(String arg1);

    BigInteger parseInteger(String arg1);

    BigDecimal parseDecimal(String arg1);

    boolean parseBoolean(String arg1);

    Calendar parseDateTime(String arg1);

    Calendar parseGregorianDate(String arg1);

    Calendar parseTimeValue(String arg1);

    String formatByte(byte arg1);

    String formatShort(short arg1);

    String formatInt(int arg1);

    /**
     * The unsigned format methods take the plain signed type and return its text.
     */
    String formatUnsignedInt(int arg1);

    String formatLong(long arg1);

    String formatUnsignedLong(long arg1);

    String formatFloat(float arg1);

    String formatDouble(double arg1);

    String formatInteger(BigInteger arg1);

    String formatDecimal(BigDecimal arg1);

    String formatBoolean(boolean arg1);

    String formatDateTime(Calendar arg1);

    String formatDate(Calendar arg1);

    String formatTime(Calendar arg1);

    /**
     * Each of these four methods takes one String and returns one String.
     */
    String collapseString(String arg1);

    String normalizeString(String arg1);

    String trimString(String arg1);

    String replaceWhitespace(String arg1);

    String formatBase64Binary(byte[] arg1);

    byte[] parseBase64Binary(String arg1);

    String formatHexBinary(byte[] arg1);

    byte[] parseHexBinary(String arg1);

    /**
     * Both QName methods take a NamespaceContext as their second argument alongside the name or
     * text.
     */
    String formatQName(QName arg1, NamespaceContext arg2);

    QName parseQName(String arg1, NamespaceContext arg2);
}
