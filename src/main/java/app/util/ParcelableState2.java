/*
 * Saved view state that adds a position and a selected flag after the superclass state, storing
 * the boolean as the int 1 or 0.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class ParcelableState2 extends AbsSavedState {

    public boolean selected;
    public int position;

    public ParcelableState2(Parcelable source) {
        super(source);
    }

    public ParcelableState2(Parcel in, ClassLoader loader) {
        super(in, loader);
        // Fields are read in the same order writeToParcel writes them; any change must keep both
        // sides matched.
        position = in.readInt();
        selected = in.readInt() != 0;
    }

    public static final Parcelable.Creator<? extends app.util.ParcelableState2> CREATOR = new DataCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(position);
        out.writeInt(selected ? 1 : 0);
    }
}
