/*
 * Parcelable holder for an LED flash pattern: an on duration, an off duration and a smooth-effect
 * flag. writeToParcel writes three ints in the order on, off, flag, and the private Parcel
 * constructor reads them back in that order, so adding a field means changing both. CREATOR
 * rebuilds instances from a parcel; the units of the durations are not set here.
 */
package com.symbol.emdk.emdkservice.cradle;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcCradleLedFlashInfo implements Parcelable 
{
    public int onDuration;
    public int offDuration;
    public boolean isSmoothEffectEnabled;

    public SvcCradleLedFlashInfo() 
    {
        // Defaults are zero durations with the smooth effect off.
        onDuration = 0;
        offDuration = 0;
        isSmoothEffectEnabled = false;
    }

    private SvcCradleLedFlashInfo(Parcel in) 
    {
        onDuration = in.readInt();
        offDuration = in.readInt();
        // The flag travels as an int; only 1 is read back as true.
        isSmoothEffectEnabled = in.readInt() == 1;
    }

    public void writeToParcel(Parcel out, int flags) 
    {
        out.writeInt(onDuration);
        out.writeInt(offDuration);
        out.writeInt(isSmoothEffectEnabled ? 1 : 0);
    }
    
    public static final Parcelable.Creator<SvcCradleLedFlashInfo> CREATOR = 
                                            new Parcelable.Creator<SvcCradleLedFlashInfo>() 
    {
        public SvcCradleLedFlashInfo createFromParcel(Parcel in) 
        {
            return new SvcCradleLedFlashInfo(in);
        }

        public SvcCradleLedFlashInfo[] newArray(int size) 
        {
            return new SvcCradleLedFlashInfo[size];
        }
    };

    public int describeContents() 
    {
        return 0;
    }
}
