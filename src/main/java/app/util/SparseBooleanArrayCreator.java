/*
 * Rebuilds a ParcelableSparseBooleanArray from a parcel holding a count, then a key array, then a
 * value array, and pairs them by index.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class SparseBooleanArrayCreator
  implements Parcelable.Creator<ParcelableSparseBooleanArray> {
  @Override
  public ParcelableSparseBooleanArray createFromParcel(Parcel parcel) {
    int size = parcel.readInt();
    ParcelableSparseBooleanArray sparseArray = new ParcelableSparseBooleanArray(size);

    int[] keys = new int[size];
    boolean[] values = new boolean[size];
    // Both reads fill arrays in place and need the stored lengths to equal size, so the writer
    // must use one count for all three.
    parcel.readIntArray(keys);
    parcel.readBooleanArray(values);

    for (int i = 0; i < size; i++) {
      sparseArray.put(keys[i], values[i]);
    }

    return sparseArray;
  }

  @Override
  public ParcelableSparseBooleanArray[] newArray(int i) {
    return new ParcelableSparseBooleanArray[i];
  }
}
