/*
 * Holds one scanned group as a list of region results and carries it across a Binder Parcel. The
 * number, name and regions are written and read back in that same order, while the data object
 * passed to the first constructor is never parceled.
 */
package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SvcSimulScanGroup extends SvcSimulScanElement {

    /**
     * The list is created at its declaration, so it already exists when the Parcel constructor's
     * readTypedList appends into it.
     */
    public List<SvcSimulScanRegion> regions = new ArrayList<SvcSimulScanRegion>();

    public SvcSimulScanGroup(String theGroupName, Object theGroupData, int theGroupNumber) {
        super(theGroupName, theGroupData,theGroupNumber);
    }

    public SvcSimulScanGroup(Parcel in) {
        this.number = in.readInt();
        this.name = in.readString();
        // Data is not restored from the Parcel, so a rebuilt group carries only number, name and
        // regions.
        in.readTypedList(regions, SvcSimulScanRegion.CREATOR);
    }

    public boolean addProcessedRegion(SvcSimulScanRegion region) {
        return regions.add(region);
    }

    public List<SvcSimulScanRegion> getGroupRegions() {
        // Returns the live list, so edits a caller makes change what writeToParcel sends.
        return regions;
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(number);
        out.writeString(name);
        out.writeTypedList(regions);
    }

    public static final Parcelable.Creator<SvcSimulScanGroup> CREATOR = new Parcelable.Creator<SvcSimulScanGroup>() {
        public SvcSimulScanGroup createFromParcel(Parcel in) {
            return new SvcSimulScanGroup(in);
        }

        public SvcSimulScanGroup[] newArray(int size) {
            return new SvcSimulScanGroup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
