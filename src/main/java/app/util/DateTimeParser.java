package app.util;

import java.math.BigDecimal;

import javax.xml.datatype.XMLGregorianCalendar;

public class DateTimeParser extends AbstractDateTimeType {
    @Override
    public String formatTime(XmlDurationValue dateTime) {
        StringBuffer str = new StringBuffer(16);

        appendField(str, dateTime.hours, 2);
        str.append(':');
        appendField(str, dateTime.minutes, 2);
        str.append(':');
        appendFractionalSeconds(str, dateTime.seconds);
        appendField(str, (char)dateTime.sign, 0);
        return str.toString();
    }

    @Override
    public Object parse(String text, KeyValueStore2 store) throws JsonSyntaxError {
        try {
            return parseDateTime(text);
        } catch (Exception e) {
            Object[] args = {text,
                    LegacyUtils.decodeStringKeyed("", (short) (StringKeySource.getSeed() ^ 0xffffc93e),
                            (short) (StringKeySource.getSeed() ^ 0xffffeebc))};
            short base = (short) (CipherKeySource.getSeed() ^ 0x1a50);
            short step = (short) (CipherKeySource.getSeed() ^ 0x7798);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                int decoded = codec.decode(codePoint);
                short[] keys = DecodeTable.keys;
                codePoints[count] = codec.encode(decoded - (keys[count % keys.length] ^ count * step + base));
                count++;
            }
            String message = new String(codePoints, 0, count);
            throw new JsonSyntaxError(message, args);
        }
    }

    public XmlDurationValue parseDateTime(String org) throws AppRuntimeException {
        XmlDurationValue time = new XmlDurationValue(org, this);
        int len = org.length();
        time.years = 2000;
        time.months = 1;
        time.days = 15;
        parseFields(org, 0, len, time);
        normalizeDate(time);
        normalizeTime(time);
        if (time.sign != '\u0000' && time.sign != 'Z') {
            applyZone(time);
        }
        time.state = 2;
        return time;
    }

    @Override
    public XMLGregorianCalendar toCalendar(XmlDurationValue dt) {
        return this.datatypeFactory.newXMLGregorianCalendar(null,  // Year
                Integer.MIN_VALUE,             // Month
                Integer.MIN_VALUE,             // Day
                dt.adjustedHours,              // Hour
                dt.adjustedMinutes,            // Minute
                (int) dt.seconds,              // Second
                dt.seconds != 0 ? new BigDecimal(dt.seconds - (int) dt.seconds) : null,  // Fractional second
                dt.code * 60 + dt.flags);   // Timezone
    }
}
