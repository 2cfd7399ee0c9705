/*
 * Drives the home screen under Robolectric to check that tapping its device-count tile starts
 * SmallFactorDeviceListActivity. It then writes two devices at site S1 to Firestore, plus this
 * device's own document naming S1, signs in, and starts the sync listeners so the shared
 * DeviceRepository fills. Only after that is the list screen built from the captured intent. The
 * list must show the missing-devices title and exactly one row, the device written with state 4.
 */
package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DeviceInfoCollector;
import app.util.DeviceQueries;
import app.util.DeviceRepository;
import app.util.FirestoreDeviceSync;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** J8: on a small-screen model the home screen's counts open the missing devices' own screen. */
@RunWith(RobolectricTestRunner.class)
public class SmallFactorDeviceListActivityTest {

    @Test
    public void smallScreenModelOpensTheMissingDevicesList() {
        // The small-screen models' names are hidden strings (""), so that is the model here
        ShadowBuild.setModel("");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tile is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tileDeviceCount).performClick();
        // getNextStartedActivity pops the intent the click started; it is kept so the list screen
        // below is built from the same intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SmallFactorDeviceListActivity.class.getName(), next.getComponent().getClassName());

        // The site's devices in the Firestore stand-in fill the repository once the device's document names the site
        FirebaseApp.clearInstancesForTest();
        // Clearing the Firebase instances just before lets initializeApp run again in this
        // process; a second default app would otherwise be refused.
        FirebaseApp.initializeApp(main, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("project").build());
        // Nulling the singleton makes getInstance below build a new sync rather than reuse one
        // left by an earlier test.
        FirestoreDeviceSync.instance = null;
        // Emptied so the row count below reflects only the devices written in this test.
        DeviceRepository.Companion.getInstance().clearAll();
        device("AVAIL", 0, 0);
        device("LOST", 4, 5);
        // The id joins the upper-cased model and this device's serial, the id of the device's own
        // document; its single field carries the site S1.
        DeviceQueries.devices(main).document(Build.MODEL.toUpperCase() + DeviceInfoCollector.getSerialNumber(main))
                .set(Map.of("", "S1")); // the site field's name is hidden ("")
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("small@example.com", "small-secret");
        // Sign-in completes asynchronously; idling the main looper runs its callbacks before the
        // user document is listened to, and each later idle does the same for the listener just
        // started.
        ShadowLooper.idleMainLooper();
        FirestoreDeviceSync.getInstance().listenUserDocument();
        ShadowLooper.idleMainLooper();
        FirestoreDeviceSync.getInstance().startAllListeners(); // as the kiosk screen starts them
        ShadowLooper.idleMainLooper();

        // Built from the captured intent so the list receives whatever the home screen put in it.
        SmallFactorDeviceListActivity list = Robolectric.buildActivity(SmallFactorDeviceListActivity.class, next).setup().get();
        assertEquals(list.getString(R.string.missing_devices), ((TextView) list.findViewById(R.id.tvTxtTitle)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row title is model plus serial; AVAIL, with state 0 and no missing timestamp, is not
        // in the list.
        assertEquals("TC52LOST", ((TextView) rows.getChildAt(0).findViewById(R.id.deviceTitle)).getText().toString());
    }

    /**
     * Writes a device at site S1 under the id TC52 plus serial; state and missing timestamp are
     * the values varied between the available and the missing device.
     */
    void device(String serial, int state, long missingAt) {
        DeviceQueries.devices(RuntimeEnvironment.getApplication()).document("TC52" + serial).set(Map.of("serialNumber", serial,
                "modelNumber", "TC52", "siteName", "S1", "deviceState", state, "missingTimestamp", missingAt));
    }
}
