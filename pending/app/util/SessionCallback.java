package app.util;

public interface SessionCallback {
    ConnectionState openSession();

    void onReset();

    void onCancelled();

    void onFinished(TerminationListener terminationListener);

    void onPrepared(TerminationListener terminationListener);
}
