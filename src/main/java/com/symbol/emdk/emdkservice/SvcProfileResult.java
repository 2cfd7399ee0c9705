/*
 * Carries a result code and a profile string across a Parcel. Writing and reading both use the
 * same order, the int result first and then the profile, so a change to one side must be mirrored
 * on the other.
 */
package com.symbol.emdk.emdkservice;

import android.os.Parcel;
import android.os.Parcelable;

/** The service's answer to a profile compatibility check: a result code and the profile it accepted. */
public class SvcProfileResult implements Parcelable {
    public int result;
    public String profile;

    public SvcProfileResult() {
    }

    private SvcProfileResult(Parcel in) {
        result = in.readInt();
        profile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(result);
        out.writeString(profile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a SvcProfileResult from a parcel. newArray gives
     * an array of null slots of the requested size.
     */
    public static final Parcelable.Creator<SvcProfileResult> CREATOR = new Parcelable.Creator<SvcProfileResult>() {
        public SvcProfileResult createFromParcel(Parcel in) {
            return new SvcProfileResult(in);
        }

        public SvcProfileResult[] newArray(int size) {
            return new SvcProfileResult[size];
        }
    };
}
