/*
 * Holds an error code, a description and an int payload that can cross binder calls. writeToParcel
 * and the private Parcel constructor handle the three fields in the same order, and CREATOR
 * exposes that constructor to unparceling code.
 */
package com.symbol.emdk.emdkservice;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcResult implements Parcelable
{
	public int errorCode = 0;
	public String errorDescription = "";
	public int data = 0;
	
    public static final Parcelable.Creator<SvcResult> CREATOR
            = new Parcelable.Creator<SvcResult>()
    {
        public SvcResult createFromParcel(Parcel in)
        {
            return new SvcResult(in);
        }

        public SvcResult[] newArray(int size)
        {
            return new SvcResult[size];
        }
    };
	
	public SvcResult()
	{
		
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
    	dest.writeString(errorDescription);
    	dest.writeInt(data);
    }

    private SvcResult(Parcel in) 
    {
    	errorCode = in.readInt();
    	// readString returns null when null was written, so the "" default does not survive that
    	// case.
    	errorDescription = in.readString();
    	data = in.readInt();
    }
}
