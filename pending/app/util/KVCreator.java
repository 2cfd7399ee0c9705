/*
 * Parcelable creator that rebuilds each Record from a Parcel, passing null as the second
 * constructor argument, and allocates Record arrays of the requested size.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class KVCreator implements Parcelable.Creator<Record> {
        @Override
        public Record createFromParcel(Parcel parcel) {
            return new Record(parcel, null);
        }

        @Override
        public Record[] newArray(int size) {
            return new Record[size];
        }
    }
