/*
 * Parses and converts year-month durations: parse hands the text to parseDuration with argument 1
 * and turns any failure into a JsonSyntaxError that carries the input, while toDuration builds a
 * javax.xml Duration from only the years and months.
 */
package app.util;

import java.math.BigInteger;

import javax.xml.datatype.Duration;

public class DurationType extends TotalDurationType
{
   @Override
   public Object parse(String value, KeyValueStore2 tracker) throws JsonSyntaxError
   {
      try
      {
         return parseDuration(value, 1);
      }
      catch (Exception e)
      {
         // The first argument is the rejected input and the second is extra message detail.
         Object[] args = new Object[2];
         args[0] = value;
         StringBuilder b = new StringBuilder();
         {
            b.append(DeviceDataHolder.decodeText("", (short) (CipherKeySource.getSeed() ^ 0xc5c)));
         }
         args[1] = b.toString();
         StringBuilder b1 = new StringBuilder();
         {
            b1.append(MessageDecoder.decode("", (short) (CipherKeySource.getSeed() ^ 0x61ed),
                                            (short) (CipherKeySource.getSeed() ^ 0x3f87)));
         }
         throw new JsonSyntaxError(b1.toString(), args);
      }
   }
   
   @Override
   public Duration toDuration(XmlDurationValue duration)
   {
      // A negative years or months makes the whole duration negative; for years -1 and months -2,
      // signum is -1, isPositive is false and the fields become 1 and 2. Integer.MIN_VALUE marks a
      // missing field and is passed as null.
      int signum = ((duration.years >= 0) && (duration.months >= 0)) ? 1 : -1;
      return datatypeFactory.newDuration(signum == 1 ? true : false, // isPositive
                                               duration.years != Integer.MIN_VALUE ? BigInteger.valueOf(signum * duration.years) : null,
                                               duration.months != Integer.MIN_VALUE ? BigInteger.valueOf(signum * duration.months) : null,
                                               null, null, null, null);
   }
}
