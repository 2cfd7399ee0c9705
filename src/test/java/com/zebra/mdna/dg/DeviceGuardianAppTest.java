package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.util.AppPreferences2;

import com.zebra.mdna.dg.mc.MCReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/**
 * J1: the Application from the manifest starts the app: its accessors, the session counter, the MC receiver.
 * The start's singletons live per process: this test gets a sandbox (class loader) of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zebra.mdna.dg.mc")
public class DeviceGuardianAppTest {

    @Test
    public void createdFromTheManifestRegistersTheManagedConfigurationReceiverAndCountsSessions() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DeviceGuardianApp);
        assertSame(app, DeviceGuardianApp.getInstance());

        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.getBroadcastReceiver() == MCReceiver.Companion.getInstance()
                    && wrapper.getIntentFilter().getAction(0).equals(MCReceiver.Companion.getIntentFilter().getAction(0));
        }
        assertTrue(registered);

        // On a device the manifest's lifecycle-process provider starts before the Application; here on demand.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        long before = AppPreferences2.getSessionCounter(app);
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, AppPreferences2.getSessionCounter(app));
    }
}
