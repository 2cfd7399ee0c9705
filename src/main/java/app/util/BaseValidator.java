package app.util;

/** A field validator whose rule is {@link #isValidEmail} and whose error message is {@link #errorMessage}. */
public abstract class BaseValidator extends FieldValidator {
    public final FormFieldView inputLayout;
    public String errorMessage = "";

    public BaseValidator(FormFieldView view) {
        super(view);
        this.inputLayout = view;
    }

    public abstract boolean isValidEmail(CharSequence text);

    @Override
    public boolean isValid(CharSequence text) {
        return isValidEmail(text);
    }

    @Override
    public String errorMessage() {
        return errorMessage;
    }
}
