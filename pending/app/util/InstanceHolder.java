package app.util;

public final class InstanceHolder {

    public static final SharedState instance = new SharedState();

    public static SharedState getInstance() {
        return instance;
    }
}
