/*
 * Binds single-row data to two beacon list adapters and checks the find-state text each row shows.
 * The test then clicks a card and its find button to see the activity and dialog they lead to.
 * main is built without any lifecycle calls and serves as both adapter arguments. The looper is
 * drained after each click before the shadows are read.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.zebra.mdna.dg.MainActivity;
import com.zebra.mdna.dg.R;
import com.zebra.mdna.dg.ui.proximity.ProximityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

/** The peripheral beacon lists: what a row shows, and where its card and find button lead off the network. */
@RunWith(RobolectricTestRunner.class)
public class PeripheralListsTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).get();

    /** One row; every column's key is a hidden string (""), so each column holds the one value. */
    private static ArrayList<HashMap<String, String>> rows(String value) {
        HashMap<String, String> row = new HashMap<>();
        row.put("", value);
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    /**
     * Creates a holder under a throwaway FrameLayout parent and binds position 0, the only row.
     */
    private DeviceViewHolder bindBeaconRow(String value) {
        BeaconListAdapter adapter = new BeaconListAdapter(main, main);
        adapter.setBeaconDataList(rows(value));
        DeviceViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    @Test
    public void aLicensedRowShowsItsFindStateAnUnlicensedOneSaysSo() {
        // Value "1" gives the to-be-found text and value "0" the unlicensed text.
        assertEquals(main.getString(R.string.devices_to_be_found), bindBeaconRow("1").findStateView.getText().toString());
        assertEquals(main.getString(R.string.unlicensed), bindBeaconRow("0").findStateView.getText().toString());
    }

    @Test
    public void aNearbyBeaconsCardOpensTheFinderAndItsFindButtonNeedsTheNetwork() {
        DeviceListAdapter4 adapter = new DeviceListAdapter4(main, main);
        // On this adapter a row valued "7" also shows the to-be-found text.
        adapter.setBeaconList(rows("7"));
        DeviceViewHolder5 holder = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(main.getString(R.string.devices_to_be_found), holder.findState.getText().toString());

        holder.cardView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent recorded from the card's click, and its
        // component names ProximityActivity.
        Intent opened = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(ProximityActivity.class.getName(), opened.getComponent().getClassName());

        // Another device's row: the backend is asked only when the network is up
        holder.findDeviceButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog's title shows the click stopped at the network check.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.details_wifi_not_connected), shadowOf(dialog).getTitle().toString());
    }
}
