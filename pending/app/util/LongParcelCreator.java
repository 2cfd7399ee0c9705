package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongParcelCreator implements Parcelable.Creator<LongParcel> {
   @Override
   public LongParcel createFromParcel(Parcel in) {
      return new LongParcel(in.readLong(), null);
   }

   @Override
   public LongParcel[] newArray(int size) {
      return new LongParcel[size];
   }
}
