package app.util;

import android.os.Bundle;

/** Builds the configuration of one sign-in provider: its id and the extras that set it up. */
public class ActionRequest {
    public final String providerId;
    public final Bundle extras = new Bundle();

    public ActionRequest(String providerId) {
        this.providerId = providerId;
    }

    public Bundle getExtras() {
        return extras;
    }

    public NamedBundle toRequest() {
        return new NamedBundle(providerId, extras);
    }

    public NamedBundle build() {
        return toRequest();
    }
}
