package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Map;

/**
 * Result of reading the saved scanner's document under this host device. While the document still names this
 * host, the scanner's report is sent again; once it is gone, the saved scanner is forgotten.
 */
public class OnFetchSuccess implements OnCompleteListener<DocumentSnapshot> {
    public static final String TAG = OnFetchSuccess.class.getSimpleName();
    public final DeviceManager manager;
    public final String hostId;

    public OnFetchSuccess(DeviceManager manager, String hostId) {
        this.manager = manager;
        this.hostId = hostId;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        if (!task.isSuccessful()) {
            return;
        }
        DocumentSnapshot snapshot = task.getResult();
        Map<String, Object> data = snapshot != null && snapshot.exists() ? snapshot.getData() : null;
        Logger3.log(TAG, hostId + " " + (data != null), 0);
        if (data != null && data.containsValue(hostId)) {
            manager.broadcastStatus();
        } else if (data == null) {
            DeviceManager.setCurrentDevice(manager, null);
            Prefs.saveScannerState(null);
        }
    }
}
