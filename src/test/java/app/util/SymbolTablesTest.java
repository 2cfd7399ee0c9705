/*
 * Checks that symbol tables hand back one shared `String` instance for equal text, whether the
 * name is added as a `String` or as a range of a char array. A `FallbackEscaper` returns its
 * primary table's instances for names the primary already holds, and keeps names added through it
 * out of the primary.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Symbol tables hand out one instance per name; the fallback table leaves its primary table unchanged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SymbolTablesTest {
    @Test
    public void fallbackTableUsesThePrimaryNamesAndKeepsNewOnesToItself() {
        Resolver2 primary = new SyncStringCache();
        // `new String` makes a distinct object, so `assertSame` proves the table interns names and
        // does not just reuse a literal.
        String shared = primary.addSymbol(new String("device"));
        FallbackEscaper table = new FallbackEscaper(primary);

        assertSame(shared, table.addSymbol(new String("device")));
        // Offset 1 and length 6 in "xdevicex" spell "device".
        assertSame(shared, table.addSymbol("xdevicex".toCharArray(), 1, 6));
        String local = table.addSymbol(new String("site"));
        assertSame(local, table.addSymbol("site".toCharArray(), 0, 4));
        // "site" was added only through the fallback table.
        assertFalse(primary.containsSymbol("site"));
        assertTrue(table.containsSymbol("site"));
    }
}
