// Stand-in for Firebase Authentication's ActionCodeSettings (firebase-auth is not served): where a
// sign-in link leads.
package com.google.firebase.auth;

public class ActionCodeSettings {
    private final String url;
    private final String androidPackageName;
    private final boolean androidInstallApp;
    private final String androidMinimumVersion;
    private final String iosBundle;

    private ActionCodeSettings(Builder builder) {
        url = builder.url;
        androidPackageName = builder.androidPackageName;
        androidInstallApp = builder.androidInstallApp;
        androidMinimumVersion = builder.androidMinimumVersion;
        iosBundle = builder.iosBundle;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public String getAndroidPackageName() {
        return androidPackageName;
    }

    public boolean getAndroidInstallApp() {
        return androidInstallApp;
    }

    public String getAndroidMinimumVersion() {
        return androidMinimumVersion;
    }

    public String getIOSBundle() {
        return iosBundle;
    }

    public static class Builder {
        private String url;
        private String androidPackageName;
        private boolean androidInstallApp;
        private String androidMinimumVersion;
        private String iosBundle;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        /** Links are always handled in the app here. */
        public Builder setHandleCodeInApp(boolean status) {
            return this;
        }

        public Builder setAndroidPackageName(String packageName, boolean installIfNotAvailable, String minimumVersion) {
            androidPackageName = packageName;
            androidInstallApp = installIfNotAvailable;
            androidMinimumVersion = minimumVersion;
            return this;
        }

        public Builder setIOSBundleId(String bundleId) {
            iosBundle = bundleId;
            return this;
        }

        /**
         * A builder whose URL was never set builds here with a null URL, unlike Firebase, which
         * throws IllegalArgumentException.
         */
        public ActionCodeSettings build() {
            return new ActionCodeSettings(this);
        }
    }
}
