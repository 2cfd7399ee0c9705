/*
 * Carries one APDU command across a Binder call as a Parcelable: the command bytes, an expected
 * result length and a protocol-format flag. The Parcel constructor reads the fields in the same
 * order writeToParcel writes them, so the two must change together.
 */
package com.symbol.emdk.emdkservice.sam;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcAPDUData implements Parcelable {
    public byte[] apdu;
    public short resultLength;
    public boolean formattedProtocol;

    public static final Creator<SvcAPDUData> CREATOR = new Creator<SvcAPDUData>() {
        @Override
        public SvcAPDUData createFromParcel(Parcel in) {
            return new SvcAPDUData(in);
        }

        @Override
        public SvcAPDUData[] newArray(int size) {
            return new SvcAPDUData[size];
        }
    };


    public SvcAPDUData(){

    }
    public SvcAPDUData(Parcel in) {
        apdu = in.createByteArray();
        // resultLength is widened to an int on write and narrowed back here, so any short value
        // round-trips unchanged, e.g. -1 is written as int -1 and read back as short -1.
        resultLength = (short)in.readInt();
        formattedProtocol = in.readByte() != 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(apdu);
        dest.writeInt((int) resultLength);
        // The boolean travels as one byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte((byte) (formattedProtocol ? 1 : 0));
    }
    @Override
    public int describeContents() {
        return 0;
    }
}
