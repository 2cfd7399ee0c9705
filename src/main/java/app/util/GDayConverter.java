/*
 * Parses and formats day-of-month values written as "---", a day and an optional timezone.
 * parseGDay fills an XmlDurationValue with fixed year 2000 and month 1, validates it, saves an
 * unnormalized copy and normalizes only for a timezone other than 'Z'. format writes the value
 * back, toXmlCalendar builds a calendar with only day and offset set, and parse turns any parsing
 * failure into a JsonSyntaxError.
 */
package app.util;

import javax.xml.datatype.XMLGregorianCalendar;

public class GDayConverter extends AbstractDateTimeType
{

    /**
     * Length of the "---" prefix plus two day digits; a timezone, if present, starts at this
     * index.
     */
    public static final int GDAY_LENGTH = 5;

    public XmlDurationValue parseGDay(String lexicalValue)
            throws AppRuntimeException
    {
        XmlDurationValue durationDT = new XmlDurationValue(lexicalValue, this);

        int strLength = lexicalValue.length();
        int start     = 0;
        // An empty string fails here, and one shorter than three characters fails in the dash
        // check, with StringIndexOutOfBoundsException rather than AppRuntimeException; parse
        // catches both.
        char first    = lexicalValue.charAt(start);

        short key = (short) (SeededRandom.nextInt() ^ 0xffffe0b8);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codes[i] = codec.encode(key + key + i + codec.decode(codePoint));
            i++;
        }
        final String errorMsg = new String(codes, 0, i);

        if (first == '-' && lexicalValue.charAt(start + 1) == '-'
                && lexicalValue.charAt(start + 2) == '-')
        {
        } else
        {
            throw new AppRuntimeException(errorMsg);
        }
        durationDT.years = 2000;
        durationDT.months = 1;

        durationDT.days = parseInt(lexicalValue, start + 2 + 1, GDAY_LENGTH);
        // start now points past the day; any remaining text must be a timezone or the same error
        // is thrown.
        start += GDAY_LENGTH;

        if(start < strLength) {
            if (hasTimezone(lexicalValue,start, strLength)) {
                parseTimezone(lexicalValue, durationDT, start, strLength);
            }
            else {
                throw new AppRuntimeException(errorMsg);
            }
        }

        validate(durationDT);
        saveUnnormalized(durationDT);

        // 90 is the code of 'Z'
        if (durationDT.sign != 0 && durationDT.sign != 90) {
            normalize(durationDT);
        }
        durationDT.state = 2;

        return durationDT;
    }

    @Override
    public String format(XmlDurationValue durationDT) {
        StringBuffer buffer = new StringBuffer(GDAY_LENGTH + 1);
        buffer.append('-');
        buffer.append('-');
        buffer.append('-');
        appendNumber(buffer, durationDT.days, 2);
        appendNumber(buffer, (char) durationDT.sign, 0);
        return buffer.toString();
    }

    @Override
    public XMLGregorianCalendar toXmlCalendar(XmlDurationValue durationDT) {
        // Offset in minutes is code * 60 + flags when a sign is present, so code 5 and flags 30
        // give 330; Integer.MIN_VALUE is DatatypeConstants.FIELD_UNDEFINED, leaving every other
        // field unset.
        int offset = durationDT.sign != 0 ? durationDT.code * 60 + durationDT.flags : Integer.MIN_VALUE;
        return datatypeFactory.newXMLGregorianCalendar(
                Integer.MIN_VALUE,
                Integer.MIN_VALUE,
                durationDT.adjustedDays,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE,
                Integer.MIN_VALUE,
                offset);

    }

    @Override
    public Object parse(String stringValue, KeyValueStore2 defaultFields) throws JsonSyntaxError {
        // Exceptions from parseGDay and index errors from short input both land here and are
        // rethrown as JsonSyntaxError with the input string among its arguments.
        try {
            return parseGDay(stringValue);
        } catch (Exception e) {
            Object[] args = {stringValue, StringDecoderC.decodeWithShifts("", (short) (SeedProvider.seedValue() ^ 0xffffbb32), (short) (SeedProvider.seedValue() ^ 0xfffff420))};
            short key = (short) (RandomBits.getSeed() ^ 0x3abc);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[i] = codec.encode(codec.decode(codePoint) - (key + key + i));
                i++;
            }
            String message = new String(codes, 0, i);
            throw new JsonSyntaxError(message, args);
        }
    }

}
