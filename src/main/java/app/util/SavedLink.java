package app.util;

import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;

/**
 * The e-mail link session this device saved (firebase-ui-auth's session record), with the
 * provider response to link after the sign-in in this copy's form.
 */
public final class SavedLink {
    public final EmailLinkPersistenceManager.SessionRecord record;

    public SavedLink(EmailLinkPersistenceManager.SessionRecord record) {
        this.record = record;
    }

    public static SavedLink of(EmailLinkPersistenceManager.SessionRecord record) {
        return record == null ? null : new SavedLink(record);
    }

    public String getEmail() {
        return record.getEmail();
    }

    public String getSessionId() {
        return record.getSessionId();
    }

    public IdpResponse getIdpResponse() {
        com.firebase.ui.auth.IdpResponse saved = record.getIdpResponseForLinking();
        if (saved == null) {
            return null;
        }
        return new AuthCredentialBuilder(new ItemBuilder2(saved.getProviderType(), saved.getEmail()).build())
                .withIdToken(saved.getIdpToken()).setAccessToken(saved.getIdpToken())
                .setSecret(saved.getIdpSecret()).setCredential(saved.getCredentialForLinking()).build();
    }
}
