/*
 * Rebuilds RatingCompat objects from a Parcel by reading an int and then a float, so the parcel
 * must have been written in that same order.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelCreator implements Parcelable.Creator<RatingCompat>
{
   @Override
   public RatingCompat createFromParcel(Parcel p)
   {
      return new RatingCompat(p.readInt(), p.readFloat());
   }

   @Override
   public RatingCompat[] newArray(int size)
   {
      return new RatingCompat[size];
   }
}
