/*
 * Tests the decimal type adapter through its parse, digit-count and compare calls, with errors
 * whose first argument echoes the refused text, and checks the hashing of equal numbers written
 * differently.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The decimal datatype: digits counted for the digit facets, malformed numbers refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DecimalDatatypeTest {
    private final IntTypeAdapter decimal = new IntTypeAdapter();
    private final KeyValueStore2 context = new NoOpCallbacks();

    @Test
    public void countsTotalAndFractionDigits() throws Exception {
        // In "-0012.345" the sign and leading zeros are not counted: the total digits are 1, 2, 3,
        // 4, 5, which makes 5, and the fraction digits are 3, 4, 5, which makes 3.
        Object value = decimal.parseValue("-0012.345", context);
        assertEquals(5, decimal.getHighValue(value));
        assertEquals(3, decimal.getLowValue(value));
        // An explicit plus sign is accepted and is not counted either, which leaves one digit.
        assertEquals(1, decimal.getHighValue(decimal.parseValue("+7", context)));
    }

    @Test
    public void refusesWhatIsNotADecimal() {
        for (String bad : new String[] {"12a", "1.2.3", "-", "."}) {
            try {
                decimal.parseValue(bad, context);
                fail(bad);
            } catch (JsonSyntaxError e) {
                // The first error argument is the refused text itself, so each failure can be
                // matched to its input.
                assertEquals(bad, e.getErrorArgs()[0]);
            }
        }
    }

    @Test
    public void readsWhatFollowsABarePoint() throws Exception {
        // "1.e2" is read as 1 times 10 squared, so it compares equal to 100: an exponent after a
        // bare point is parsed.
        assertEquals(0, decimal.compareValues(decimal.parseValue("1.e2", context), decimal.parseValue("100", context)));
        try {
            decimal.parseValue("1.x", context);
            fail();
        } catch (JsonSyntaxError expected) {
            // letters after the point are no number
        }
    }

    @Test
    public void equalNumbersHashAlike() {
        // Leading and trailing zeros do not change the value, so the set keeps one element; this
        // needs hashCode to agree with equals.
        assertEquals(1, new HashSet<>(Arrays.asList(new DecimalNumber("01.50"), new DecimalNumber("1.5"))).size());
    }
}
