package app.util;

/** Told about received frames and the end of a stream. */
public interface ChangeListener {
    void onChanged(PendingFrame frames);

    void onCompleted();
}
