/*
 * Handles XML date values in both directions. parseDateTime reads the date and then the time zone
 * from where the date ended, validates the result, saves the unnormalized fields, and resolves the
 * zone unless it is absent or 'Z'. parse turns any failure into a JsonSyntaxError. format writes
 * year, month and day separated by '-', then the zone sign. toXmlCalendar builds a date-only
 * XMLGregorianCalendar from the adjusted fields.
 */
package app.util;

import javax.xml.datatype.XMLGregorianCalendar;

public class XmlDateTimeFormat extends AbstractDateTimeType {
    @Override
    public String format(XmlDurationValue ldt) {
        // A capacity of 25 only presizes the buffer; longer output still grows it.
        StringBuffer buff = new StringBuffer(25);

        append(buff, ldt.years, 4);

        buff.append('-');
        append(buff, ldt.months, 2);

        buff.append('-');
        append(buff, ldt.days, 2);

        // time zone
        append(buff, (char) ldt.sign, 0);

        return buff.toString();
    }

    @Override
    public Object parse(String dateStr, KeyValueStore2 jc) throws JsonSyntaxError {
        try {
            // Any exception, not only a parse error, is rethrown as JsonSyntaxError with the input
            // string as its first argument.
            return parseDateTime(dateStr);
        } catch (Exception e) {
            Object[] args = new Object[2];
            args[0] = dateStr;
            short offset = (short) (RandomBits.nextInt() ^ 0xffffe94e);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CodePointCodec codec = CodePointCodec.of(codePoint);
                codePoints[count] = codec.fromValue(offset + count + codec.toValue(codePoint));
                count++;
            }
            // The second argument comes from this loop; the loop below derives the error key with
            // ShiftTable mixing.
            args[1] = new String(codePoints, 0, count);
            short base = (short) (AuthProvider.nextKey() ^ 0xfffff35f);
            short step = (short) (AuthProvider.nextKey() ^ 0xfffff2bb);
            int[] keyCodePoints = new int["".length()];
            CodePointIterator keyIterator = new CodePointIterator("");
            int keyCount = 0;
            while (keyIterator.hasNext()) {
                int codePoint = keyIterator.next();
                CodePointCodec codec = CodePointCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = ShiftTable.VALUES;
                keyCodePoints[keyCount] = codec.fromValue((keys[keyCount % keys.length] ^ base + base + keyCount * step) + value);
                keyCount++;
            }
            throw new JsonSyntaxError(new String(keyCodePoints, 0, keyCount), args);
        }
    }

    @Override
    public XMLGregorianCalendar toXmlCalendar(XmlDurationValue ldt) {
        // Integer.MIN_VALUE is the DatatypeConstants.FIELD_UNDEFINED marker, so hour, minute,
        // second and fraction stay undefined. The zone in minutes is code*60+flags when sign is
        // set, so code 5 and flags 30 give 330.
        return datatypeFactory.newXMLGregorianCalendar(ldt.adjustedYears, ldt.adjustedMonths, ldt.adjustedDays, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, ldt.sign != 0 ? ldt.code * 60 + ldt.flags : Integer.MIN_VALUE);
    }

    public XmlDurationValue parseDateTime(String str) throws AppRuntimeException {
        // holds the parsed content
        XmlDurationValue date = new XmlDurationValue(str, this);

        int processed;
        int strLen = str.length();

        // parse date and time zone
        processed = parseDate(str, 0, strLen, date);
        // parseTimeZone starts at the index where parseDate stopped, so the order of these two
        // calls matters.
        parseTimeZone(str, processed, strLen, date);

        // Validation and saving run only after both parts have parsed.
        validateDateTime(date);
        saveUnnormalized(date);

        // get time zone
        if (date.sign != 0 && date.sign != 'Z') {
            // Only a sign other than 0 or 'Z' triggers zone resolution.
            getTimezone(date);
        }

        return date;
    }
}
