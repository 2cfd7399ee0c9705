package app.util;

/** An update waiting to be applied when its flag is set. */
public interface PendingUpdate {
    void apply();
}
