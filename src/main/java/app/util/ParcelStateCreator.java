/*
 * Recreates ParcelState objects from parcels for Android's Parcelable machinery.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelStateCreator implements Parcelable.ClassLoaderCreator<ParcelState> {

  @Override
  public ParcelState createFromParcel(Parcel in, ClassLoader loader) {
    return new ParcelState(in, loader);
  }

  @Override
  public ParcelState createFromParcel(Parcel in) {
    // Without a supplied loader the state is built with a null ClassLoader.
    final ClassLoader loader = null;
    return new ParcelState(in, loader);
  }

  @Override
  public ParcelState[] newArray(int size) {
    return new ParcelState[size];
  }
}
