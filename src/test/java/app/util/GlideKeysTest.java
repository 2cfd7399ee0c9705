/*
 * Checks the cache key types: EngineKey equality and hashing, Options defaults and what each
 * option adds to a disk cache digest, and how DecodeKeys.sampleSize rounds. Each comparison builds
 * fresh instances, so equality rests on field values rather than identity.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlideKeysTest {

    /**
     * Builds a key that varies only by model, width and options; height stays 20, with no
     * transformations.
     */
    private static EngineKey engineKey(Object model, int width, Options options) {
        Map<Class<?>, ResourceTransformer<?>> none = Collections.emptyMap();
        return new EngineKey(model, new UriFetcher("sig"), width, 20, none, Object.class, Object.class, options);
    }

    @Test
    public void engineKeysAreEqualByTheirFields() {
        assertEquals(engineKey("m", 10, new Options()), engineKey("m", 10, new Options()));
        assertEquals(engineKey("m", 10, new Options()).hashCode(), engineKey("m", 10, new Options()).hashCode());
        assertNotEquals(engineKey("m", 10, new Options()), engineKey("m", 11, new Options()));
        assertNotEquals(engineKey("m", 10, new Options()), engineKey("n", 10, new Options()));
        Options timeout = new Options().set(StreamLoader2.TIMEOUT_MS, 10);
        // A set option makes the key differ even though that same option adds nothing to the disk
        // digest, as the next test shows.
        assertNotEquals(engineKey("m", 10, new Options()), engineKey("m", 10, timeout));
    }

    @Test
    public void optionsReadDefaultsAndDigestOnlyDigestibleValues() throws Exception {
        Options options = new Options();
        // Options that were never set return their defaults: a 2500 timeout and animation not
        // disabled.
        assertEquals(Integer.valueOf(2500), options.get(StreamLoader2.TIMEOUT_MS));
        assertFalse(options.get(AnimatedOption.DISABLE_ANIMATION));

        MessageDigest empty = MessageDigest.getInstance("SHA-256");
        MessageDigest untouched = MessageDigest.getInstance("SHA-256");
        // Setting the timeout leaves the digest equal to an untouched one, so this option does not
        // enter disk cache keys.
        options.set(StreamLoader2.TIMEOUT_MS, 100).updateDiskCacheKey(untouched);
        assertArrayEquals(empty.digest(), untouched.digest());

        MessageDigest first = MessageDigest.getInstance("SHA-256");
        MessageDigest second = MessageDigest.getInstance("SHA-256");
        // Frame values 3 and 4 must give different digests, so this option enters disk cache keys.
        new Options().set(VideoBitmapDecoder.FRAME_OPTION, 3).updateDiskCacheKey(first);
        new Options().set(VideoBitmapDecoder.FRAME_OPTION, 4).updateDiskCacheKey(second);
        assertFalse(MessageDigest.isEqual(first.digest(), second.digest()));
    }

    @Test
    public void sampleSizeRoundsToPowersOfTwo() {
        // With ColorSpaceOption.NONE the sample size stays 1 even at a 4:1 reduction.
        assertEquals(1, DecodeKeys.sampleSize(ColorSpaceOption.NONE, 400, 400, 100, 100));
        assertEquals(4, DecodeKeys.sampleSize(new SampleSizeCalculator(), 400, 400, 100, 100));
        // 300 to 100 is a ratio of 3, rounded to the power of two 4, the same as the exact ratio
        // of 4 from 400 to 100.
        assertEquals(4, DecodeKeys.sampleSize(new SampleSizeCalculator(), 300, 300, 100, 100));
        // A source smaller than the target is never downsampled, so the size stays 1.
        assertEquals(1, DecodeKeys.sampleSize(new SampleSizeCalculator(), 100, 100, 200, 200));
    }
}
