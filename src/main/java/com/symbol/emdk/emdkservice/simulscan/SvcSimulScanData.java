/*
 * Carries a SimulScan result across a Parcel: the template name as a string, followed by its
 * groups as a typed list of SvcSimulScanGroup.
 */
package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** The processed result of a SimulScan read: the template it used and its groups of regions. */
public class SvcSimulScanData implements Parcelable {
    public String templateName;
    public List<SvcSimulScanGroup> groups;

    public SvcSimulScanData() {
    }

    private SvcSimulScanData(Parcel in) {
        templateName = in.readString();
        // createTypedArrayList reads the list that writeTypedList wrote, building each group
        // through SvcSimulScanGroup.CREATOR. A null list that was written comes back as null, and
        // an empty list comes back empty.
        groups = in.createTypedArrayList(SvcSimulScanGroup.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(templateName);
        out.writeTypedList(groups);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a SvcSimulScanData from a parcel. newArray gives
     * a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<SvcSimulScanData> CREATOR = new Parcelable.Creator<SvcSimulScanData>() {
        public SvcSimulScanData createFromParcel(Parcel in) {
            return new SvcSimulScanData(in);
        }

        public SvcSimulScanData[] newArray(int size) {
            return new SvcSimulScanData[size];
        }
    };
}
