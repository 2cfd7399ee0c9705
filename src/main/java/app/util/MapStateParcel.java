/*
 * Parcelable that holds a count, an index that defaults to -1, and a String-to-Integer map.
 * writeToParcel writes the count, the index and then the map as a Bundle, and the Parcel
 * constructor reads them back in that same order, so the two must be changed together. CREATOR
 * supplies instances from a Parcel.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class MapStateParcel implements Parcelable {
    public int count;
    public int index = -1;
    public Map<String, Integer> entries;

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }

    public Map<String, Integer> getEntries() {
        return entries;
    }

    public MapStateParcel() {
        super();
    }

    public MapStateParcel(Parcel source) {
        this.count = source.readInt();
        this.index = source.readInt();
        // The Bundle is read with this class's loader, and its keys are copied into a new HashMap.
        Bundle bundle = source.readBundle(getClass().getClassLoader());
        this.entries = new HashMap<>();
        for (String key : bundle.keySet()) {
            this.entries.put(key, bundle.getInt(key));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(index);
        Bundle bundle = new Bundle();
        // entries is still null after the no-argument constructor, so writing such an instance
        // throws NullPointerException. A null map value also throws when it is unboxed for putInt.
        for (String key : entries.keySet()) {
            bundle.putInt(key, entries.get(key));
        }
        dest.writeBundle(bundle);
    }

    public static final Creator<MapStateParcel> CREATOR = new MapStateParcelCreator();
}
