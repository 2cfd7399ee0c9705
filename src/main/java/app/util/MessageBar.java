/*
 * Wraps one Snackbar made in make and forwards each call to it; the setters return this so calls
 * chain.
 */
package app.util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** A message bar at the bottom of a screen (a material Snackbar). */
public final class MessageBar {

    private final Snackbar snackbar;

    /**
     * Private, so instances come only from make, which builds the Snackbar for the given view,
     * text and duration.
     */
    private MessageBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * The duration goes straight to Snackbar.make, so it takes Snackbar's LENGTH constants or a
     * time in milliseconds.
     */
    public static MessageBar make(View view, CharSequence text, int duration) {
        return new MessageBar(Snackbar.make(view, text, duration));
    }

    public View getView() {
        return snackbar.getView();
    }

    public MessageBar setActionTextColor(int color) {
        snackbar.setActionTextColor(color);
        return this;
    }

    public int getDuration() {
        return snackbar.getDuration();
    }

    public MessageBar setDuration(int duration) {
        snackbar.setDuration(duration);
        return this;
    }

    public MessageBar setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }

    public void dispatchDismiss(int event) {
        snackbar.dismiss();
    }
}
