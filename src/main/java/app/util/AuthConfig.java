package app.util;

import android.text.TextUtils;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.data.model.FlowParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameters of a sign-in flow: the Firebase app it signs in to, its providers, the terms and
 * privacy policy links, the e-mail link being completed, and whether credentials are saved and an
 * anonymous user is upgraded.
 */
public class AuthConfig {
    public final String config;
    public final List<NamedBundle> providers;
    public final String tosUrl;
    public final String privacyPolicyUrl;
    public final String emailLink;
    public final boolean filterButton;
    public final boolean anonymousUpgrade;
    /** firebase-ui-auth's parameters of the same flow, when it came from them (for its activities' intents). */
    public FlowParameters flowParameters;
    /** Whether the phone number is offered from the device's accounts (so the field takes no autofill). */
    public boolean autofillEnabled;

    public AuthConfig(String appName, List<NamedBundle> providers, String tosUrl, String privacyPolicyUrl,
            String emailLink, boolean saveCredentials, boolean anonymousUpgrade) {
        this.config = appName;
        this.providers = providers;
        this.tosUrl = tosUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.emailLink = emailLink;
        this.filterButton = saveCredentials;
        this.anonymousUpgrade = anonymousUpgrade;
    }

    /** The parameters of a flow that firebase-ui-auth's activities carry, with each provider as its id and options. */
    public static AuthConfig from(FlowParameters params) {
        List<NamedBundle> providers = new ArrayList<>();
        for (AuthUI.IdpConfig provider : params.providers) {
            providers.add(new NamedBundle(provider.getProviderId(), provider.getParams()));
        }
        AuthConfig config = new AuthConfig(params.appName, providers, params.termsOfServiceUrl, params.privacyPolicyUrl,
                params.emailLink, params.enableCredentials, params.enableAnonymousUpgrade);
        config.flowParameters = params;
        config.autofillEnabled = params.enableHints;
        return config;
    }

    /** Whether a terms-of-service link is set. */
    public boolean isAvailable() {
        return !TextUtils.isEmpty(tosUrl);
    }

    /** Whether a privacy-policy link is set. */
    public boolean isVisible() {
        return !TextUtils.isEmpty(privacyPolicyUrl);
    }

    /** Whether the provider picker comes first (several providers, or asked for): the phone screen's SMS note stays short. */
    public boolean isDescriptionHidden() {
        return flowParameters != null ? flowParameters.shouldShowProviderChoice() : providers.size() != 1;
    }

    public boolean isAnonymousAllowed() {
        return anonymousUpgrade;
    }
}
