package app.util;

/** Hands the number picked from the device's accounts to the phone number screen; without one the user types it. */
public class PhoneResultObserver extends ResultObserver<TokenInfo> {
    public final PhoneEntryFragment owner;

    public PhoneResultObserver(PhoneEntryFragment owner, HelperFragment helper) {
        super(helper);
        this.owner = owner;
    }

    @Override
    public void onSuccess(TokenInfo info) {
        PhoneEntryFragment.onResult(owner, info);
    }

    @Override
    public void onError(Exception exception) {
    }
}
