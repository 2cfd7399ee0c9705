/*
 * Rebuilds ZoneFactory.PointForward values from a Parcel by reading one long, and allocates typed
 * arrays for Android's Parcelable machinery.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongParcelCreator implements Parcelable.Creator<ZoneFactory.PointForward> {
   @Override
   public ZoneFactory.PointForward createFromParcel(Parcel in) {
      return new ZoneFactory.PointForward(in.readLong());
   }

   @Override
   public ZoneFactory.PointForward[] newArray(int size) {
      return new ZoneFactory.PointForward[size];
   }
}
