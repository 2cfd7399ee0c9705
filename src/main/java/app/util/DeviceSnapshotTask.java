package app.util;

import com.google.firebase.firestore.QuerySnapshot;
import com.zebra.mdna.dg.model.Device;

/** Reads a snapshot of the kiosk list's query off the main thread: the list, its tile's count, then a redraw. */
public class DeviceSnapshotTask implements Runnable {

    public final DeviceListAdapter3 owner;
    public final QuerySnapshot snapshots;

    public DeviceSnapshotTask(DeviceListAdapter3 adapter, QuerySnapshot snapshots) {
        this.owner = adapter;
        this.snapshots = snapshots;
    }

    @Override
    public void run() {
        owner.devices = snapshots.toObjects(Device.class);
        DeviceListAdapter3.getProvider(owner).updateCurrentTile(DeviceListAdapter3.getMode(owner), owner.devices.size());
        owner.activity.runOnUiThread(new AdapterNotifier(this));
    }
}
