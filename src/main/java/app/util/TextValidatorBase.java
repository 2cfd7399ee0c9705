package app.util;

/** A field validator whose rule is {@link #isLengthValid} and whose error message is {@link #tileHolder}. */
public abstract class TextValidatorBase extends FieldValidator {
    public String tileHolder = "";

    public TextValidatorBase(FormFieldView view) {
        super(view);
    }

    public abstract boolean isLengthValid(CharSequence text);

    @Override
    public boolean isValid(CharSequence text) {
        return isLengthValid(text);
    }

    @Override
    public String errorMessage() {
        return tileHolder;
    }
}
