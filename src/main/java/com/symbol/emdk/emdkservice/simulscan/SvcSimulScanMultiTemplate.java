/*
 * Wraps a single template name so it can cross a Parcel. writeToParcel and the Parcel constructor
 * each handle just that one string, so they stay in step only if any new field is added to both
 * sides.
 */
package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcSimulScanMultiTemplate implements Parcelable {

    public String templateName="";

    public SvcSimulScanMultiTemplate(String name) {
        // A null argument replaces the empty default, and Parcel's writeString and readString
        // carry null through unchanged.
        this.templateName=name;
    }

    public SvcSimulScanMultiTemplate(Parcel in){
        this.templateName=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        arg0.writeString(templateName);
    }

    public static final Creator<SvcSimulScanMultiTemplate> CREATOR = new Creator<SvcSimulScanMultiTemplate>() {

        public SvcSimulScanMultiTemplate createFromParcel(Parcel source) {
            return new SvcSimulScanMultiTemplate(source);
        }

        public SvcSimulScanMultiTemplate[] newArray(int size) {
            return new SvcSimulScanMultiTemplate[size];
        }
    };


}
