/*
 * Parses, formats and converts month values held in XmlDurationValue. parse calls parseGMonthDay,
 * which requires a leading "--", reads the month digits, allows an optional second "--" and then
 * an optional timezone. It then validates fields and ranges and normalizes any non-Z offset. Any
 * failure is rethrown as a JsonSyntaxError with the input as its first argument. format writes the
 * "--" prefix before the month, and toXmlCalendar builds a calendar where only month and timezone
 * are set.
 */
package app.util;

import javax.xml.datatype.XMLGregorianCalendar;

public class GMonthDayType extends AbstractDateTimeType
{
   @Override
   public Object parse(String value, KeyValueStore2 tracker) throws JsonSyntaxError
   {
      try
      {
         return parseGMonthDay(value);
      }
      catch (Exception e)
      {
         // The first argument is the rejected text and the second is extra message detail.
         Object[] args = new Object[2];
         args[0] = value;
         StringBuilder b = new StringBuilder();
         {
            short s1 = (short) (CipherKeySource.getSeed() ^ 0x5522);
            short s2 = (short) (CipherKeySource.getSeed() ^ 0x2474);
            int[] s = new int["".length()];
            CodePointReader codePointReader = new CodePointReader("");
            int i = 0;
            while (codePointReader.hasNext())
            {
               int codePoint = codePointReader.nextChar();
               CharDecoder charDecoder = CharDecoder.kindOf(codePoint);
               int encodedValue = charDecoder.encodeValue(codePoint);
               s[i] = charDecoder.decodeValue(encodedValue + s1 + i + s2);
               i++;
            }
            b.append(new String(s, 0, i));
         }
         b.append("");
         args[1] = b.toString();
         StringBuilder b1 = new StringBuilder();
         {
            short s1 = (short) (AppSeedSource.getSeed() ^ 0xffff9ded);
            int[] s = new int["".length()];
            CodePointReader codePointReader = new CodePointReader("");
            int i = 0;
            while (codePointReader.hasNext())
            {
               int codePoint = codePointReader.nextChar();
               CharDecoder charDecoder = CharDecoder.kindOf(codePoint);
               int encodedValue = charDecoder.encodeValue(codePoint);
               s[i] = charDecoder.decodeValue(encodedValue + s1 + i);
               i++;
            }
            b1.append(new String(s, 0, i));
         }
         // Because parse catches Exception, index errors from short input also end up here as
         // JsonSyntaxError.
         throw new JsonSyntaxError(b1.toString(), args);
      }
   }
   
   @Override
   public String format(XmlDurationValue duration)
   {
      // Output always starts with the two-dash prefix, followed by the month as two digits.
      StringBuffer s = new StringBuffer(5);
      s.append('-');
      s.append('-');
      appendDigits(s, duration.months, 2);
      appendDigits(s, (char) duration.sign, 0);
      return s.toString();
   }
   
   @Override
   public XMLGregorianCalendar toXmlCalendar(XmlDurationValue duration)
   {
      // Every field except month and timezone is Integer.MIN_VALUE, the XML marker for an
      // undefined field. With a nonzero sign the timezone is code * 60 + flags; for code 2 and
      // flags 30 that gives 150. Otherwise the timezone is also undefined.
      return datatypeFactory.newXMLGregorianCalendar(Integer.MIN_VALUE, duration.adjustedMonths, Integer.MIN_VALUE, Integer.MIN_VALUE,
                                                    Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, duration.sign != 0 ? duration.code * 60 + duration.flags : Integer.MIN_VALUE);
   }
   
   public XmlDurationValue parseGMonthDay(String lexicalRepresentation)
           throws AppRuntimeException
   {
      XmlDurationValue date = new XmlDurationValue(lexicalRepresentation, this);
      int len = lexicalRepresentation.length();
      // The fixed year 2000 and day 1 fill fields that the lexical form lacks before validation
      // runs.
      date.years = 2000;
      date.days = 1;
      // Input shorter than two characters throws StringIndexOutOfBoundsException here instead of
      // AppRuntimeException; parse catches both.
      if ((lexicalRepresentation.charAt(0) != '-') || (lexicalRepresentation.charAt(1) != '-'))
      {
         StringBuffer b = new StringBuffer();
         short s1 = (short) (DeviceSeedSource.seedValue() ^ 0xb02);
         int[] s = new int["".length()];
         CodePointReader codePointReader = new CodePointReader("");
         int i = 0;
         while (codePointReader.hasNext())
         {
            int codePoint = codePointReader.nextChar();
            CharDecoder charDecoder = CharDecoder.kindOf(codePoint);
            int encodedValue = charDecoder.encodeValue(codePoint);
            s[i] = charDecoder.decodeValue((s1 ^ i) + encodedValue);
            i++;
         }
         b.append(new String(s, 0, i));
         b.append(lexicalRepresentation);
         // The message ends with the rejected input.
         throw new AppRuntimeException(b.toString());
      }

      // The month is read from indexes 2 and 3; for "--05" it comes from "05" and endIndex stays
      // at 4.
      int endIndex = 4;
      date.months = parseDigits(lexicalRepresentation, 2, endIndex);
      // A trailing "--", as in "--05--", moves endIndex to 6; whatever follows must be a timezone.
      if ((lexicalRepresentation.length() >= 6) && (lexicalRepresentation.charAt(4) == '-') && (lexicalRepresentation.charAt(5) == '-'))
           endIndex = 6;
      if (endIndex < len)
      {
         // Text left over that is not a timezone is rejected, with the input added to the message.
         if (!isTimezone(lexicalRepresentation, endIndex, len))
         {
            StringBuffer b = new StringBuffer();
            short s1 = (short) (IntMixerB.seedValue() ^ 0xfffff707);
            short s2 = (short) (IntMixerB.seedValue() ^ 0xffff83fa);
            int[] s = new int["".length()];
            CodePointReader codePointReader = new CodePointReader("");
            int i = 0;
            while (codePointReader.hasNext())
            {
               int codePoint = codePointReader.nextChar();
               CharDecoder charDecoder = CharDecoder.kindOf(codePoint);
               int encodedValue = charDecoder.encodeValue(codePoint);
               short[] table = KeyTable.table;
               int key = table[i % table.length];
               s[i] = charDecoder.decodeValue(encodedValue + (s1 + s1 + i * s2 ^ key));
               i++;
            }
            b.append(new String(s, 0, i));
            b.append(lexicalRepresentation);
            throw new AppRuntimeException(b.toString());
         }
         parseTimezone(lexicalRepresentation, date, endIndex, len);
      }
      validateFields(date);
      validateRanges(date);
      // Only an offset other than 'Z' is normalized; sign 0 means no timezone was given.
      if ((date.sign != 0) && (date.sign != 'Z'))
         normalizeTimezone(date);
      date.state = 1;
      return date;
   }
}
