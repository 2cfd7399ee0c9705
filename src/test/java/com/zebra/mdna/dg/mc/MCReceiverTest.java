/*
 * Drives the managed-configuration receiver under Robolectric. The first test registers the
 * receiver, stores a Base64-encoded JSON configuration that holds only a project id in the shadow
 * RestrictionsManager, and sends the receiver's own filter action. It then drains the main looper
 * and checks the one state handed to the KeyedAppStatesReporter stub. The second test calls the
 * tracking restart directly and reads the service it started from the shadow application.
 */
package com.zebra.mdna.dg.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import androidx.enterprise.feedback.KeyedAppState;
import androidx.enterprise.feedback.KeyedAppStatesReporter;

import com.zebra.mdna.dg.DeviceGuardianApp;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.TrackingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14: managed configuration read from RestrictionsManager on the broadcast; tracking restarted after it. */
@RunWith(RobolectricTestRunner.class)
public class MCReceiverTest {

    /** The restriction key the receiver computes: a hidden string, "" at run time. */
    private static final String RESTRICTION_KEY = "";

    @Test
    public void configurationWithoutItsRequiredValuesIsReportedAsAnErrorAndNotApplied() {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver is a process-wide singleton: registered as the program's start does, for this test's app.
        MCReceiver.Companion.setInstance(null);
        MCReceiver.Companion.getInstance().registerReceiver();
        Bundle restrictions = new Bundle();
        String json = "{\"projectid\":\"demo\"}";
        // NO_WRAP keeps the encoded value on one line with no trailing newline, so the stored
        // string is exactly the encoding of the JSON.
        restrictions.putString(RESTRICTION_KEY, Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));
        shadowOf(app.getSystemService(RestrictionsManager.class)).setApplicationRestrictions(restrictions);
        // lastStates is static, so clearing it keeps a report from an earlier test from passing
        // these checks; if nothing is reported, the size check below fails on null.
        KeyedAppStatesReporter.lastStates = null;

        // Taking the action from the receiver's own IntentFilter makes the broadcast match
        // whatever action it registered for.
        app.sendBroadcast(new Intent(MCReceiver.Companion.getIntentFilter().getAction(0)));
        // The receiver, and the success callback the stub posts, both run only when the main
        // looper is drained.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, KeyedAppStatesReporter.lastStates.size());
        KeyedAppState state = KeyedAppStatesReporter.lastStates.iterator().next();
        assertEquals(KeyedAppState.SEVERITY_ERROR, state.getSeverity());
        assertEquals(app.getString(R.string.server_configuration_not_available), state.getMessage());
        assertFalse(DeviceGuardianApp.Companion.isConfigurationInProgress());
        // With no stopped service recorded, tracking was not touched by a configuration that was
        // refused.
        assertNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void restartAfterANewConfigurationStartsTheTrackingService() {
        Application app = RuntimeEnvironment.getApplication();
        // Called directly, with no broadcast, so the next started service can only come from this
        // restart.
        MCReceiver.Companion.restartTrackingService();
        Intent started = shadowOf(app).getNextStartedService();
        assertTrue(started.getComponent().getClassName().equals(TrackingService.class.getName()));
    }
}
