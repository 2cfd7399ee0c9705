/*
 * Requests a new layout pass on the field view's inner view when run.
 */
package app.util;

public class LayoutRunnable implements Runnable {

    public final FormFieldView view;

    public LayoutRunnable(FormFieldView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.view.requestLayout();
    }
}
