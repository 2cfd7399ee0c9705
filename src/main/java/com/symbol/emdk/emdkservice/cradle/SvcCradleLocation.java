/*
 * Parcelable cradle position made of three ints: wall, row and column, all zero by default. The
 * parcel carries no field names, so writeToParcel and the private Parcel constructor must keep the
 * same wall, row, column order. SvcCradleConfig nests one of these inside its own parcel.
 */
package com.symbol.emdk.emdkservice.cradle;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcCradleLocation implements Parcelable {

    public int wall;
    public int row;
    public int column;

    public SvcCradleLocation() {
        wall = 0;
        row = 0;
        column = 0;
    }

    private SvcCradleLocation(Parcel in) {
        wall = in.readInt();
        row = in.readInt();
        column = in.readInt();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(wall);
        out.writeInt(row);
        out.writeInt(column);
    }
    
    public static final Parcelable.Creator<SvcCradleLocation> CREATOR = 
                                                new Parcelable.Creator<SvcCradleLocation>() {
        public SvcCradleLocation createFromParcel(Parcel in) {
            return new SvcCradleLocation(in);
        }

        public SvcCradleLocation[] newArray(int size) {
            return new SvcCradleLocation[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
