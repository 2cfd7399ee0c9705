/*
 * Simulates a click on a form field's input view, then makes its drawables jump straight to their
 * current state rather than animate there.
 */
package app.util;

public class ClickRefreshRunnable implements Runnable {

    public final FormFieldView view;

    public ClickRefreshRunnable(FormFieldView formFieldView) {
        this.view = formFieldView;
    }

    @Override // java.lang.Runnable
    public void run() {
        FormFieldView.getInputView(this.view).performClick();
        FormFieldView.getInputView(this.view).jumpDrawablesToCurrentState();
    }
}
