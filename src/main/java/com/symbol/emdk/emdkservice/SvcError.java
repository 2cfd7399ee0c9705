/*
 * Carries an error code and its description across a Parcel. writeToParcel and the private Parcel
 * constructor must keep the same order, the int first and then the string.
 */
package com.symbol.emdk.emdkservice;

import android.os.Parcel;
import android.os.Parcelable;

/** The last error the EMDK service recorded. */
public class SvcError implements Parcelable {
    public int errorCode;
    public String errorDescription;

    public SvcError() {
    }

    private SvcError(Parcel in) {
        errorCode = in.readInt();
        errorDescription = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(errorCode);
        out.writeString(errorDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static CREATOR to rebuild instances from a parcel. newArray returns an
     * array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<SvcError> CREATOR = new Parcelable.Creator<SvcError>() {
        public SvcError createFromParcel(Parcel in) {
            return new SvcError(in);
        }

        public SvcError[] newArray(int size) {
            return new SvcError[size];
        }
    };
}
