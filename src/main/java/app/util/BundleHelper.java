package app.util;

import android.os.Bundle;

/** Makes a bundle from another process ready to hand out this app's parcelables. */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static void prepare(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(BundleHelper.class.getClassLoader());
        }
    }
}
