/*
 * Reads whether the text view's dropdown popup is showing when run, then passes that flag to the
 * binding's controller through DropdownController, first setting it and then syncing it.
 */
package app.util;

import android.widget.AutoCompleteTextView;

/**
 * Defers updating the dropdown state.
 */
public class DropdownStateUpdater implements Runnable {
	
	public final DropdownBinding binding;
	public final AutoCompleteTextView textView;
	
	public DropdownStateUpdater(DropdownBinding binding, AutoCompleteTextView textView) {
		this.binding = binding;
		this.textView = textView;
	}
	
	@Override
	public void run() {
		boolean isDropdownPopupShowing = textView.isPopupShowing();
		DropdownController.setPopupShowing(binding.controller, isDropdownPopupShowing);
		DropdownController.syncPopupShowing(binding.controller, isDropdownPopupShowing);
	}
}
