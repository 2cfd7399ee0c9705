package app.util;

import android.os.Parcel;
import androidx.customview.view.AbsSavedState;

/** Saved view state read back from a parcel (the superclass restores the parent's state). */
public class ParcelState extends AbsSavedState {
    public ParcelState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
