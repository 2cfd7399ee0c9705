package app.util;

/** The button layout of the GitHub provider configuration ({@link StringOptionEntry}): firebase-ui-auth's. */
public final class OptionTypes {
    public static final int LIST = com.firebase.ui.auth.R.layout.fui_idp_button_github;

    private OptionTypes() {
    }
}
