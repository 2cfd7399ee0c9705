/*
 * Carries the response to an APDU exchange back across Binder: the returned bytes and an int
 * status. Fields are parcelled as bytes then status, and the Parcel constructor must read them in
 * that same order.
 */
package com.symbol.emdk.emdkservice.sam;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcAPDUResult implements Parcelable {
    public byte[] apdu_result_data;
    /**
     * A freshly constructed result holds status 1 until the producer overwrites it; the Parcel
     * constructor replaces it with whatever value was written.
     */
    public int status = 1;

    public SvcAPDUResult(){

    }

    public static final Creator<SvcAPDUResult> CREATOR = new Creator<SvcAPDUResult>() {
        @Override
        public SvcAPDUResult createFromParcel(Parcel in) {
            return new SvcAPDUResult(in);
        }

        @Override
        public SvcAPDUResult[] newArray(int size) {
            return new SvcAPDUResult[size];
        }
    };
    public SvcAPDUResult(Parcel in) {
        apdu_result_data = in.createByteArray();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(apdu_result_data);
        dest.writeInt(status);
    }
    @Override
    public int describeContents() {
        return 0;
    }
}
