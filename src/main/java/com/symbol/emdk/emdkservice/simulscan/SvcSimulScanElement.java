/*
 * Abstract base for a named, numbered piece of SimulScan data: it only stores name, data and
 * number. Each subclass supplies getData and the Parcelable methods.
 */
package com.symbol.emdk.emdkservice.simulscan;

import android.os.Parcelable;

public abstract class SvcSimulScanElement implements Parcelable {

    public String name = "";
    /**
     * Kept as a plain Object; the abstract getData lets each subclass decide what it returns.
     */
    public Object data = null;
    public int number = 0;

    public SvcSimulScanElement() {
    }

    public SvcSimulScanElement(String name, Object object, int num) {
        this.name = name;
        this.data = object;
        this.number = num;
    }

    public int getElementNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public abstract Object getData();
}
