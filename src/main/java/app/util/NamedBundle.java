/*
 * A Parcelable that pairs a name with a Bundle of extras. The constructor and getExtras each make
 * a copy of the bundle, so neither the caller's bundle nor a returned one can change the stored
 * extras. The Parcel constructor reads the name and then the bundle, the same order writeToParcel
 * writes them. equals and hashCode use only the name, so two instances with the same name but
 * different extras are equal.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class NamedBundle implements Parcelable {
    public static final Parcelable.Creator<NamedBundle> CREATOR = new NamedBundleCreator();
    public final String name;
    public final Bundle extras;

    public NamedBundle(String name, Bundle extras) {
        this.name = name;
        // new Bundle(extras) makes a shallow copy, so nested mutable values are still shared.
        this.extras = new Bundle(extras);
    }

    public NamedBundle(Parcel in) {
        this.name = in.readString();
        // Reads the bundle with this class's loader so that custom Parcelable values inside it can
        // be created.
        ClassLoader loader = getClass().getClassLoader();
        this.extras = in.readBundle(loader);
    }

    public String getName() {
        return name;
    }

    public Bundle getExtras() {
        // Returns a copy, so callers can change the result without affecting this instance.
        return new Bundle(extras);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(name);
        dest.writeBundle(extras);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        NamedBundle namedBundle = (NamedBundle) obj;

        return name.equals(namedBundle.name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        short seed = (short) (AppSeedSource.getSeed() ^ 0xffffbcf2);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[i] = codec.encode(seed + i + codec.decode(codePoint));
            i++;
        }
        // Puts the name inside single quotes, followed by the extras, and closes with a brace.
        return new String(codePoints, 0, i)
                + name
                + '\''
                + UtilsConst.decodeWithKeyTable("",(short)(PropertiesConfig.getSeed() ^ 0xffffdceb),(short)(PropertiesConfig.getSeed() ^ 0xffffeca6))
                + extras
                + '}';
    }
}
