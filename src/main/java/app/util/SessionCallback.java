package app.util;

public interface SessionCallback {
    ConnectionState openSession();

    void onReset();

    void onCancelled();

    void onFinished(TerminationListener terminationListener);

    void onPrepared(TerminationListener terminationListener);

    /** A screen that wants to hear of Firestore terminations (BaseActivity's name for onFinished). */
    default void register(TerminationListener terminationListener) {
        onFinished(terminationListener);
    }

    /** DeviceSettingsListener's name for onReset. */
    default void reset() {
        onReset();
    }

    default void unregister(TerminationListener terminationListener) {
        onPrepared(terminationListener);
    }
}
