/*
 * Returns the outcome of a serial operation over Binder: an error code, a count of bytes written,
 * and an optional read buffer. The buffer travels only when readBufferLength is positive, so
 * writer and reader agree on whether a byte array follows the three ints.
 */
package com.symbol.emdk.emdkservice.serialcomm;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcSerialCommResponse implements Parcelable
{
    public int errorCode = 0;
    public int bytesWritten = 0;
    public int readBufferLength = 0;
    public byte[] readBuffer = null;

    private SvcSerialCommResponse(Parcel in)
    {
       errorCode = in.readInt();
       bytesWritten = in.readInt();
       readBufferLength = in.readInt();
       // A length of zero or less reads no array and leaves readBuffer null; a length of 4
       // allocates a 4-byte array and fills it from the parcel.
       if ( readBufferLength > 0)
       {
          readBuffer = new byte[readBufferLength];
          in.readByteArray(readBuffer);
       }
    }

    public static final Parcelable.Creator<SvcSerialCommResponse> CREATOR = new Parcelable.Creator<SvcSerialCommResponse>()
    {

    @Override
    public SvcSerialCommResponse createFromParcel(Parcel source)
    {
      return new SvcSerialCommResponse(source);
    }

    @Override
    public SvcSerialCommResponse[] newArray(int size)
    {
      return new SvcSerialCommResponse[size];
    }
    };
    public SvcSerialCommResponse() {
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
      dest.writeInt(bytesWritten);
      dest.writeInt(readBufferLength);
      // This mirrors the reader, so readBufferLength must equal readBuffer.length when positive,
      // or readByteArray on the other side will not accept the array.
      if ( readBufferLength > 0)
          dest.writeByteArray(readBuffer);
    }
}
