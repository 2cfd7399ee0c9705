/*
 * Checks a form field's text against Android's built-in email address pattern. The error and
 * empty-field messages come from the string resources of the field's input layout.
 */
package app.util;

import android.util.Patterns;

public class EmailValidator extends BaseValidator {
    public EmailValidator(FormFieldView formFieldView) {
        super(formFieldView);

        errorMessage = inputLayout.getResources().getString(StringIds.stringId166);
        emptyMessage = inputLayout.getResources().getString(StringIds.stringId192);
    }

    @Override
    public boolean isValidEmail(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
