/*
 * Pairs a notification device's info with whether it connected or disconnected, and moves that
 * pair across a Parcel. The nested SvcNotificationDeviceInfo is written by its own writeToParcel
 * and read back through its CREATOR, then the state follows as an int ordinal.
 */
package com.symbol.emdk.emdkservice.notification;

import android.os.Parcel;
import android.os.Parcelable;

/** A notification device that the EMDK service saw connect or disconnect. */
public class SvcAdminConnectionStatus implements Parcelable {
    public enum ConnectionState { CONNECTED, DISCONNECTED }

    public SvcNotificationDeviceInfo deviceInfo;
    public ConnectionState connectionState;

    public SvcAdminConnectionStatus(SvcNotificationDeviceInfo deviceInfo, ConnectionState connectionState) {
        this.deviceInfo = deviceInfo;
        this.connectionState = connectionState;
    }

    private SvcAdminConnectionStatus(Parcel in) {
        // The nested info is read in place with no presence marker, which matches writeToParcel.
        // deviceInfo must therefore be non-null whenever the status is written.
        deviceInfo = SvcNotificationDeviceInfo.CREATOR.createFromParcel(in);
        // CONNECTED travels as 0 and DISCONNECTED as 1. Reordering the enum changes the meaning on
        // the reading side, and an int outside 0..1 throws ArrayIndexOutOfBoundsException.
        connectionState = ConnectionState.values()[in.readInt()];
    }

    public SvcNotificationDeviceInfo getSvcNotificationDeviceInfo() {
        return deviceInfo;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        deviceInfo.writeToParcel(out, flags);
        out.writeInt(connectionState.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a SvcAdminConnectionStatus from a parcel.
     * newArray gives a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<SvcAdminConnectionStatus> CREATOR = new Parcelable.Creator<SvcAdminConnectionStatus>() {
        public SvcAdminConnectionStatus createFromParcel(Parcel in) {
            return new SvcAdminConnectionStatus(in);
        }

        public SvcAdminConnectionStatus[] newArray(int size) {
            return new SvcAdminConnectionStatus[size];
        }
    };
}
