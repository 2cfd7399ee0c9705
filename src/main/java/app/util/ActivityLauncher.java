/*
 * Starts an activity from a context with optional intent flags and extras. The launch and start
 * methods pass straight to launchActivity, and the three static fields name one shared instance.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Starts an activity with the given intent flags (-1: none) and extras; one instance under the names callers use. */
public final class ActivityLauncher {

    public static final ActivityLauncher instance = new ActivityLauncher();
    public static final ActivityLauncher INSTANCE = instance;
    public static final ActivityLauncher Companion = instance;

    public void launchActivity(Context context, Class<?> activity, int flags, Bundle extras) {
        Intent intent = new Intent(context, activity);
        // The value -1 means no flags, so -1 itself can never be added as a flag; 0 does reach
        // addFlags, which leaves the intent's flags as they were.
        if (flags != -1) {
            intent.addFlags(flags);
        }
        // With a null bundle the intent is started without extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public void launch(Context context, Class<?> activity, int flags, Bundle extras) {
        launchActivity(context, activity, flags, extras);
    }

    public void start(Context context, Class<?> activity, int flags, Bundle extras) {
        launchActivity(context, activity, flags, extras);
    }
}
