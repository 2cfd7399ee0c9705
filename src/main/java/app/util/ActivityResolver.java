package app.util;

import android.app.Activity;
import android.content.Context;

/** The activity behind a view's context: {@link ContextUtils#getActivity} under the name the drawer's layout listener uses. */
public final class ActivityResolver {
    private ActivityResolver() {
    }

    public static Activity findActivity(Context context) {
        return ContextUtils.getActivity(context);
    }
}
