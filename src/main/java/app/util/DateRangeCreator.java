/*
 * Rebuilds a DateRange2 from a Parcel by reading two boxed Long values and supplies typed arrays
 * of a given size.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class DateRangeCreator implements Parcelable.Creator<DateRange2> {
   @Override
   public DateRange2 createFromParcel(Parcel parcel) {
      DateRange2 range = new DateRange2();
      // The read order must match the write order, start first and then end.
      DateRange2.setStart(range, (Long)parcel.readValue(Long.class.getClassLoader()));
      DateRange2.setEnd(range, (Long)parcel.readValue(Long.class.getClassLoader()));
      return range;
   }

   @Override
   public DateRange2[] newArray(int size) {
      return new DateRange2[size];
   }
}
