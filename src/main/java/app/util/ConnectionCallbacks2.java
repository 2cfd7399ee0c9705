package app.util;

public interface ConnectionCallbacks2 {
    Registry process(ProcessRequest request);

    void onReset();
}
