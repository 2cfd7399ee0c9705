package app.util;

/** Told the selection when the date picker's confirm button is clicked. */
public interface PositiveButtonClickListener<S> {
    void onPositiveButtonClick(S selection);
}
