package com.zebra.mdna.dg.ui.proximity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.zebra.mdna.dg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;

/** J6: the proximity finder opens for a device and, with Bluetooth off, asks to switch it on. */
@RunWith(RobolectricTestRunner.class)
public class ProximityActivityTest {
    /** The extra's key is a hidden string: "" at run time. */
    static final String HIDDEN = "";

    @Test
    public void withBluetoothOffTheFinderSwitchesItOn() {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("finder").build());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.disable();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProximityActivity.class).putExtra(HIDDEN, "TC52_1");
        ProximityActivity finder = Robolectric.buildActivity(ProximityActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        ProgressDialog asking = (ProgressDialog) ShadowProgressDialog.getLatestDialog();
        assertEquals(finder.getString(R.string.enable_bluetooth), shadowOf(asking).getMessage().toString());
        assertTrue(adapter.isEnabled());
    }
}
