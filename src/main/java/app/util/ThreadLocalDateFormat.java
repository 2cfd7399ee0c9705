/*
 * Gives each thread its own DateFormat, built on that thread's first get, because a
 * SimpleDateFormat should not be shared across threads without locking. The pattern is rebuilt
 * from shifted code points, and the formatter uses the US locale, strict parsing and the
 * CacheUtil.UTC zone.
 */
package app.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ThreadLocalDateFormat extends ThreadLocal<DateFormat> {

    @Override
    public DateFormat initialValue() {
        final Locale english = Locale.US;
        // Decode the date pattern
        short key = (short) (KeyProviderC.getKey() ^ 0xffffe6a2);
        short step = (short) (KeyProviderC.getKey() ^ 0xffffeb81);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // The shift is (index * step) XOR key, since * binds tighter than ^.
            codePoints[count] = shifter.fromOffset((count * step ^ key) + shifter.toOffset(codePoint));
            count++;
        }
        String pattern = new String(codePoints, 0, count);
        DateFormat df = new SimpleDateFormat(pattern, english);
        df.setLenient(false);
        df.setTimeZone(CacheUtil.UTC);
        return df;
    }

}
