/*
 * SparseBooleanArray that can be sent through an Android Parcel, written as its size followed by
 * parallel key and value arrays.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

public class ParcelableSparseBooleanArray extends SparseBooleanArray implements
		Parcelable
{
	public static final Parcelable.Creator<ParcelableSparseBooleanArray> CREATOR = new SparseBooleanArrayCreator();

	public ParcelableSparseBooleanArray()
	{
		super();
	}

	public ParcelableSparseBooleanArray(int initialCapacity)
	{
		super(initialCapacity);
	}

	public ParcelableSparseBooleanArray(final SparseBooleanArray sparseBooleanArray)
	{
		// Presizes to the source's size and copies each key-value pair in index order.
		super(sparseBooleanArray.size());
		for (int i = 0; i < sparseBooleanArray.size(); i++)
		{
			put(sparseBooleanArray.keyAt(i), sparseBooleanArray.valueAt(i));
		}
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		final int[] keys = new int[size()];
		final boolean[] values = new boolean[size()];
		for (int i = 0; i < size(); i++)
		{
			keys[i] = keyAt(i);
			values[i] = valueAt(i);
		}

		// Size comes first, then keys, then values; whatever reads this parcel must take them in
		// that order.
		dest.writeInt(size());
		dest.writeIntArray(keys);
		dest.writeBooleanArray(values);
	}
}
