/*
 * HolderBase specialized to an ArrayList of AltBeacon Beacon objects; it adds no members of its
 * own.
 */
package app.util;

import java.util.ArrayList;

import org.altbeacon.beacon.Beacon;

public class BeaconListHolder extends HolderBase<ArrayList<Beacon>> {

    public BeaconListHolder() {
        super();
    }
}
