/*
 * Validation rule that accepts only non-null, non-empty text. Its message is either the
 * field-required string resource or a string the caller supplies.
 */
package app.util;

public class RequiredTextRule extends TextRule {
    public RequiredTextRule(FormFieldView formFieldView) {
        super(formFieldView);
        this.message = view.getResources().getString(StringIds.fieldRequired);
    }

    public RequiredTextRule(FormFieldView formFieldView, String str) {
        super(formFieldView);
        this.message = str;
    }

    @Override
    public boolean isValid(CharSequence charSequence) {
        // Only the length is checked, so whitespace-only text still passes.
        return charSequence != null && charSequence.length() > 0;
    }
}
