package app.util;

import android.media.Rating;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class RatingCompat implements Parcelable {

    // Style constants
    public static final int RATING_NONE = 0;
    public static final int RATING_HEART = 1;
    public static final int RATING_THUMB_UP_DOWN = 2;
    public static final int RATING_3_STARS = 3;
    public static final int RATING_4_STARS = 4;
    public static final int RATING_5_STARS = 5;
    public static final int RATING_PERCENTAGE = 6;

    public static final float RATING_NOT_RATED = -1.0f;

    public final int ratingStyle;
    public final float ratingValue;

    public static final String TEXT;

    static {
        short key = (short) (KeySeed.get() ^ 0x1b2a);
        short offset = (short) (KeySeed.get() ^ 0x13f1);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codePoints[i] = mapper.toCodePoint(key + i + mapper.toValue(codePoint) - offset);
            i++;
        }
        TEXT = new String(codePoints, 0, i);
    }

    // Cached framework Rating object; only filled on API 19 and above.
    public Object ratingObject;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Style {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface StarStyle {}

    public RatingCompat(int ratingStyle, float rating) {
        this.ratingStyle = ratingStyle;
        this.ratingValue = rating;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        short key = (short) (MaskSeed.get() ^ 0xffffa809);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            codePoints[i] = mapper.toCodePoint(key + key + i + mapper.toValue(codePoint));
            i++;
        }
        StringBuilder withStyle = builder.append(new String(codePoints, 0, i)).append(ratingStyle);
        short separatorKey = (short) (ShiftSeed.get() ^ 0xffffef99);
        int[] separatorCodePoints = new int["".length()];
        CodePointReader separatorReader = new CodePointReader("");
        int j = 0;
        while (separatorReader.hasNext()) {
            int codePoint = separatorReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            int value = mapper.toValue(codePoint);
            short[] table = KeyTable.values;
            separatorCodePoints[j] = mapper.toCodePoint(value - (table[j % table.length] ^ separatorKey + j));
            j++;
        }
        StringBuilder withSeparator = withStyle.append(new String(separatorCodePoints, 0, j));
        float value = this.ratingValue;
        return withSeparator.append(value < 0.0f
                ? StringCipher.reveal("", (short) (OffsetSeed.get() ^ 0xffff8fa7))
                : String.valueOf(value)).toString();
    }

    @Override
    public int describeContents() {
        return ratingStyle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ratingStyle);
        dest.writeFloat(ratingValue);
    }

    /**
     * Return a Rating instance with no rating from the given rating style.
     *
     * @param ratingStyle The rating style which this Rating instance will hold.
     * @return an unrated Rating instance, or {@code null} if the given rating style is invalid.
     */
    public static RatingCompat ofStyle(int ratingStyle) {
        switch (ratingStyle) {
            case RATING_3_STARS:
            case RATING_4_STARS:
            case RATING_5_STARS:
            case RATING_HEART:
            case RATING_THUMB_UP_DOWN:
            case RATING_PERCENTAGE:
                return new RatingCompat(ratingStyle, RATING_NOT_RATED);
            default:
                return null;
        }
    }

    /**
     * Return an instance of heart rating style.
     *
     * @param hasHeart true for a filled heart, false for an empty heart.
     * @return a new heart Rating instance.
     */
    public static RatingCompat newHeartRating(boolean hasHeart) {
        return new RatingCompat(RATING_HEART, hasHeart ? 1.0f : 0.0f);
    }

    /**
     * Return an instance of thumb rating style.
     *
     * @param thumbIsUp true for a thumb-up icon, false for a thumb-down icon.
     * @return a new thumb Rating instance.
     */
    public static RatingCompat newThumbRating(boolean thumbIsUp) {
        return new RatingCompat(RATING_THUMB_UP_DOWN, thumbIsUp ? 1.0f : 0.0f);
    }

    /**
     * Return an instance of star rating style.
     *
     * @param starRatingStyle The number of stars of the rating style of the new Rating instance.
     * @param starRating The number of filled stars in the range [0, starRatingStyle].
     * @return a new star Rating instance, or {@code null} if the style or the value is invalid.
     */
    public static RatingCompat newStarRating(int starRatingStyle, float starRating) {
        short tagKey = (short) (SaltSeed.get() ^ 0xffffe8c0);
        int[] tagCodePoints = new int["".length()];
        CodePointReader tagReader = new CodePointReader("");
        int tagLength = 0;
        while (tagReader.hasNext()) {
            int codePoint = tagReader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            tagCodePoints[tagLength] = mapper.toCodePoint(mapper.toValue(codePoint) - (tagKey ^ tagLength));
            tagLength++;
        }
        String tag = new String(tagCodePoints, 0, tagLength);

        float maxStars;
        switch(starRatingStyle) {
            case RATING_3_STARS:
                maxStars = 3;
                break;
            case RATING_4_STARS:
                maxStars = 4;
                break;
            case RATING_5_STARS:
                maxStars = 5;
                break;
            default: {
                StringBuilder builder = new StringBuilder();
                short prefixKey = (short) (SaltSeed.get() ^ 0xffffc02f);
                short prefixStep = (short) (SaltSeed.get() ^ 0xffffb773);
                int[] prefixCodePoints = new int["".length()];
                CodePointReader prefixReader = new CodePointReader("");
                int i = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    prefixCodePoints[i] = mapper.toCodePoint(mapper.toValue(codePoint) - (i * prefixStep ^ prefixKey));
                    i++;
                }
                StringBuilder withStyle = builder.append(new String(prefixCodePoints, 0, i)).append(starRatingStyle);
                short suffixKey = (short) (KeySeed.get() ^ 0x33ac);
                short suffixOffset = (short) (KeySeed.get() ^ 0x5be4);
                int[] suffixCodePoints = new int["".length()];
                CodePointReader suffixReader = new CodePointReader("");
                int j = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.next();
                    CharCodec mapper = CharCodec.of(codePoint);
                    suffixCodePoints[j] = mapper.toCodePoint(mapper.toValue(codePoint) - (suffixKey + j) + suffixOffset);
                    j++;
                }
                Log.e(tag, withStyle.append(new String(suffixCodePoints, 0, j)).toString());
                return null;
            }
        }
        if (starRating < 0 || starRating > maxStars) {
            Log.e(tag, TextCipher.unmask("", (short) (TweakSeed.get() ^ 0xffffba83)));
            return null;
        }
        return new RatingCompat(starRatingStyle, starRating);
    }

    /**
     * Return an instance of percentage rating style.
     *
     * @param percent The percentage of this percentage rating of the new Rating instance, in the
     *     range [0.0f, 100.0f].
     * @return a new percentage Rating instance, or {@code null} if the value is out of range.
     */
    public static RatingCompat newPercentageRating(float percent) {
        if (percent < 0 || percent > 100) {
            short tagKey = (short) (ShiftSeed.get() ^ 0xfffff31c);
            short tagOffset = (short) (ShiftSeed.get() ^ 0xffffb1e8);
            int[] tagCodePoints = new int["".length()];
            CodePointReader tagReader = new CodePointReader("");
            int i = 0;
            while (tagReader.hasNext()) {
                int codePoint = tagReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                tagCodePoints[i] = mapper.toCodePoint(mapper.toValue(codePoint) - (tagKey + i) - tagOffset);
                i++;
            }
            String tag = new String(tagCodePoints, 0, i);
            short messageBase = (short) (MaskSeed.get() ^ 0xffffd0d4);
            short messageStep = (short) (MaskSeed.get() ^ 0xffff83c9);
            int[] messageCodePoints = new int["".length()];
            CodePointReader messageReader = new CodePointReader("");
            int j = 0;
            while (messageReader.hasNext()) {
                int codePoint = messageReader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int value = mapper.toValue(codePoint);
                short[] table = KeyTable.values;
                messageCodePoints[j] = mapper.toCodePoint(value - (table[j % table.length] ^ j * messageStep + messageBase));
                j++;
            }
            Log.e(tag, new String(messageCodePoints, 0, j));
            return null;
        }
        return new RatingCompat(RATING_PERCENTAGE, percent);
    }

    /**
     * @return true if this instance holds a rating value, false if it is unrated.
     */
    public boolean isRated() {
        return ratingValue >= 0.0f;
    }

    /**
     * Return the rating style.
     *
     * @return The overall rating style of this Rating instance.
     */
    public int getRatingStyle() {
        return ratingStyle;
    }

    /**
     * Return whether there is a heart.
     *
     * @return true if the rating style is heart and the rating is "heart selected", false
     * if the rating is "heart unselected", if the rating style is not heart, or if the rating if
     * unrated.
     */
    public boolean hasHeart() {
        if (ratingStyle != RATING_HEART) {
            return false;
        } else {
            return (ratingValue == 1.0f);
        }
    }

    /**
     * Return whether the rating is "thumb up" or not.
     *
     * @return true if the rating style is thumb and the rating is "thumb up", false
     * if the rating is "thumb down", if the rating style is not thumb, or if
     * the rating if unrated.
     */
    public boolean isThumbUp() {
        if (ratingStyle != RATING_THUMB_UP_DOWN) {
            return false;
        } else {
            return (ratingValue == 1.0f);
        }
    }

    /**
     * Return the star rating value.
     *
     * @return a rating value greater or equal to 0.0f, or a negative value if the rating style is
     * not star-based, or if this instance is unrated.
     */
    public float getStarRating() {
        switch (ratingStyle) {
            case RATING_3_STARS:
            case RATING_4_STARS:
            case RATING_5_STARS:
                if (isRated()) {
                    return ratingValue;
                }
        }
        return RATING_NOT_RATED;
    }

    /**
     * Return the percentage rating value.
     *
     * @return a rating value greater or equal to 0.0f, or a negative value if the rating style is
     * not percentage-based, or if this instance is unrated.
     */
    public float getPercentRating() {
        if (ratingStyle != RATING_PERCENTAGE || !isRated()) {
            return RATING_NOT_RATED;
        }
        return ratingValue;
    }

    /**
     * Create a RatingCompat instance from a framework {@link Rating}.
     * <p>
     * On API 19 and above a new instance with the same information is built and the given
     * object is kept in it; below API 19, or for a {@code null} object, {@code null} is returned.
     *
     * @param ratingObj is a {@link Rating} instance.
     * @return an equivalent RatingCompat instance, or {@code null}.
     */
    public static RatingCompat fromRating(Object ratingObj) {
        RatingCompat rating = null;
        if (ratingObj != null && Build.VERSION.SDK_INT >= 19) {
            int ratingStyle = ((Rating) ratingObj).getRatingStyle();
            if (((Rating) ratingObj).isRated()) {
                switch (ratingStyle) {
                    case RATING_HEART:
                        rating = newHeartRating(((Rating) ratingObj).hasHeart());
                        break;
                    case RATING_THUMB_UP_DOWN:
                        rating = newThumbRating(((Rating) ratingObj).isThumbUp());
                        break;
                    case RATING_3_STARS:
                    case RATING_4_STARS:
                    case RATING_5_STARS:
                        rating = newStarRating(ratingStyle, ((Rating) ratingObj).getStarRating());
                        break;
                    case RATING_PERCENTAGE:
                        rating = newPercentageRating(((Rating) ratingObj).getPercentRating());
                        break;
                    default:
                        return null;
                }
            } else {
                rating = RatingCompat.ofStyle(ratingStyle);
            }
            // Keep the original Rating object so getRating() can return it.
            rating.ratingObject = ratingObj;
        }
        return rating;
    }

    /**
     * Returns the framework {@link Rating} for this instance. On API 19 and above the cached
     * object is returned, or a new one is built from this instance and cached; below API 19
     * this returns the cached object, which is {@code null}.
     *
     * @return the Rating instance, or {@code null}.
     */
    public Object getRating() {
        if (ratingObject == null && Build.VERSION.SDK_INT >= 19) {
            if (isRated()) {
                switch (ratingStyle) {
                    case RATING_HEART:
                        ratingObject = Rating.newHeartRating(hasHeart());
                        break;
                    case RATING_THUMB_UP_DOWN:
                        ratingObject = Rating.newThumbRating(isThumbUp());
                        break;
                    case RATING_3_STARS:
                    case RATING_4_STARS:
                    case RATING_5_STARS:
                        ratingObject = Rating.newStarRating(ratingStyle, getStarRating());
                        break;
                    case RATING_PERCENTAGE:
                        ratingObject = Rating.newPercentageRating(getPercentRating());
                        break;
                    default:
                        return null;
                }
            } else {
                ratingObject = Rating.newUnratedRating(ratingStyle);
            }
        }
        return ratingObject;
    }

    public static final Parcelable.Creator<RatingCompat> CREATOR = new PairParcelCreator();
}
