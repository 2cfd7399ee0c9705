/*
 * Parcelable pair of diagnostic settings, an average current and a trip length in minutes, sent as
 * two ints. The private Parcel constructor reads them in the order writeToParcel writes them, and
 * CREATOR calls that constructor. There is no public no-argument constructor, so callers must
 * supply both values.
 */
package com.symbol.emdk.emdkservice.diagnostic;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcDiagnosticConfig implements Parcelable {

    /**
     * These zero initializers run before either constructor body, which then overwrites both
     * fields.
     */
    public int averageCurrent = 0;
    public int tripInMinutes = 0;

    private SvcDiagnosticConfig(Parcel in) {
        averageCurrent = in.readInt();
        tripInMinutes = in.readInt();
    }

    public SvcDiagnosticConfig(int averageCurrent, int tripInMinute) {
        this.averageCurrent = averageCurrent;
        this.tripInMinutes = tripInMinute;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(averageCurrent);
        out.writeInt(tripInMinutes);
    }
    
    public static final Parcelable.Creator<SvcDiagnosticConfig> CREATOR = 
                                                new Parcelable.Creator<SvcDiagnosticConfig>() {
        public SvcDiagnosticConfig createFromParcel(Parcel in) {
            return new SvcDiagnosticConfig(in);
        }

        public SvcDiagnosticConfig[] newArray(int size) {
            return new SvcDiagnosticConfig[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
