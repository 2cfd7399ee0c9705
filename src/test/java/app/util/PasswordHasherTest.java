/*
 * Checks that PasswordHasher.generateSalt still returns 64 bytes when SDK_INT is forced to the
 * Android 7.1 level.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The password hash's salt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordHasherTest {

    @Test
    public void saltBelowAndroid8IsRandomBytesToo() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static final, so it is rewritten through reflection. The finally block
        // restores it so later tests run at the configured level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            assertEquals(64, PasswordHasher.generateSalt().length);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
