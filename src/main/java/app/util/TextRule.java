package app.util;

/** A field validator whose rule is {@link #isValid}. */
public abstract class TextRule extends FieldValidator {
    public TextRule(FormFieldView view) {
        super(view);
    }
}
