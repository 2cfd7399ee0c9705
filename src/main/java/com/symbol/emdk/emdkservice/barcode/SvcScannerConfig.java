/*
 * Carries a scanner's parameters as a Bundle across a Parcel, which is written with writeBundle
 * and read back with readBundle.
 */
package com.symbol.emdk.emdkservice.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Bundle;

/** A scanner's configuration as the EMDK service holds it: its parameters by name. */
public class SvcScannerConfig implements Parcelable {
    public Bundle params;

    public SvcScannerConfig() {
    }

    private SvcScannerConfig(Parcel in) {
        // The bundle is read with this class's ClassLoader, so Parcelable values stored inside the
        // bundle can be resolved when it is unpacked.
        params = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(params);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a SvcScannerConfig from a parcel. newArray gives
     * a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<SvcScannerConfig> CREATOR = new Parcelable.Creator<SvcScannerConfig>() {
        public SvcScannerConfig createFromParcel(Parcel in) {
            return new SvcScannerConfig(in);
        }

        public SvcScannerConfig[] newArray(int size) {
            return new SvcScannerConfig[size];
        }
    };
}
