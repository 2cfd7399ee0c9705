/*
 * Carries one diagnostic id and its int value across a Parcel. Both are written and read as ints,
 * id first, so swapping the order would mix the two fields up without any error.
 */
package com.symbol.emdk.emdkservice.diagnostic;

import android.os.Parcel;
import android.os.Parcelable;

/** One diagnostic value the EMDK service computed for a diagnostic id. */
public class SvcDiagnosticData implements Parcelable {
    public int id;
    public int value;

    public SvcDiagnosticData() {
    }

    private SvcDiagnosticData(Parcel in) {
        id = in.readInt();
        value = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a SvcDiagnosticData from a parcel. newArray
     * gives a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<SvcDiagnosticData> CREATOR = new Parcelable.Creator<SvcDiagnosticData>() {
        public SvcDiagnosticData createFromParcel(Parcel in) {
            return new SvcDiagnosticData(in);
        }

        public SvcDiagnosticData[] newArray(int size) {
            return new SvcDiagnosticData[size];
        }
    };
}
