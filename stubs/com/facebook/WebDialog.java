// Stand-in for the Facebook SDK (facebook-login 16.3.0's resources fail Debian's aapt, facebook-common is
// not served). Facebook Login, a sign-in service, is not rebuilt: no login or Graph request reaches Facebook.
package com.facebook;

public class WebDialog {
    /** No web dialog shows here, so its theme is not kept. */
    public static void setWebDialogTheme(int theme) {
    }
}
