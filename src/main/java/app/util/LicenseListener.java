package app.util;

/** Told by the licence check scheduler: retry the enrolment, or the licence state its retries ended with. */
public interface LicenseListener {
    void onAuthError();

    void onLicenseUpdated(boolean state, boolean shouldCheckPreviousState);
}
