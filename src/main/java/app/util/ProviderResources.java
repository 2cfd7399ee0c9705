package app.util;

/**
 * The button layouts of the two generic OAuth provider configurations that
 * {@link ProviderSignInViewModel} builds: firebase-ui-auth's Google and Facebook buttons.
 */
public final class ProviderResources {
    public static final int primaryId = com.firebase.ui.auth.R.layout.fui_idp_button_google;
    public static final int secondaryId = com.firebase.ui.auth.R.layout.fui_idp_button_facebook;

    private ProviderResources() {
    }
}
