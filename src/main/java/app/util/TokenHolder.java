package app.util;

import android.os.Bundle;

/** A media session as its controllers see it: its token, and the class loader its bundles need. */
public class TokenHolder {
    public final ConnectionInfo2 token;

    public TokenHolder(ConnectionInfo2 token) {
        this.token = token;
    }

    public ConnectionInfo2 getToken() {
        return token;
    }

    /** Gives a bundle from another process this library's class loader, so its parcelables unparcel. */
    public static void check(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(TokenHolder.class.getClassLoader());
        }
    }

    public static void consume(Bundle bundle) {
        check(bundle);
    }

    public static void checkNotNull(Bundle bundle) {
        check(bundle);
    }

    public static void checkBundle(Bundle bundle) {
        check(bundle);
    }
}
