/*
 * Describes a template by number, name, height and width and sends those four fields over a Parcel
 * in that order. The elements list is not parceled, so a template rebuilt from a Parcel has an
 * empty element list.
 */
package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SvcSimulScanTemplate implements Parcelable {

    /**
     * getElements returns this same list, so callers fill or change it directly.
     */
    public List<SvcSimulScanTemplateElement> elements = new ArrayList<SvcSimulScanTemplateElement>();
    public String name = "";
    public int number = 0;
    public int height = 0;
    public int width = 0;

    public SvcSimulScanTemplate(){

    }

    /**
     * Reads must follow writeToParcel's order exactly: number, name, height, width.
     */
    public SvcSimulScanTemplate(Parcel in){
        this.number=in.readInt();
        this.name=in.readString();
        this.height=in.readInt();
        this.width=in.readInt();
    }

    public List<SvcSimulScanTemplateElement> getElements() {
        return elements;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * The id reported here is the number field; there is no separate id field.
     */
    public int getId() {
        return number;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        arg0.writeInt(number);
        arg0.writeString(name);
        arg0.writeInt(height);
        arg0.writeInt(width);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SvcSimulScanTemplate> CREATOR = new Creator<SvcSimulScanTemplate>() {
        public SvcSimulScanTemplate createFromParcel(Parcel in) {
            return new SvcSimulScanTemplate(in);
        }

        public SvcSimulScanTemplate[] newArray(int size) {
            return new SvcSimulScanTemplate[size];
        }
    };

}
