/*
 * Drives two derived futures from input futures that the test completes by hand. One replaces a
 * failure of a given exception type with a fallback value. The other maps a successful value
 * through a function. Both are read with get after their input has completed.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Futures derived from an input future: the fallback catches only its own exception type; a transform maps the value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DerivedFuturesTest {

    @Test
    public void fallbackAppliesOnlyToItsExceptionType() throws Exception {
        ManualFuture<String> caught = ManualFuture.create();
        CatchingFuture<String, IllegalStateException> recovered =
                new CatchingFuture<>(caught, IllegalStateException.class, e -> "fallback");
        // The failure matches the declared type, so get returns the fallback instead of throwing.
        caught.setException(new IllegalStateException());
        assertEquals("fallback", recovered.get());

        ManualFuture<String> other = ManualFuture.create();
        CatchingFuture<String, IllegalStateException> passedOn =
                new CatchingFuture<>(other, IllegalStateException.class, e -> "fallback");
        // An IllegalArgumentException is not an IllegalStateException, so the fallback is not used
        // and the failure passes through.
        other.setException(new IllegalArgumentException());
        try {
            passedOn.get();
            fail();
        } catch (ExecutionException e) {
            // get wraps the input's failure in an ExecutionException whose cause is the original
            // exception.
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
    }

    @Test
    public void transformAppliesToTheInputValue() throws Exception {
        ManualFuture<Integer> input = ManualFuture.create();
        ApplyingFuture<Integer, String> mapped = new ApplyingFuture<>(input, value -> "#" + value);
        // The function maps 7 to "#" + 7, which gives "#7".
        input.setValue(7);
        assertEquals("#7", mapped.get());
    }
}
