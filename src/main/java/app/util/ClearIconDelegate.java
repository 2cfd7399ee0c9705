package app.util;

/** Hides the clear icon of its text field once the icon's hide animation ends. */
public class ClearIconDelegate {
    public final FormFieldView target;

    public ClearIconDelegate(FormFieldView target) {
        this.target = target;
    }
}
