/*
 * Carries a cradle location and a fast-charge flag across a Binder boundary as a Parcelable.
 * writeToParcel writes the nested location parcelable first and the flag second, and the private
 * Parcel constructor reads them back in that same order, so the two must change together. CREATOR
 * is what Android calls to rebuild an instance from a parcel, and the getters return the stored
 * fields as they are.
 */
package com.symbol.emdk.emdkservice.cradle;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcCradleConfig implements Parcelable 
{
    
    public SvcCradleLocation crdlocation;
    public boolean isfastchargestate;
    
    private SvcCradleConfig(Parcel in)
    {
        crdlocation = in.readParcelable(SvcCradleLocation.class.getClassLoader());
        // Only 1 reads as true and anything else as false; writeToParcel writes only 1 or 0.
        isfastchargestate = in.readInt() == 1;
    }
    
    public SvcCradleConfig() 
    {
        isfastchargestate = false;
        // A fresh config is never left with a null location: it starts at wall, row and column
        // zero.
        crdlocation = new SvcCradleLocation();
    }

    public void writeToParcel(Parcel out, int flags) 
    {
        // The location goes out before the flag; the reader must take the parcelable first or the
        // int would be read from the wrong position.
        out.writeParcelable(crdlocation, flags);
        out.writeInt(isfastchargestate ? 1 : 0);
    }
    
    public void setLocation(SvcCradleLocation location) throws SvcCradleException 
    {
    }
    
    public SvcCradleLocation getLocation() throws SvcCradleException 
    {
        return crdlocation;
    }

    public void setFastChargingState(boolean fast) throws SvcCradleException 
    {
    }

    public boolean getFastChargingState() throws SvcCradleException 
    {
        return isfastchargestate;
    }

    public static final Parcelable.Creator<SvcCradleConfig> CREATOR = 
                                                new Parcelable.Creator<SvcCradleConfig>() 
    {
        public SvcCradleConfig createFromParcel(Parcel in) 
        {
            return new SvcCradleConfig(in);
        }

        public SvcCradleConfig[] newArray(int size) 
        {
            return new SvcCradleConfig[size];
        }
    };

    public int describeContents() 
    {
        return 0;
    }
}
