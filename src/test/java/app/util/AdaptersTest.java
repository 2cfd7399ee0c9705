package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A wrapped double source reads its source again each time, so it follows the source's value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdaptersTest {
    @Test
    public void wrappedSourceFollowsItsSource() {
        DoubleValue2 number = new DoubleValue2("2.5");
        ValueSource wrapped = (ValueSource) Adapters.wrap(number);
        assertEquals(2.5, wrapped.getValue(), 0.0);
        number.value = -4.0;
        assertEquals(-4.0, wrapped.getValue(), 0.0);
    }
}
