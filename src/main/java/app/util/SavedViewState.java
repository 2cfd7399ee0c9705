package app.util;

import android.os.Parcel;

/** The saved position and selection of a view, read back from a parcel. */
public class SavedViewState extends ParcelableState2 {
    public SavedViewState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
