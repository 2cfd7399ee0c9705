/*
 * Date text watcher that keeps a DateRange2's picked start in step with typed input: a valid parse
 * stores the date and an invalid one clears it. Either way it then calls DateRange2.applyInput
 * with the same two form fields and callback, so the range is re-evaluated after every edit.
 */
package app.util;

import java.text.DateFormat;

public class CallbackDate extends DateTextWatcher {

   
public final DateRange2 owner; public final FormFieldView onSuccess;
public final FormFieldView onFailure; public final ValueCallback options;

    public CallbackDate(DateRange2 owner, String pattern, DateFormat format,
            FormFieldView inputField, ConfigParcelable config, FormFieldView onSuccess,
            FormFieldView onFailure, ValueCallback options)
    {
        super(pattern, format, inputField, config);
        this.owner = owner;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.options = options;
    }

   
   @Override
public void onValidDate(Long date) {
      DateRange2.setPickedStart(this.owner, date);
      DateRange2.applyInput(this.owner, this.onSuccess, this.onFailure, this.options);
   }

   
   @Override
public void onInvalidDate() {
      // Clearing to null means a half-typed or malformed entry leaves no stale start date behind.
      DateRange2.setPickedStart(this.owner, (Long)null);
      DateRange2.applyInput(this.owner, this.onSuccess, this.onFailure, this.options);
   }

}
