package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.backend.BackendServer;
import app.util.AppConstants3;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** J5: the details screen of a device reads its document and sets it to be found through the backend. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsActivityTest {
    /** Extra keys, collection names and the customer's key are hidden strings: "" at run time. */
    static final String HIDDEN = "";

    BackendServer server;

    static DocumentReference device(String id) {
        return FirebaseFirestore.getInstance().collection(HIDDEN).document(HIDDEN).collection(HIDDEN).document(id);
    }

    @Before
    public void setUp() throws Exception {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("details").build());
        MainActivityTest.online();
        server = new BackendServer(new BackendServer.Devices() {
            @Override
            public Query ofGroup(String groupId) {
                return FirebaseFirestore.getInstance().collection(HIDDEN);
            }

            @Override
            public DocumentReference device(String tenantId, String deviceId) {
                return DeviceDetailsActivityTest.device(deviceId);
            }
        });
        // The backend setting's key is hidden (""), as the flags the screen reads first: the client's host part.
        AppConstants3.suffix = server.url() + "?";
    }

    @After
    public void tearDown() throws Exception {
        AppConstants3.suffix = "";
        server.close();
    }

    @Test
    public void setToFindReachesTheBackendWhichWritesTheDeviceState() throws Exception {
        device("TC52_1").set(Collections.singletonMap("deviceState", 0L));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailsActivity.class).putExtra(HIDDEN, "TC52_1");
        DeviceDetailsActivity details = Robolectric.buildActivity(DeviceDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("TC52_1", details.macAddress);

        assertTrue(details.findViewById(R.id.setToFindBtn).performClick());
        AtomicReference<DocumentSnapshot> written = new AtomicReference<>();
        for (int i = 0; i < 500 && (written.get() == null || !Long.valueOf(1).equals(written.get().get("deviceState"))); i++) {
            device("TC52_1").get().addOnSuccessListener(written::set);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1L, written.get().get("deviceState"));
        assertTrue(server.received.get(0).startsWith("updateDeviceState"));
    }
}
