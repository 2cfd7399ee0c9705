package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelCreator implements Parcelable.Creator<Rating>
{
   @Override
   public Rating createFromParcel(Parcel p)
   {
      return new Rating(p.readInt(), p.readFloat());
   }

   @Override
   public Rating[] newArray(int size)
   {
      return new Rating[size];
   }
}
