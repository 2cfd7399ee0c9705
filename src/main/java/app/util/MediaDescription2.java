/*
 * Media description with an id, three text fields, an icon bitmap and URI, extras and a media URI,
 * which converts to and from the platform media description object. From API 21,
 * getMediaDescription builds the platform object once and caches it, and writeToParcel writes that
 * object. Below 21 the fields are written directly, in the order the Parcel constructor reads
 * them. The platform object gets its media URI only from API 23. On 21 and 22 the URI travels
 * inside extras under a decoded key, and fromMediaDescription takes it back out and clears that
 * entry.
 */
package app.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class MediaDescription2 implements Parcelable {
    /**
     * Values are assigned in the static block, and several repeat: FLAG_PAUSED and FLAG_READY are
     * both 1, and STATE_NONE and FLAG_NONE are both 0.
     */
    public static final long STATE_BUFFERING;
    public static final long STATE_CONNECTING;
    public static final long STATE_ERROR;
    public static final long STATE_NONE;
    public static final long STATE_PLAYING;
    public static final long FLAG_NONE;
    public final CharSequence description;
    public final Bundle extras;
    public final String mediaId;
    public final Uri mediaUri;
    public static final long FLAG_ACTIONS;
    public final CharSequence subtitle;
    public final Uri iconUri;

    public final CharSequence title;
    public static final String SHIFT_DECODED_TEXT;
    public final Bitmap iconBitmap;
    public static final Parcelable.Creator<MediaDescription2> CREATOR;
    public static final String OFFSET_DECODED_TEXT;
    public static final long FLAG_PAUSED;
    public static final long STATE_STOPPED;
    public static final long FLAG_READY;
    /**
     * Set either lazily by getMediaDescription or from the object passed to fromMediaDescription;
     * once non-null it is returned without being rebuilt.
     */
    public Object cachedFrameworkObject;
    public static final String KEY_DECODED_TEXT;
    public static final String DECODED_TEXT;

    @Override
    public int describeContents() {
        return 0;
    }

    public Object getMediaDescription() {
        // Below API 21 nothing is built, so the method returns null there.
        if (this.cachedFrameworkObject == null && Build.VERSION.SDK_INT >= 21) {
            Object mediaDescription = MediaDescriptionBuilder.newBuilder();
            MediaDescriptionBuilder.setMediaId2(mediaDescription, this.mediaId);
            MediaDescriptionBuilder.setTitle2(mediaDescription, this.title);
            MediaDescriptionBuilder.setSubtitle2(mediaDescription, this.subtitle);
            MediaDescriptionBuilder.setDescription2(mediaDescription, this.description);
            MediaDescriptionBuilder.setIconBitmap2(mediaDescription, this.iconBitmap);
            MediaDescriptionBuilder.setIconUri2(mediaDescription, this.iconUri);
            // When extras already exist, the URI below is put into that same bundle, so this
            // description's own extras gain the entry.
            Bundle extras = this.extras;
            // On API 21 and 22 the media URI can only reach the platform object through extras,
            // because setMediaUri2 is called from 23 on.
            if (Build.VERSION.SDK_INT < 23 && this.mediaUri != null) {
                if (extras == null) {
                    // A bundle created here gets a boolean entry set to true next to the URI, so
                    // it holds exactly two entries.
                    extras = new Bundle();
                    extras.putBoolean(ShiftTextDecoder.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0x584F)), true);
                }
                extras.putParcelable(CryptoUtils.decodeWithOffset("", (short) (AppSeedSource.getSeed() ^ 0xFFFFC1F8), (short) (AppSeedSource.getSeed() ^ 0xFFFFEF9D)), this.mediaUri);
            }
            MediaDescriptionBuilder.setExtras2(mediaDescription, extras);
            if (Build.VERSION.SDK_INT >= 23) {
                MediaUriSetter.setMediaUri2(mediaDescription, this.mediaUri);
            }
            this.cachedFrameworkObject = MediaDescriptionBuilder.build2(mediaDescription);
        }
        return this.cachedFrameworkObject;
    }

    /**
     * Reads fields in the same order as the pre-21 branch of writeToParcel, using this class's
     * loader for the parcelables and the bundle.
     */
    public MediaDescription2(Parcel parcel) {
        this.mediaId = parcel.readString();
        this.title = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.subtitle = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.description = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        ClassLoader classLoader = MediaDescription2.class.getClassLoader();
        this.iconBitmap = (Bitmap) parcel.readParcelable(classLoader);
        this.iconUri = (Uri) parcel.readParcelable(classLoader);
        this.extras = parcel.readBundle(classLoader);
        this.mediaUri = (Uri) parcel.readParcelable(classLoader);
    }

    static {
        DECODED_TEXT = ApkPathResolver.decodeText("", (short) (XorShiftState.seedValue() ^ 0xFFFFECFD));
        OFFSET_DECODED_TEXT = TextTableDecoder.decodeWithOffset("", (short) (RandomBits.getSeed() ^ 0x66ED));
        KEY_DECODED_TEXT = StringDecoderC.decodeWithKey("", (short) (SeedProvider.seedValue() ^ 0xFFFFAB5F), (short) (SeedProvider.seedValue() ^ 0xFFFFE578));
        short triplex_key_xor_one = (short) (SeedMixer.getSeedInt() ^ 0xFFFFDC34);
        short triplex_key_xor_two = (short) (SeedMixer.getSeedInt() ^ 0xFFFFC016);
        int[] charCodes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            Utf8Category enumType = Utf8Category.kindOf(charCode);
            charCodes[index] = enumType.decodeValue((triplex_key_xor_one + index) + enumType.encodeValue(charCode) - triplex_key_xor_two);
            index++;
        }
        SHIFT_DECODED_TEXT = new String(charCodes, 0, index);
        CREATOR = new MediaDescription2Creator();
        STATE_ERROR = 2;
        STATE_NONE = 0;
        STATE_PLAYING = 3;
        STATE_BUFFERING = 6;
        STATE_STOPPED = 5;
        FLAG_PAUSED = 1;
        FLAG_READY = 1;
        FLAG_NONE = 0;
        STATE_CONNECTING = 4;
        FLAG_ACTIONS = 2;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public Uri getIconUri() {
        return this.iconUri;
    }

    public Uri getMediaUri() {
        return this.mediaUri;
    }

    public MediaDescription2(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description, Bitmap iconBitmap, Uri iconUri, Bundle extras, Uri mediaUri) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconBitmap = iconBitmap;
        this.iconUri = iconUri;
        this.extras = extras;
        this.mediaUri = mediaUri;
    }

    /**
     * Returns null for a null object or below API 21. Otherwise it copies every field through the
     * builder and keeps obj as the cached platform object, so getMediaDescription returns that
     * object unchanged.
     */
    public static MediaDescription2 fromMediaDescription(Object obj) {
        Bundle bundle = null;
        if (obj == null || Build.VERSION.SDK_INT < 21) {
            return null;
        }
        MediaDescription2Builder mediaDescription2 = new MediaDescription2Builder();
        mediaDescription2.setMediaId(MediaDescriptionAccess.getMediaId(obj));
        mediaDescription2.setTitle(MediaDescriptionAccess.getTitle(obj));
        mediaDescription2.setSubtitle(MediaDescriptionAccess.getSubtitle(obj));
        mediaDescription2.setDescription(MediaDescriptionAccess.getDescription(obj));
        mediaDescription2.setIconBitmap(MediaDescriptionAccess.getIconBitmap(obj));
        mediaDescription2.setIconUri(MediaDescriptionAccess.getIconUri(obj));
        Bundle extras = MediaDescriptionAccess.getExtras(obj);
        short triplex_key_xor_one = (short) (SeedMixer.getSeedInt() ^ 0xFFFFB7A5);
        short triplex_key_xor_two = (short) (SeedMixer.getSeedInt() ^ 0xFFFF8A73);
        int[] charCodes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            Utf8Category enumType = Utf8Category.kindOf(charCode);
            // Rebuilds the extras key under which getMediaDescription-style bundles carry the
            // media URI, with a subtracting loop keyed from SeedMixer.
            charCodes[index] = enumType.decodeValue(enumType.encodeValue(charCode) - (triplex_key_xor_one + index) - triplex_key_xor_two);
            index++;
        }
        String s = new String(charCodes, 0, index);
        Uri icon;
        if (extras != null) {
            BundleHelper.prepare(extras);
            icon = (Uri) extras.getParcelable(s);
        } else {
            icon = null;
        }
        // When extras hold the URI, there are two outcomes. If they also hold the second key and
        // exactly two entries, bundle stays null and the description gets no extras. Otherwise
        // both keys are removed and the rest is kept; for example, a bundle with the URI, the
        // marker and one other key keeps just that key.
        if (icon != null) {
            String decodeStringKeyed = AppUtils.decodeStringKeyed("", (short) (SeededRandom.nextInt() ^ 0xFFFFB180), (short) (SeededRandom.nextInt() ^ 0xFFFFE9BF));
            if (!extras.containsKey(decodeStringKeyed) || extras.size() != 2) {
                extras.remove(s);
                extras.remove(decodeStringKeyed);
                bundle = extras;
            }
            mediaDescription2.setExtras(bundle);
        } else {
            mediaDescription2.setExtras(extras);
        }
        // A URI found in extras wins. Otherwise API 23 and newer read it from the platform object,
        // and on 21 or 22 it stays unset.
        if (icon != null) {
            mediaDescription2.setMediaUri(icon);
        } else if (Build.VERSION.SDK_INT >= 23) {
            mediaDescription2.setMediaUri(MediaDescriptions.uriOf(obj));
        }
        MediaDescription2 build = mediaDescription2.build();
        build.cachedFrameworkObject = obj;
        return build;
    }

    public CharSequence getDescription() {
        return this.description;
    }

    public Bundle getExtras() {
        return this.extras;
    }

    public CharSequence getSubtitle() {
        return this.subtitle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Below 21 the fields go out in the order the Parcel constructor reads them. From 21 the
        // built or cached platform object writes itself instead, so the parcel holds the platform
        // format.
        if (Build.VERSION.SDK_INT < 21) {
            parcel.writeString(this.mediaId);
            TextUtils.writeToParcel(this.title, parcel, flags);
            TextUtils.writeToParcel(this.subtitle, parcel, flags);
            TextUtils.writeToParcel(this.description, parcel, flags);
            parcel.writeParcelable(this.iconBitmap, flags);
            parcel.writeParcelable(this.iconUri, flags);
            parcel.writeBundle(this.extras);
            parcel.writeParcelable(this.mediaUri, flags);
            return;
        }
        MediaDescriptionAccess.writeToParcel(getMediaDescription(), parcel, flags);
    }

    public Bitmap getIconBitmap() {
        return this.iconBitmap;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // Joins title, subtitle and description with the same decoded separator between each pair;
        // a null field is appended as the text null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.title);
        short triplex_key_xor_one = (short) (XorShiftState.seedValue() ^ 0xffff9ce3);
        short triplex_key_xor_two = (short) (XorShiftState.seedValue() ^ 0xffff9da3);
        int[] charCodes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int charCode = cursor.nextChar();
            Utf8Category enumType = Utf8Category.kindOf(charCode);
            charCodes[index] = enumType.decodeValue(enumType.encodeValue(charCode) - (triplex_key_xor_one + index) + triplex_key_xor_two);
            index++;
        }
        String s = new String(charCodes, 0, index);
        stringBuilder.append(s);
        stringBuilder.append(this.subtitle);
        stringBuilder.append(s);
        stringBuilder.append(this.description);
        return stringBuilder.toString();
    }
}
