/*
 * Static bridge to the androidx parcelizer that reads a RemoteActionCompat from a VersionedParcel
 * and writes one into it. Both directions delegate to RemoteActionCompatParcelizer.
 */
package app.util;

import androidx.core.app.RemoteActionCompat;
import androidx.core.app.RemoteActionCompatParcelizer;
import androidx.versionedparcelable.VersionedParcel;

public final class RemoteActionCompatHelper extends RemoteActionCompatParcelizer {
    public static RemoteActionCompat fromParcel(VersionedParcel parcel) {
        return RemoteActionCompatParcelizer.read(parcel);
    }

    public static void toParcel(RemoteActionCompat remoteActionCompat, VersionedParcel parcel) {
        RemoteActionCompatParcelizer.write(remoteActionCompat, parcel);
    }
}
