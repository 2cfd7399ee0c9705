/*
 * Holds each part of a media description in a public field until build passes all eight, in
 * constructor order, to a new MediaDescription2. Every setter returns this so calls chain, and a
 * part never set goes to the constructor as null.
 */
package app.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/** Collects the parts of a {@link MediaDescription2}. */
public final class MediaDescription2Builder {
    /**
     * Public and also written by the setters below; build reads them as they stand when it is
     * called, so direct writes count too.
     */
    public String mediaId;
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public Bitmap iconBitmap;
    public Uri iconUri;
    public Bundle extras;
    public Uri mediaUri;

    public MediaDescription2Builder setMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public MediaDescription2Builder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MediaDescription2Builder setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public MediaDescription2Builder setDescription(CharSequence description) {
        this.description = description;
        return this;
    }

    public MediaDescription2Builder setIconBitmap(Bitmap iconBitmap) {
        this.iconBitmap = iconBitmap;
        return this;
    }

    public MediaDescription2Builder setIconUri(Uri iconUri) {
        this.iconUri = iconUri;
        return this;
    }

    public MediaDescription2Builder setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public MediaDescription2Builder setMediaUri(Uri mediaUri) {
        this.mediaUri = mediaUri;
        return this;
    }

    /**
     * Each call makes a new description from the current fields, so one builder can be changed and
     * built again; a later setter call only reassigns the builder's field.
     */
    public MediaDescription2 build() {
        return new MediaDescription2(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, mediaUri);
    }
}
