/*
 * Tests two static helpers: HeaderParser2.groupHeaders, which maps header names to their values
 * and the status line to the null key, and RequestLineBuilder2.buildAuthority, which gives the
 * origin-form request target.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older client generation: headers grouped by name, the status line under null; the request target. */
@RunWith(RobolectricTestRunner.class)
public class OlderClientTest {
    @Test
    public void groupHeadersJoinsRepeatedNamesAndKeepsTheStatusLine() {
        Headers headers = new HeaderTarget().add("Vary", "a").add("X-Other", "c").add("vary", "b").build();

        // "Vary" and "vary" merge into one entry, in the order they were added. Lookups succeed as
        // "VARY" and "x-other", so the keys match without regard to case.
        Map<String, List<String>> grouped = HeaderParser2.groupHeaders(headers, "HTTP/1.1 200 OK");

        assertEquals(Arrays.asList("a", "b"), grouped.get("VARY"));
        assertEquals(Collections.singletonList("c"), grouped.get("x-other"));
        assertEquals(Collections.singletonList("HTTP/1.1 200 OK"), grouped.get(null));
        // Three keys: the merged Vary, X-Other, and null for the status line.
        assertEquals(3, grouped.size());
    }

    @Test
    public void originFormRequestTargetIsThePathAndQueryWithoutTheHost() {
        // Both the host and the port drop out of the target, and the second case shows the query
        // stays.
        assertEquals("/docs/a", RequestLineBuilder2.buildAuthority(HttpUrl.parse("http://example.com:8080/docs/a")));
        assertEquals("/docs/a?x=1", RequestLineBuilder2.buildAuthority(HttpUrl.parse("http://example.com/docs/a?x=1")));
    }
}
