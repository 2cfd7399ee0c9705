package app.util;

/** A field validator whose rule is {@link #accepts}. */
public abstract class BaseFilter extends FieldValidator {
    public BaseFilter(FormFieldView view) {
        super(view);
    }

    public abstract boolean accepts(CharSequence text);

    @Override
    public boolean isValid(CharSequence text) {
        return accepts(text);
    }
}
