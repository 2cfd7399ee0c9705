package com.zebra.mdna.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.BackendServer;
import app.util.AppConstants3;
import app.util.Consts;
import app.util.DeviceStatusSheet;
import app.util.DeviceQueries;
import app.util.DialogPresenter;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Query;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.HashMap;
import java.util.Map;

/** J2: the home screen lists the chosen site's devices from Firestore; a row's menu opens the details screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("home").build());
        }
        online();
        server = startServer();
        backend(true);
        device("TC52", "1", "Store 12");
        device("TC52", "2", "Store 12");
        device("MC93", "3", "Store 40");
    }

    @After
    public void tearDown() throws Exception {
        backend(false);
        server.close();
    }

    /**
     * Points the backend at the stand-in server. Its setting can't be used here: every preference key is hidden (""),
     * and the screen reads a flag and an error code under "" before it asks the backend, which fails while "" holds
     * text. So the host part the client takes first (AppConstants3.suffix, which it fills from that setting) holds
     * the server's URL, and the rest of the URL ("-" and the unset setting) goes into the query.
     */
    private void backend(boolean on) {
        AppConstants3.suffix = on ? server.url() + "?" : "";
    }

    /** The host's network: connected and validated. */
    static void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private static BackendServer startServer() throws Exception {
        return new BackendServer(new BackendServer.Devices() {
            @Override
            public Query ofGroup(String groupId) {
                return DeviceQueries.devices(RuntimeEnvironment.getApplication()).whereEqualTo("siteName", groupId);
            }

            @Override
            public DocumentReference device(String tenantId, String deviceId) {
                return DeviceQueries.devices(RuntimeEnvironment.getApplication()).document(deviceId);
            }
        });
    }

    private static void device(String model, String serial, String site) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("modelNumber", model);
        fields.put("serialNumber", serial);
        fields.put("siteName", site);
        fields.put("batteryLevel", 50);
        fields.put("connectionState", 1);
        DeviceQueries.devices(RuntimeEnvironment.getApplication()).document(model + "_" + serial).set(fields);
    }

    private static void settle() throws InterruptedException {
        // Snapshots are mapped on a background dispatcher and handed back to the main thread
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheChosenSitesDevicesAndOpensARowsDetails() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("", "Store 12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        assertEquals("Store 12", ((TextView) main.findViewById(R.id.siteNameLabel)).getText().toString());
        RecyclerView list = main.findViewById(R.id.recyclerViewDevices);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, main.scanCount + main.retryCount);

        // A row's menu: its details, for the row's device
        list.getChildAt(0).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.device_details));
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Its extras' keys are hidden strings (""), so the last one put (the owner id) is what stays
        assertTrue(details.hasExtra(""));
    }

    @Test
    public void theFilterButtonsStatusSheetClearsTheFilter() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.queryModel.filterQuery = "charging";
        main.findViewById(R.id.filterButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DeviceStatusSheet sheet = (DeviceStatusSheet) main.getSupportFragmentManager().findFragmentByTag("DeviceStatusSheet");
        sheet.getView().findViewById(R.id.btnClear).performClick();
        assertEquals("", main.queryModel.filterQuery);
        assertTrue(Consts.confirmed);
    }

    @Test
    public void aLoginMessageIsShownAndTheNextOneAfterItIsDismissed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.loginDialog = null;
        new DialogPresenter().showDialog(main, "Sign-in", "Wrong password");
        assertTrue(MainActivity.loginDialog.isShowing());

        MainActivity.loginDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        new DialogPresenter().showDialog(main, "Sign-in", "Account locked");
        assertTrue(MainActivity.loginDialog.isShowing());
    }
}
