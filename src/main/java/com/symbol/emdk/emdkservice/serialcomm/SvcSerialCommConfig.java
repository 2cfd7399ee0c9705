/*
 * Carries serial-port settings together with an error code and message across a Binder boundary as
 * a Parcelable. writeToParcel writes the seven fields in a fixed order. The private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Any field that is
 * added or moved must therefore change in both places at once.
 */
package com.symbol.emdk.emdkservice.serialcomm;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcSerialCommConfig implements Parcelable
{
    public int errorCode;
    public String errorMessage;
    public long baudRate;
    public int dataBit;
    public int parity;
    public int stopBit;
    public int flowControlMode;

    private SvcSerialCommConfig(Parcel in)
    {
      errorCode        = 1;
      errorMessage     = "";
       // The read order must match writeToParcel exactly: int, String, long, then four ints; the
       // two defaults just above are replaced by these reads.
       errorCode = in.readInt();
       errorMessage = in.readString();
       baudRate =  in.readLong();
       dataBit =  in.readInt();
       parity =  in.readInt();
       stopBit =  in.readInt();
       flowControlMode = in.readInt();
    }

    public static final Parcelable.Creator<SvcSerialCommConfig> CREATOR = new Parcelable.Creator<SvcSerialCommConfig>()
    {

    @Override
    public SvcSerialCommConfig createFromParcel(Parcel source)
    {
      return new SvcSerialCommConfig(source);
    }

    @Override
    public SvcSerialCommConfig[] newArray(int size)
    {
      return new SvcSerialCommConfig[size];
    }
    };
    public SvcSerialCommConfig() {
        // A new config starts with error code 1 and an empty message, while the serial settings
        // keep Java's default of zero.
        errorCode = 1;
        errorMessage = "";
    }


    @Override
    public int describeContents()
    {
      return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
      dest.writeInt(errorCode);
      dest.writeString(errorMessage);
      dest.writeLong(baudRate);
      dest.writeInt(dataBit);
      dest.writeInt(parity);
      dest.writeInt(stopBit);
      dest.writeInt(flowControlMode);

    }
}
