package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** J15: the screens that follow the network show its error dialog when it is lost and close it when it is back. */
@RunWith(RobolectricTestRunner.class)
public class WifiStatusReceiverTest {

    @Test
    public void aLaterScreensNetworkDialogClosesWhenTheNetworkIsBack() {
        Application app = RuntimeEnvironment.getApplication();
        WifiStatusReceiver.instance = null;
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The first screen that follows the network registers the one callback; it is left, and another one opens
        Robolectric.buildActivity(CreateUserActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(CreateUserActivity.class).setup();
        ConnectivityManager.NetworkCallback callback = shadowOf(connectivity).getNetworkCallbacks().iterator().next();

        callback.onLost(connectivity.getActiveNetwork());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.details_wifi_not_connected), shadowOf(dialog).getTitle().toString());

        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), validated);
        assertFalse(dialog.isShowing());
    }
}
