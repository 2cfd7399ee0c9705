/*
 * Holds five integer counters and writes them to and reads them from a Parcel, with the read order
 * matching writeToParcel field for field.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableState implements Parcelable {

    public static final Parcelable.Creator<ParcelableState> CREATOR = new ClassLoaderParcelCreator();

    public int sequence;
    public int attempt;
    public int priority;
    public int flags;
    public int retries;


    public ParcelableState(int sequence, int attempt, int priority, int flags, int retries) {
        this.sequence = sequence;
        this.attempt = attempt;
        this.priority = priority;
        this.flags = flags;
        this.retries = retries;
    }


    // The parcel order differs from the constructor order: attempt is stored last.
    public ParcelableState(Parcel parcel, ClassLoader loader) {
        this(parcel);
    }

    /**
     * Reads must keep writeToParcel's exact order of sequence, priority, flags, retries, attempt;
     * swapping any two would exchange their values without any error.
     */
    public ParcelableState(Parcel parcel) {
        this.sequence = parcel.readInt();
        this.priority = parcel.readInt();
        this.flags = parcel.readInt();
        this.retries = parcel.readInt();
        this.attempt = parcel.readInt();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sequence);
        dest.writeInt(this.priority);
        dest.writeInt(this.flags);
        dest.writeInt(this.retries);
        dest.writeInt(this.attempt);
    }



    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
