package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcelable;

/** An element of a SimulScan template (a group or a region), by number and name. */
public abstract class SvcSimulScanTemplateElement implements Parcelable {
    public int number = 0;
    public String name = "";

    public SvcSimulScanTemplateElement() {
    }

    public SvcSimulScanTemplateElement(int number, String name) {
        this.number = number;
        this.name = name;
    }
}
