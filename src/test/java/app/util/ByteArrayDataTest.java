/*
 * Tests ByteArrayData through ByteSequence on the three bytes 7, -1 and 42: length, reads inside
 * and outside the range, and search by value.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A byte list of schema values: indexed reads are bounded, membership is by value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ByteArrayDataTest {
    private final ByteSequence bytes = new ByteArrayData(new byte[] {7, -1, 42});

    @Test
    public void readsInsideBoundsAndRefusesOutside() {
        assertEquals(3, bytes.getLength());
        assertEquals(42, bytes.byteAt(2));
        // -1 and 3 lie just outside the valid indices 0 to 2; each must raise ByteAccessException
        // with INDEX_OUT_OF_BOUNDS.
        for (int index : new int[] {-1, 3}) {
            try {
                bytes.byteAt(index);
                fail("index " + index);
            } catch (ByteAccessException e) {
                assertEquals(ByteAccessException.INDEX_OUT_OF_BOUNDS, e.code);
            }
        }
    }

    @Test
    public void findsBytesByValue() {
        // -1 is stored, 0 is not.
        assertTrue(bytes.containsByte((byte) -1));
        assertFalse(bytes.containsByte((byte) 0));
    }
}
