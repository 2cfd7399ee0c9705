package app.util;

/** Listener type of a slider: told when a thumb's value changes. */
public interface SeekValue {
    void onValueChange(Object slider, float value, boolean fromUser);
}
