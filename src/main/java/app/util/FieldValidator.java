package app.util;

/**
 * Checks the text of a form field and shows the outcome on the field: the empty message for no
 * text (when one is set), the error message for text that fails {@link #isValid}, else no error.
 */
public abstract class FieldValidator {
    public final FormFieldView view;
    public String message = "";
    public String emptyMessage;

    public FieldValidator(FormFieldView view) {
        this.view = view;
    }

    public abstract boolean isValid(CharSequence text);

    public String errorMessage() {
        return message;
    }

    public boolean validate(CharSequence text) {
        if (emptyMessage != null && (text == null || text.length() == 0)) {
            view.setError(emptyMessage);
            return false;
        }
        if (isValid(text)) {
            view.setError("");
            return true;
        }
        view.setError(errorMessage());
        return false;
    }
}
