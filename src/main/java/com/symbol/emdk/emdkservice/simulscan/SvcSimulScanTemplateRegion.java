/*
 * Describes one rectangular template region by size, position and type. It parcels seven values in
 * fixed order: number, name, height, width, x, y and the type's ordinal.
 */
package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcel;
import android.os.Parcelable;

public class SvcSimulScanTemplateRegion extends SvcSimulScanTemplateElement {

    /**
     * height and width start at 0 like x and y, since Java zeroes int fields.
     */
    public int height;
    public int width;
    public int x = 0;
    public int y = 0;
    /**
     * Stays DEFAULT when the region is built with the no-argument constructor.
     */
    public SvcSimulScanRegion.RegionType regionType = SvcSimulScanRegion.RegionType.DEFAULT;

    public SvcSimulScanTemplateRegion(){

    }

    public SvcSimulScanTemplateRegion(Parcel in){
        this.number=in.readInt();
        this.name=in.readString();
        this.height=in.readInt();
        this.width=in.readInt();
        this.x=in.readInt();
        this.y=in.readInt();
        // Maps the ordinal back by position, so both sides must share the same enum order. For
        // example, an ordinal written as 2 becomes values()[2], and a number outside the array
        // throws ArrayIndexOutOfBoundsException.
        this.regionType=SvcSimulScanRegion.RegionType.values()[in.readInt()];
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public SvcSimulScanRegion.RegionType getRegionType() {
        return regionType;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        arg0.writeInt(number);
        arg0.writeString(name);
        arg0.writeInt(height);
        arg0.writeInt(width);
        arg0.writeInt(x);
        arg0.writeInt(y);
        // Sends the enum as its position rather than its name.
        arg0.writeInt(regionType.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SvcSimulScanTemplateRegion> CREATOR = new Parcelable.Creator<SvcSimulScanTemplateRegion>() {
        public SvcSimulScanTemplateRegion createFromParcel(Parcel in) {
            return new SvcSimulScanTemplateRegion(in);
        }

        public SvcSimulScanTemplateRegion[] newArray(int size) {
            return new SvcSimulScanTemplateRegion[size];
        }
    };
}
