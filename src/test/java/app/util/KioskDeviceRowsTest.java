/*
 * Checks the kiosk list adapters and row holders of the device screen. The adapter tests
 * re-initialise a Firebase app, write a device document through DeviceQueries.devices and let an
 * adapter listen to the query, reporting to an OnAuthListener and notifying RecyclerView
 * observers. Robolectric's main looper only runs posted work when idled, so these tests idle it
 * explicitly and wait on a latch for the listener call. The row tests bind a disconnected Device
 * to an inflated or hand-built row and check its text, colours and visibility, and that greying
 * leaves other copies of the icon untouched.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.firestore.Query;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.kiosk.KioskActivity;
import com.zebra.mdna.dg.model.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The kiosk list's rows: DeviceListAdapter3 and DeviceListAdapter5 over their queries' snapshots, KioskDeviceViewHolder and DeviceViewHolder2. */
@RunWith(RobolectricTestRunner.class)
public class KioskDeviceRowsTest {

    @Test
    public void snapshotFillsListAndTileThenRowShowsDeviceBeingFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clears any FirebaseApp left by an earlier test so initializeApp can create the default
        // app again with fixed options.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("project").build());
        Map<String, Object> fields = new HashMap<>();
        fields.put("serialNumber", "S9");
        fields.put("modelNumber", "TC52");
        fields.put("deviceState", 2);
        fields.put("displayUserId", "ann");
        // The reason has spaces at both ends so the row can show that it trims them.
        fields.put("stateChangeReason", " left the site ");
        DeviceQueries.devices(app).document("TC52S9").set(fields);
        CountDownLatch told = new CountDownLatch(1);
        int[] tile = {-1};
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceListAdapter3 adapter = new DeviceListAdapter3(DeviceQueries.devices(app), null, activity, new OnAuthListener() {
            public void updateCounts(ListType type, int count) {
            }

            public void updateCurrentTile(ListType type, int count) {
                // Stores the count only for the MISSING tile and -2 for any other, so the assert
                // tells a wrong tile from no call at all (-1).
                tile[0] = type == ListType.MISSING ? count : -2;
                told.countDown();
            }
        });
        adapter.setMode(ListType.MISSING);
        int[] changed = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() {
                changed[0]++;
            }
        });
        adapter.startListening();
        // Idling runs work the adapter posted to the main looper; the latch then waits up to 5
        // seconds for the tile callback.
        ShadowLooper.idleMainLooper();
        assertTrue(told.await(5, TimeUnit.SECONDS));
        ((ShadowPausedLooper) ShadowLooper.shadowMainLooper()).poll(5000);
        ShadowLooper.idleMainLooper();
        // One device in the MISSING tile, and onChanged fired exactly once, for the snapshot.
        assertEquals(1, tile[0]);
        assertEquals(1, changed[0]);
        assertEquals(1, adapter.getItemCount());
        DeviceViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        // The user id is shown in capitals and the reason trimmed; with deviceState 2 the find
        // button shows the being-found text and is disabled.
        assertEquals("ANN", row.userText.getText().toString());
        assertEquals("left the site", row.reasonText.getText().toString());
        assertEquals(View.VISIBLE, row.reasonText.getVisibility());
        assertEquals(app.getText(R.string.summary_being_found).toString(), row.findButton.getText().toString());
        assertFalse(row.findButton.isEnabled());
    }

    /** The kiosk screen's list takes a snapshot's devices on the main thread, not while its rows are read. */
    @Test
    public void kioskListKeepsTheShownDevicesUntilTheMainThreadTakesTheSnapshot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("project").build());
        Map<String, Object> fields = new HashMap<>();
        fields.put("serialNumber", "S9");
        fields.put("modelNumber", "TC52");
        DeviceQueries.devices(app).document("TC52S9").set(fields);
        CountDownLatch told = new CountDownLatch(1);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Query query = DeviceQueries.devices(app);
        // The same query goes both to the adapter and to the options builder that maps its
        // documents to Device.
        DeviceListAdapter5 adapter = new DeviceListAdapter5(query,
                new FirestoreQueryBuilder<Device>().setQueryForClass(query, Device.class).build(), activity,
                new OnAuthListener() {
                    public void updateCounts(ListType type, int count) {
                    }

                    public void updateCurrentTile(ListType type, int count) {
                        told.countDown();
                    }
                }, noData -> {
                });
        adapter.setListType(ListType.MISSING);
        // KioskActivity's static map for the missing filter is set to an empty map before
        // listening starts.
        KioskActivity.filterMapMissing = new HashMap<>();
        adapter.startListening();
        ShadowLooper.idleMainLooper();
        assertTrue(told.await(5, TimeUnit.SECONDS));
        // When the listener has been told, the snapshot's device is not in the list yet; it only
        // appears once the next idle runs the work the adapter posted to the main thread.
        assertEquals(0, adapter.getItemCount());
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void disconnectedRowIsGreyedWithTheUserIdInCapitals() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The kiosk row layout is inflated without being attached, then bound to a device with
        // connection state 2.
        View view = activity.getLayoutInflater().inflate(R.layout.kiosk_device_list, new FrameLayout(activity), false);
        Device device = new Device();
        device.setModelNumber("TC52");
        device.setSerialNumber("S1");
        device.setDisplayUserId("bob");
        device.setConnectionState(2);
        new KioskDeviceViewHolder(view, new DeviceEventListener() {
            public void onDeviceUpdated(Device updated) {
            }

            public void onStatusChanged(String deviceId, String status) {
            }
        }).bind(device);
        TextView user = view.findViewById(R.id.userId);
        assertEquals("BOB", user.getText().toString());
        // Greyed: the user id takes the detailButtonBackground colour, and the find button is
        // hidden but still takes its space (INVISIBLE).
        assertEquals(ContextCompat.getColor(activity, R.color.detailButtonBackground), user.getCurrentTextColor());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.findDevice).getVisibility());
    }

    /** A disconnected row greys its own user and access point icons, not every copy of those icons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void greyedRowLeavesTheIconsOfOtherRowsInTheirColours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout row = new LinearLayout(activity);
        // A row built by hand with each id the holder looks up, every view showing the same
        // ic_near_me drawable, and findButton as a Button.
        for (int id : new int[] {R.id.deviceName, R.id.batteryLevel, R.id.apFriendlyName, R.id.connectionStatus, R.id.userId, R.id.findButton}) {
            TextView view = id == R.id.findButton ? new Button(activity) : new TextView(activity);
            view.setId(id);
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_near_me, 0, 0, 0);
            row.addView(view);
        }
        Bitmap before = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        Drawable icon = ContextCompat.getDrawable(activity, R.drawable.ic_near_me);
        icon.setBounds(0, 0, 24, 24);
        // A fresh copy of the icon is drawn before binding to record its centre pixel.
        icon.draw(new Canvas(before));
        Device device = new Device();
        device.setModelNumber("TC52");
        device.setSerialNumber("S1");
        device.setConnectionState(2);
        // Binding a device with connection state 2 greys this row's icons.
        new DeviceViewHolder2(row, "", new DeviceEventListener() {
            public void onDeviceUpdated(Device updated) {
            }

            public void onStatusChanged(String deviceId, String status) {
            }
        }).bind(device);
        Bitmap after = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        icon = ContextCompat.getDrawable(activity, R.drawable.ic_near_me);
        icon.setBounds(0, 0, 24, 24);
        icon.draw(new Canvas(after));
        // A copy loaded after binding draws the same centre pixel, so the greying stayed on this
        // row's drawables and did not reach the drawable that other rows load.
        assertEquals(before.getPixel(12, 12), after.getPixel(12, 12));
    }
}
