package app.util;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * A click listener that shows the popup of an autocomplete dropdown.
 */
public class DropdownClickListener implements View.OnClickListener {

  public final DropdownIconHandler host;

  public DropdownClickListener(DropdownIconHandler host) {
    this.host = host;
  }

  @Override
  public void onClick(View view) {
    AutoCompleteTextView acTextView = (AutoCompleteTextView) host.inputLayout.getEditText();
    DropdownIconHandler.showPopup(host, acTextView);
  }
}
