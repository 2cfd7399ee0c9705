/*
 * Parcelable creator for CountryLocale: it rebuilds an instance from a Parcel through
 * CountryLocale's Parcel constructor and allocates typed arrays of the requested size.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<CountryLocale> {


	@Override
	public CountryLocale createFromParcel(Parcel parcel) {
		return new CountryLocale(parcel);
	}


	@Override
	public CountryLocale[] newArray(int size) {
		return new CountryLocale[size];
	}
}
