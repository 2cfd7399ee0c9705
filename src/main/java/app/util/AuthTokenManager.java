package app.util;

import android.content.Context;

/**
 * The session of the account signed in on the device (the stored login answer, see AccountResolver): connected
 * while the answer says the user is logged in.
 */
public class AuthTokenManager {

    public final Context context;
    public final String userId;
    public final String token;

    public AuthTokenManager(Context context, String userId, String token) {
        this.context = context;
        this.userId = userId;
        this.token = token;
    }

    public ConnectionStatus resolveOutcome(Context context, Object account) {
        String state = null;
        if (account instanceof ServerResponse) {
            state = ((ServerResponse) account).getUserData().getUserLoggedInState();
        } else if (account instanceof AuthStatusResponse) {
            state = ((AuthStatusResponse) account).getUserLoggedInState();
        }
        try {
            return state != null && Integer.parseInt(state) == ResultCodes.ACCEPTED.code
                    ? ConnectionStatus.CONNECTED : ConnectionStatus.DISCONNECTED;
        } catch (NumberFormatException e) {
            return ConnectionStatus.DISCONNECTED;
        }
    }
}
