/*
 * Asks the owner to animate its icon visible only when the field has focus and non-empty text, and
 * hidden otherwise.
 */
package app.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public class EditTextFocusListener implements View.OnFocusChangeListener {
  public final ClearTextEndIconDelegate owner;

  public EditTextFocusListener(ClearTextEndIconDelegate owner) {
    this.owner = owner;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // The cast requires the listener to be attached to an EditText; any other view throws
    // ClassCastException.
    boolean isEmpty = TextUtils.isEmpty(((EditText) v).getText());
    boolean shouldBeVisible = !isEmpty && hasFocus;
    ClearTextEndIconDelegate.animateFromUser(owner, shouldBeVisible);
  }
}
