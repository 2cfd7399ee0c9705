package app.util;

public interface ConnectionListener {
    void onConnected();

    void onDisconnected();

    void onError();
}
