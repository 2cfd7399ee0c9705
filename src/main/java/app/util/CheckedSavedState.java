/*
 * Saved view state that carries one checked flag next to the superclass state. writeToParcel
 * writes the flag after the parent's data, and the Parcel constructor reads it back in that same
 * order.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class CheckedSavedState extends AbsSavedState {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new CheckedSavedStateCreator();

    public boolean checked;

    public CheckedSavedState(final Parcelable superState) {
        super (superState);
    }

    public CheckedSavedState(final Parcel source, final ClassLoader loader) {
        super (source, loader);
        readChecked(source);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // Written as 1 or 0. readChecked treats only 1 as true, so any other int read back gives
        // false.
        dest.writeInt(checked ? 1 : 0);
    }

    private void readChecked(final Parcel source) {
        checked = source.readInt() == 1;
    }


}
