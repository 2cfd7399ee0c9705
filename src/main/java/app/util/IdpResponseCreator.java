/*
 * Rebuilds an IdpResponse from a Parcel by reading, in fixed order, a user, two strings, a flag
 * stored as the int 1, a serialized exception and a credential. The writing side must use the same
 * order.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.AuthCredential;

public final class IdpResponseCreator implements Parcelable.Creator<IdpResponse> {

    @Override
    public IdpResponse createFromParcel(Parcel in) {
        return new IdpResponse(
        		(IdpUser) in.readParcelable(IdpUser.class.getClassLoader()),
        		in.readString(), in.readString(),
                in.readInt() == 1, (CodedException4) in.readSerializable(),
                in.<AuthCredential>readParcelable(AuthCredential.class.getClassLoader()));
    }

    @Override
    public IdpResponse[] newArray(int size) {
        return new IdpResponse[size];
    }

}
