/*
 * Callbacks for the start and end of a touch drag on a seek bar of type S.
 */
package app.util;

public interface SeekBarListener<S> {
    void onStartTrackingTouch(S seekBar);

    void onStopTrackingTouch(S seekBar);
}
