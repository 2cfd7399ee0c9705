package app.util;

import android.app.Application;
import android.content.Context;

/** Holds the running application, set when it is created. */
public final class AppHolder {
    public static Application application;
    public static Context context;
}
