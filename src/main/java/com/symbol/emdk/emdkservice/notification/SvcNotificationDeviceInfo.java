/*
 * Carries a notification device's index, friendly name, identifier and connected flag across a
 * Parcel. The fields are written and read in the same order: int, string, int, then the flag as an
 * int.
 */
package com.symbol.emdk.emdkservice.notification;

import android.os.Parcel;
import android.os.Parcelable;

/** A notification device (LED, beeper, vibrator of a peripheral) the EMDK service offers. */
public class SvcNotificationDeviceInfo implements Parcelable {
    public int deviceIndex;
    public String friendlyName;
    public int deviceIdentifier;
    public boolean isConnected;

    public SvcNotificationDeviceInfo() {
    }

    private SvcNotificationDeviceInfo(Parcel in) {
        deviceIndex = in.readInt();
        friendlyName = in.readString();
        deviceIdentifier = in.readInt();
        // The flag travels as 1 for true and 0 for false, and any other value reads back as false.
        // Because deviceIndex and deviceIdentifier are both ints, a change in order would swap
        // them silently.
        isConnected = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(deviceIndex);
        out.writeString(friendlyName);
        out.writeInt(deviceIdentifier);
        out.writeInt(isConnected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a SvcNotificationDeviceInfo from a parcel.
     * newArray gives a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<SvcNotificationDeviceInfo> CREATOR = new Parcelable.Creator<SvcNotificationDeviceInfo>() {
        public SvcNotificationDeviceInfo createFromParcel(Parcel in) {
            return new SvcNotificationDeviceInfo(in);
        }

        public SvcNotificationDeviceInfo[] newArray(int size) {
            return new SvcNotificationDeviceInfo[size];
        }
    };
}
