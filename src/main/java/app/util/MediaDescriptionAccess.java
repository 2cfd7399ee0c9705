/*
 * Casts an Object to the framework MediaDescription and returns one of its parts, or writes it to
 * a parcel, so callers can hold the description without naming the framework type. A wrong type
 * throws ClassCastException, and a null argument makes the call throw NullPointerException.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

/** Reads a framework {@link MediaDescription} passed as an Object. */
public final class MediaDescriptionAccess {
    /**
     * Private, so the class is never instantiated and holds only static methods.
     */
    private MediaDescriptionAccess() {
    }

    public static String getMediaId(Object description) {
        return ((MediaDescription) description).getMediaId();
    }

    public static CharSequence getTitle(Object description) {
        return ((MediaDescription) description).getTitle();
    }

    public static CharSequence getSubtitle(Object description) {
        return ((MediaDescription) description).getSubtitle();
    }

    public static CharSequence getDescription(Object description) {
        return ((MediaDescription) description).getDescription();
    }

    public static Bitmap getIconBitmap(Object description) {
        return ((MediaDescription) description).getIconBitmap();
    }

    public static Uri getIconUri(Object description) {
        return ((MediaDescription) description).getIconUri();
    }

    public static Bundle getExtras(Object description) {
        return ((MediaDescription) description).getExtras();
    }

    public static void writeToParcel(Object description, Parcel dest, int flags) {
        ((MediaDescription) description).writeToParcel(dest, flags);
    }
}
