/*
 * Writes an int-to-int SparseIntArray to a Parcel as its size, then an array of keys, then an
 * array of values at matching positions. A reader must take them back in that order.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

/**
 * A SparseIntArray that implements Parcelable, writing its size, keys and values to a Parcel.
 */
public class ParcelableSparseIntArray extends SparseIntArray implements Parcelable {

  public static final Parcelable.Creator<ParcelableSparseIntArray> CREATOR =
      new SparseIntArrayCreator();

  public ParcelableSparseIntArray() {
    super();
  }

  public ParcelableSparseIntArray(int initialCapacity) {
    super(initialCapacity);
  }

  /**
   * Copies the entries by index; put keeps keys sorted, so the copy holds the same pairs.
   */
  public ParcelableSparseIntArray(SparseIntArray sparseIntArray) {
    super();
    for (int i = 0; i < sparseIntArray.size(); i++) {
      put(sparseIntArray.keyAt(i), sparseIntArray.valueAt(i));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /** Flatten this object in to a Parcel. */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    int[] pair1 = new int[size()];
    int[] pair2 = new int[size()];
    for (int i = 0; i < size(); ++i) {
      pair1[i] = keyAt(i);
      pair2[i] = valueAt(i);
    }
    // Example: {3→7, 9→1} writes 2, then [3, 9], then [7, 1].
    out.writeInt(size());
    out.writeIntArray(pair1);
    out.writeIntArray(pair2);
  }
}
