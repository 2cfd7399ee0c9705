package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * Static convenience methods that help a method or constructor check whether it was invoked correctly (whether its
 * <i>preconditions</i> have been met).
 */
public final class Checks2 {
    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * Method <b>is</b> intended to have format arguments and follow it with element(s) to be formatted.
     *
     * @param reference an object reference
     * @param message a mandatory error message used in the event that a {@code NullPointerException} is thrown
     * @param messageArgs an optional array of arguments (either object or simple type)
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNullFormatted(T reference, String message, Object... messageArgs) {
        if (reference == null) {
            if (messageArgs == null) {
                throw new NullPointerException(message);
            }

            throw new NullPointerException(String.format(message, messageArgs));
        }

        return reference;
    }

    /**
     * Checks that the given resource id references a resource of the one expected resource type.
     *
     * @param context the Android Context to use to look up the resource type
     * @param resourceId the resource ID to check the type of
     * @param message a mandatory error message used in the event that an {@code IllegalArgumentException} is thrown
     * @param messageArgs an optional array of arguments (either object or simple type)
     * @return the resource ID if the type matches; this is so that inline checking can occur
     * @throws IllegalArgumentException if {@code resourceId} refers to a resource of another type or is non-existent
     */
    public static int checkResourceType(Context context, int resourceId,
                                        String message,
                                        Object... messageArgs) {
        try {
            String actualResourceType = context.getResources().getResourceTypeName(resourceId);

            short seed = (short) (ShiftSeed.get() ^ 0xffff9abf);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.encode(codec.decode(codePoint) - (seed + seed + seed + count));
                count++;
            }
            String expectedResourceType = new String(codes, 0, count);

            if (!expectedResourceType.equals(actualResourceType)) {
                throw new IllegalArgumentException(String.format(message, messageArgs));
            }
        } catch (Resources.NotFoundException e) {
            throw new IllegalArgumentException(String.format(message, messageArgs));
        }

        return resourceId;
    }

    /**
     * The method checks a bundle contains none of the given keys, and throws an
     * {@code IllegalStateException} if it does. Use this when certain keys are mutually exclusive
     * with each other.
     *
     * @param sourceBundle a Bundle of keys and their associated values
     * @param message a mandatory error message used in the event that an {@code IllegalStateException} is thrown
     * @param keys the keys that must not be present
     */
    public static void checkNoKeysPresent(Bundle sourceBundle, String message, String... keys) {
        for (String key : keys) {
            if (sourceBundle.containsKey(key)) {
                throw new IllegalStateException(message);
            }
        }
    }

    /**
     * Throws an {@code IllegalStateException} if any of the given string resources equals a fixed value.
     */
    public static void checkStringResourcesNotEqual(Context context, String message, int... resourceIds) {
        for (int resourceId : resourceIds) {
            String currentString = context.getString(resourceId);

            short seed = (short) (OffsetSeed.get() ^ 0xffffc0a3);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[count] = codec.encode((seed ^ count) + codec.decode(codePoint));
                count++;
            }

            if (currentString.equals(new String(codes, 0, count))) {
                throw new IllegalStateException(message);
            }
        }
    }

    /**
     * Throws an IllegalArgumentException with the given message if {@code input} is false.
     */
    public static void checkArgument(boolean input, String message) {
        if (!input) {
            throw new IllegalArgumentException(message);
        }
    }
}
