/*
 * Wraps android.media.MediaDescription.Builder behind static methods typed as Object, so callers
 * can hold and fill a builder without naming the framework class. newBuilder creates it, the
 * setters fill fields in any order, and build2 returns the MediaDescription, also as an Object.
 */
package app.util;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;

/**
 * Static helpers around a {@link MediaDescription.Builder} passed as an Object.
 */
public class MediaDescriptionBuilder {
	
/**
 * Creates a new MediaDescription builder.
 * @return the builder
 */
public static Object newBuilder()
    {
        // MediaDescription exists only from API level 21, so this must not run on older platforms.
        return new MediaDescription.Builder();
    }

/**
 * Each setter casts its argument back to MediaDescription.Builder. Any other object throws
 * ClassCastException, and a null builder throws NullPointerException.
 */
public static void setMediaId2(Object builderObj, String mediaId)
{
	((MediaDescription.Builder)builderObj).setMediaId(mediaId);
}

public static void setTitle2(Object builderObj, CharSequence title)
{
	((MediaDescription.Builder)builderObj).setTitle(title);
}

public static void setSubtitle2(Object builderObj, CharSequence subtitle)
{
	((MediaDescription.Builder)builderObj).setSubtitle(subtitle);
}

public static
void setDescription2(Object builderObj, CharSequence description)
{
	((MediaDescription.Builder)builderObj).setDescription(description);
}

public static void setIconBitmap2(Object builderObj, Bitmap iconBitmap)
{
	((MediaDescription.Builder)builderObj).setIconBitmap(iconBitmap);
}

public static void setIconUri2(Object builderObj, Uri iconUri)
{
	((MediaDescription.Builder)builderObj).setIconUri(iconUri);
}

public static void setExtras2(Object builderObj, Bundle extras)
{
	((MediaDescription.Builder)builderObj).setExtras(extras);
}

public static
	Object build2(Object builderObj)
{
	return ((MediaDescription.Builder)builderObj).build();
}
}
