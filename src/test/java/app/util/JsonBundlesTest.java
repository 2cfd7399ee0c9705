package app.util;

import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A configuration's JSON turned into a bundle: what it refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonBundlesTest {
    @Test
    public void textThatIsNoListOfEntriesIsRefused() {
        assertThrows(BundleParseException.class, () -> JsonBundles.fromJson("not json"));
        // The list's key is a hidden string (""): an empty list there holds no entry
        assertThrows(BundleParseException.class, () -> JsonBundles.fromJson("{\"\": []}"));
        // Every entry label is that same key, so a text value is also read as a flag, which it is not
        assertThrows(BundleParseException.class, () -> JsonBundles.fromJson("{\"\": [{\"\": \"level\"}]}"));
    }
}
