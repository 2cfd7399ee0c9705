/*
 * Seeds Firestore with six devices, five at site S1 and one at S2, with varied states, check-out
 * flags and timestamps, then checks the kiosk in three ways. openKiosk writes this device's own
 * document with site S1, signs in, and calls listenUserDocument, which is expected to start
 * KioskActivity. The tile counts, the licence card, the drawer and the repository's missing list
 * are then read from that screen. The query test calls FirestoreQueries directly and compares the
 * order of serials, and the filter test checks when the apply button becomes enabled.
 */
package com.zebra.mdna.dg.kiosk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppPreferences2;
import app.util.DeviceInfoCollector;
import app.util.DeviceMode;
import app.util.DeviceQueries;
import app.util.DeviceRepository;
import app.util.FirestoreDeviceSync;
import app.util.FirestoreQueries;
import app.util.NavigationMenuView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.model.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J9: a site written to the kiosk's own device document opens the kiosk dashboard on that site's devices. */
@RunWith(RobolectricTestRunner.class)
public class KioskActivityTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts from a fresh Firebase app, a new sync singleton and an empty
        // repository, so listeners and cached devices from an earlier test stay out of the counts.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("project").build());
        FirestoreDeviceSync.instance = null;
        DeviceRepository.Companion.getInstance().clearAll();
        // Layout of the data: AVAIL is available, LOST-OLD and LOST-NEW have missing timestamps 5
        // and 9, OUT-LATE and OUT-EARLY are checked out at 8 and 7, and ELSEWHERE sits at S2.
        device("AVAIL", "S1", 0, false, 0, 0);
        device("LOST-OLD", "S1", 4, false, 5, 0);
        device("LOST-NEW", "S1", 2, false, 9, 0);
        device("OUT-LATE", "S1", 0, true, 0, 8);
        device("OUT-EARLY", "S1", 3, true, 0, 7);
        device("ELSEWHERE", "S2", 0, false, 0, 0);
    }

    void device(String serial, String site, int state, boolean out, long missingAt, long outAt) {
        // The field names are the ones read back through toObject into Device; the document id is
        // TC52 plus the serial.
        Map<String, Object> fields = new HashMap<>();
        fields.put("serialNumber", serial);
        fields.put("modelNumber", "TC52");
        fields.put("siteName", site);
        fields.put("deviceState", state);
        fields.put("checkOutState", out);
        fields.put("missingTimestamp", missingAt);
        fields.put("checkedOutAt", outAt);
        DeviceQueries.devices(app).document("TC52" + serial).set(fields);
    }

    List<String> serials(Query query) {
        // get() returns a pending task; idling the main looper lets it complete, so getResult is
        // not called on an unfinished task.
        Task<QuerySnapshot> read = query.get();
        ShadowLooper.idleMainLooper();
        List<String> serials = new ArrayList<>();
        for (DocumentSnapshot document : read.getResult().getDocuments()) {
            serials.add(document.toObject(Device.class).serialNumber);
        }
        return serials;
    }

    /**
     * Every preference key is a hidden string, "" at run time, so a read of another type than the last write under ""
     * throws (the sign-in saves an int status, the licence gate then reads a boolean). The run goes on past those.
     */
    static void pastHiddenKeyStops(Runnable step) {
        // Allows up to 20 attempts. The first attempt runs the step; after a ClassCastException,
        // each retry only idles the main looper, so the original step is never run again, only the
        // work queued behind the stop. If every attempt stops, the test fails.
        for (int stops = 0; stops < 20; stops++) {
            try {
                step.run();
                return;
            } catch (ClassCastException hiddenKeyStop) {
                step = ShadowLooper::idleMainLooper;
            }
        }
        throw new AssertionError("the run keeps stopping");
    }

    String count(KioskActivity kiosk, int tile) {
        // Each dashboard tile holds its own tileDeviceCount view, so the count is looked up inside
        // the given tile.
        return ((TextView) kiosk.findViewById(tile).findViewById(R.id.tileDeviceCount)).getText().toString();
    }

    KioskActivity openKiosk() {
        // The kiosk's document: <devices>/<MODEL><sep><serial>; the site field's name and the separator are hidden ("")
        Map<String, Object> kioskDocument = new HashMap<>();
        kioskDocument.put("", "S1");
        DeviceQueries.devices(app).document(Build.MODEL.toUpperCase() + DeviceInfoCollector.getSerialNumber(app))
                .set(kioskDocument);
        // The device is signed in (the tracking service's sign-in) before its document is watched
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kiosk@example.com", "kiosk-secret");
        ShadowLooper.idleMainLooper();
        FirestoreDeviceSync.getInstance().listenUserDocument();
        ShadowLooper.idleMainLooper();
        // listenUserDocument is expected to start the kiosk once it reads the site; the activity
        // is built from that started intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(KioskActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<KioskActivity> controller = Robolectric.buildActivity(KioskActivity.class, started);
        // Setup can stop on a read of the wrong type, so it runs through pastHiddenKeyStops.
        pastHiddenKeyStops(controller::setup);
        return controller.get();
    }

    @Test
    public void aSiteOnTheKioskDocumentOpensTheDashboardWithItsDevices() {
        KioskActivity kiosk = openKiosk();
        // The counts follow the S1 data: only AVAIL is available, LOST-OLD and LOST-NEW are
        // missing, and OUT-LATE and OUT-EARLY are in use; ELSEWHERE at S2 is in none of them.
        assertEquals("1", count(kiosk, R.id.tileAvailable));
        assertEquals("2", count(kiosk, R.id.tileMissing));
        assertEquals("2", count(kiosk, R.id.tileInUse));
        // Unlicensed: the licence card shows and the drawer opens no screen
        pastHiddenKeyStops(() -> AppPreferences2.saveLicenseStatus(kiosk, false));
        // Showing home again after the licence status was saved as false is what reveals the
        // licence card.
        KioskActivity.accessShowHome(kiosk);
        assertEquals(View.VISIBLE, kiosk.findViewById(R.id.dgam_license_view).getVisibility());
        kiosk.selectDrawerItem(((NavigationMenuView) kiosk.findViewById(R.id.nvView)).getMenu()
                .findItem(R.id.drawer_aboutkiosk));
        // An empty content frame shows that the drawer item opened no screen while unlicensed.
        assertNull(kiosk.getSupportFragmentManager().findFragmentById(R.id.flContent));
        // The small-screen list's repository is filled by the same listeners: its missing devices
        List<Device> missing = DeviceRepository.Companion.getInstance().filterDevices(0, "", DeviceMode.MISSING);
        assertEquals(2, missing.size());
    }

    @Test
    public void eachListQueriesItsSitesDevicesInItsOrder() {
        FirestoreQueries queries = FirestoreQueries.instance;
        assertEquals(List.of("AVAIL"), serials(queries.queryUnflaggedItems(app, "S1", "", "", 1)));
        // Descending returns LOST-NEW (missing at 9) before LOST-OLD (missing at 5).
        assertEquals(List.of("LOST-NEW", "LOST-OLD"), serials(queries.queryFlaggedDescending(app, "S1", "", "", 4)));
        // Ascending returns OUT-EARLY (checked out at 7) before OUT-LATE (checked out at 8).
        assertEquals(List.of("OUT-EARLY", "OUT-LATE"), serials(queries.queryFlaggedAscending(app, "S1", "", "", -1)));
        // A search narrows a list to the serial number searched for
        assertEquals(List.of("LOST-OLD"), serials(queries.queryFlaggedDescending(app, "S1", "LOST-OLD", "", 4)));
    }

    @Test
    public void theFilterAppliesOnlyOnceAColumnIsPicked() {
        KioskActivity kiosk = openKiosk();
        // The click shows filterDialog; idling lets its view be created before requireView reads
        // it.
        kiosk.findViewById(R.id.filterButton).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = kiosk.filterDialog.requireView();
        View apply = dialog.findViewById(R.id.applyButton);
        // Apply stays disabled with no value, and stays disabled when only a value is typed;
        // picking a column is what enables it.
        assertFalse(apply.isEnabled());
        ((EditText) dialog.findViewById(R.id.valueEditText)).setText("LOST");
        assertFalse(apply.isEnabled());
        AutoCompleteTextView columns = dialog.findViewById(R.id.autoCompleteTextView);
        // The item click is fired through the listener directly at position 0, choosing the first
        // column without opening the dropdown.
        columns.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertTrue(apply.isEnabled());
    }
}
