package app.util;

import java.util.ArrayList;
import java.util.HashMap;

/** Receives the details of ranged beacons fetched from the backend. */
public interface BeaconDataCallback {
    void onBeaconData(ArrayList<HashMap<String, String>> beacons);
}
