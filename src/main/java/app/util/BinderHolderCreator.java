/*
 * Parcelable creator that rebuilds a ConnectionInfo2 from one binder-holding value in the parcel,
 * choosing the read call by platform level.
 */
package app.util;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderHolderCreator implements Parcelable.Creator<ConnectionInfo2> {
  @Override
  public ConnectionInfo2 createFromParcel(Parcel source) {
    Object binder;
    // From API 21 the value is read as a parcelable with the default class loader, and below that
    // as a strong binder, so the writer must use the matching form on each level.
    if (Build.VERSION.SDK_INT >= 21) {
      binder = source.readParcelable(null);
    } else {
      binder = source.readStrongBinder();
    }
    return new ConnectionInfo2(binder);
  }

  @Override
  public ConnectionInfo2[] newArray(int size) {
    return new ConnectionInfo2[size];
  }
}
