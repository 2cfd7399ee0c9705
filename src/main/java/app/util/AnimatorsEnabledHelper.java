/*
 * Reports whether animators run, meaning whether the global animator duration scale is nonzero. It
 * uses the platform call on API 26 and up and falls back to reflection on older releases. The
 * reflective Method and Field are each looked up at most once, under their own lock, and cached in
 * static fields.
 */
package app.util;

import android.animation.ValueAnimator;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AnimatorsEnabledHelper {
    public static final Object fieldLock = new Object();

    public static final Object methodLock = new Object();

    public static Field durationScaleField;

    public static boolean fieldLookupDone;

    public static Method durationScaleMethod;

    public static boolean methodLookupDone;

    /**
     * Order matters: API 26+ returns directly. On 17 to 25 the static method is tried first; if it
     * is null or its call throws, control falls to the field path (API 16+). If both fail, true is
     * returned, so animations are assumed to be on.
     */
    public static boolean areAnimatorsEnabled() {
        if (Build.VERSION.SDK_INT >= 26) {
            return ValueAnimator.areAnimatorsEnabled();
        }
        if (Build.VERSION.SDK_INT >= 17) {
            Method method = getDurationScaleMethod();
            if (method != null) {
                try {
                    // A scale of 0.0 means animations are off; any other value, such as 1.0 or
                    // 0.5, means they run.
                    return ((Float) method.invoke((Object) null)).floatValue() != 0.0F;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 16) {
            Field field = getDurationScaleField();
            if (field != null)
                try {
                    return ((Float) field.get((Object) null)).floatValue() != 0.0F;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
        }
        return true;
    }

    public static Field getDurationScaleField() {
        Field field;
        synchronized (fieldLock) {
            Field field1;
            // The done flag is set after the try block whether or not the lookup threw. A failed
            // lookup therefore stays cached as null and is never retried.
            if (!fieldLookupDone) {
                try {
                    field1 = ValueAnimator.class.getDeclaredField(ApkPathResolver.decodeText("", (short) (XorShiftState.seedValue() ^ 0xFFFFF2B6)));
                    durationScaleField = field1;
                    field1.setAccessible(true);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                fieldLookupDone = true;
            }
            field = durationScaleField;
        }
        return field;
    }

    public static Method getDurationScaleMethod() {
        Method method;
        synchronized (methodLock) {
            Method method1;
            // Same once-only pattern as the field lookup, guarded by a separate lock so the two
            // lookups do not block each other.
            if (!methodLookupDone) {
                try {
                    method1 = ValueAnimator.class.getDeclaredMethod(ApkPathResolver.decodeXorText("", (short) (RandomBits.getSeed() ^ 0x70AF)), new Class[0]);
                    durationScaleMethod = method1;
                    method1.setAccessible(true);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                methodLookupDone = true;
            }
            method = durationScaleMethod;
        }
        return method;
    }
}
