/*
 * Parcelable that pairs a Notification, made of LED, beep and vibrate settings, with a device
 * index. The nested parameter classes are Serializable, so writeToParcel passes the whole
 * Notification to writeValue, which Android stores through Java serialization. The private Parcel
 * constructor reads it back with readValue before reading the int index, and that order must
 * match. Without arguments, the notification is null and the device index is -1.
 */
package com.symbol.emdk.emdkservice.notification;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SvcNotification implements Parcelable 
{

    public static class LEDParams implements Serializable 
    {
        public static final long serialVersionUID = 1L;
        /**
         * repeatCount may hold this -1 sentinel instead of a count.
         */
        public static final int REPEAT_INFINTE = -1;
        public int color;
        public int onTime;
        public int offTime;
        public int repeatCount;
    }

    public static class Beep implements Serializable 
    {
        public static final long serialVersionUID = 1L;
        public int frequency;
        public int time;
    }

    public static class BeepParams implements Serializable 
    {
        public static final long serialVersionUID = 1L;
        /**
         * Each Beep in the array supplies one frequency and time pair; the array is null until
         * assigned.
         */
        public Beep[] pattern;
    }

    public static class VibrateParams implements Serializable 
    {
        public static final long serialVersionUID = 1L;
        /**
         * Starts null; the units of pattern and time are not set here.
         */
        public long[] pattern;
        public long time;
    }

    public static class Notification implements Serializable 
    {
        public static final long serialVersionUID = 1L;
        /**
         * A new Notification always has all three parameter objects, but their numeric fields are
         * zero and both pattern arrays are null.
         */
        public LEDParams led = new LEDParams();
        public BeepParams beep = new BeepParams();
        public VibrateParams vibrate = new VibrateParams();
    }

    /**
     * May be null; writeValue and readValue carry null through the parcel.
     */
    public Notification notification = null;
    public int deviceIndex = -1;
    
    private SvcNotification(Parcel in) 
    {
        // The Notification class loader lets the nested Serializable classes resolve while
        // reading.
        notification = (Notification) in.readValue(Notification.class.getClassLoader());
        deviceIndex  = in.readInt();
    }
    
    public SvcNotification() 
    {
        notification = null;
        // -1 is the device index used when none is given.
        deviceIndex  = -1;
    }  
    
    public SvcNotification(Notification nflyNotification, int nDeviceIndex) 
    {
        notification = nflyNotification;
        deviceIndex  = nDeviceIndex;
    }  
    
    public void writeToParcel(Parcel out, int flags) 
    {
        out.writeValue(notification);
        out.writeInt(deviceIndex);
    }
    
    public Notification getNotification()
    {
    	return notification;
    }
    
    public int getDeviceIndex()
    {
    	return deviceIndex;
    }
    
    public static final Parcelable.Creator<SvcNotification> CREATOR = 
                                                        new Parcelable.Creator<SvcNotification>() 
    {
        public SvcNotification createFromParcel(Parcel in) 
        {
            return new SvcNotification(in);
        }

        public SvcNotification[] newArray(int size) 
        {
            return new SvcNotification[size];
        }
    };

    public int describeContents() 
    {
        return 0;
    }
}
