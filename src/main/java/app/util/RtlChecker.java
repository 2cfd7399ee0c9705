package app.util;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/** Whether the default locale writes right to left (a tip's pointed corner then goes on the other side). */
public final class RtlChecker {
    private RtlChecker() {
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
