/*
 * Parcelable snapshot of a sheet behavior's state: a selected state, a scroll position and three
 * flags, kept alongside the parent saved state. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them: parent state first, then five ints.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class ViewSavedState extends AbsSavedState {

    public static final Parcelable.Creator<ViewSavedState> CREATOR = new ViewSavedStateCreator();
    public final int selectedIndex;
    public int scrollPosition;
    public boolean expanded;
    public boolean enabled;
    public boolean visible;

    public ViewSavedState(Parcel parcel) {
        this(parcel, null);
    }

    public ViewSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        selectedIndex = in.readInt();
        scrollPosition = in.readInt();
        // Flags travel as ints; only 1 reads back as true, and any other value reads back as
        // false.
        expanded = in.readInt() == 1;
        enabled = in.readInt() == 1;
        visible = in.readInt() == 1;
    }

    public ViewSavedState(Parcelable superState, SheetBehavior<?> sheetBehavior) {
        super(superState);
        // selectedIndex holds the behavior's getState result, and enabled holds isHideable.
        selectedIndex = sheetBehavior.getState();
        scrollPosition = SheetBehavior.getScrollPosition(sheetBehavior);
        expanded = SheetBehavior.isExpanded(sheetBehavior);
        enabled = sheetBehavior.isHideable();
        visible = SheetBehavior.isVisible(sheetBehavior);
    }

    /**
     * Sets only selectedIndex; the other fields keep their defaults, 0 and false, and are written
     * as such.
     */
    @Deprecated
    public ViewSavedState(Parcelable superState, int selectedIndex) {
        super(superState);
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(selectedIndex);
        out.writeInt(scrollPosition);
        out.writeInt(expanded ? 1 : 0);
        out.writeInt(enabled ? 1 : 0);
        out.writeInt(visible ? 1 : 0);
    }
}
