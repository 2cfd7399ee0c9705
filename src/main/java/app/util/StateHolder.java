package app.util;

/** A sign-in that must be finished elsewhere (code 5: merge the anonymous user): carries the response to finish it with. */
public class StateHolder extends CodedException4 {
    public final IdpResponse response;

    public StateHolder(int code, IdpResponse response) {
        super(code);
        this.response = response;
    }

    public IdpResponse getResponse() {
        return response;
    }

    public IdpResponse getIdpResponse() {
        return response;
    }
}
