/*
 * Describes one serial port by a display name and a port name, and moves it across Binder as two
 * strings.
 */
package com.symbol.emdk.emdkservice.serialcomm;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcSerialPortInfo implements Parcelable
{

    public String friendlyName = "";
    public String portName = "";

    /**
     * friendlyName is read before portName, the same order writeToParcel uses; swapping only one
     * side would swap the two values.
     */
    private SvcSerialPortInfo(Parcel in)
    {
       friendlyName = in.readString();
       portName = in.readString();
    }

    public static final Parcelable.Creator<SvcSerialPortInfo> CREATOR = new Parcelable.Creator<SvcSerialPortInfo>()
    {

    @Override
    public SvcSerialPortInfo createFromParcel(Parcel source)
    {
      return new SvcSerialPortInfo(source);
    }

    @Override
    public SvcSerialPortInfo[] newArray(int size)
    {
      return new SvcSerialPortInfo[size];
    }
    };

    public SvcSerialPortInfo(String friendlyName, String portName) {
        this.friendlyName = friendlyName;
        this.portName = portName;
    }

    @Override
    public int describeContents()
    {
      return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeString(friendlyName);
      dest.writeString(portName);
    }
}
