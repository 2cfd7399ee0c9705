/*
 * Groups template regions under a number and name and parcels them as number, name, then the typed
 * region list. Each region is written and rebuilt through SvcSimulScanTemplateRegion's own
 * writeToParcel and CREATOR.
 */
package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SvcSimulScanTemplateGroup extends SvcSimulScanTemplateElement {

    public List<SvcSimulScanTemplateRegion> regions = new ArrayList<SvcSimulScanTemplateRegion>();

    /**
     * Leaves number and name at whatever the superclass sets, with an empty region list.
     */
    public SvcSimulScanTemplateGroup(){

    }

    public SvcSimulScanTemplateGroup(int number, String name) {
        super(number, name);
    }

    public SvcSimulScanTemplateGroup(Parcel in){
        this.number=in.readInt();
        this.name=in.readString();
        // Relies on the field initializer having created regions, since readTypedList fills an
        // existing list.
        in.readTypedList(regions, SvcSimulScanTemplateRegion.CREATOR);
    }

    public List<SvcSimulScanTemplateRegion> getGroupRegions() {
        return regions;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        arg0.writeInt(number);
        arg0.writeString(name);
        arg0.writeTypedList(regions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SvcSimulScanTemplateGroup> CREATOR = new Parcelable.Creator<SvcSimulScanTemplateGroup>() {
        public SvcSimulScanTemplateGroup createFromParcel(Parcel in) {
            return new SvcSimulScanTemplateGroup(in);
        }

        public SvcSimulScanTemplateGroup[] newArray(int size) {
            return new SvcSimulScanTemplateGroup[size];
        }
    };

}
