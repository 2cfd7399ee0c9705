/*
 * Rebuilds a ParcelableSparseIntArray from a parcel laid out as a size, then a keys array, then a
 * values array, and supplies typed arrays for Parcelable.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class SparseIntArrayCreator implements Parcelable.Creator<ParcelableSparseIntArray> {
  @Override
  public ParcelableSparseIntArray createFromParcel(Parcel source) {
    int size = source.readInt();
    ParcelableSparseIntArray sparseArray = new ParcelableSparseIntArray(size);
    int[] keys = new int[size];
    int[] values = new int[size];
    // Keys and values are paired by index, so the writer must put both arrays after the size in
    // this order.
    source.readIntArray(keys);
    source.readIntArray(values);
    for (int i = 0; i < size; i++) {
      sparseArray.put(keys[i], values[i]);
    }
    return sparseArray;
  }

  @Override
  public ParcelableSparseIntArray[] newArray(int size) {
    return new ParcelableSparseIntArray[size];
  }
}
