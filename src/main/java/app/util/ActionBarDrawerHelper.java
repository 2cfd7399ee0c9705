/*
 * Callback that disables a fragment's dialog button while work runs, then refreshes the fragment
 * and enables the button only if its settings are complete.
 */
package app.util;

public class ActionBarDrawerHelper extends ValueCallback {
	public final DatePickerFragment mDiagnostics;

	public ActionBarDrawerHelper(DatePickerFragment diagnostics) {
		mDiagnostics = diagnostics;
	}

	@Override
	public void onResult(Object result) {
		DatePickerFragment.refresh(mDiagnostics);
		DatePickerFragment.getDialogButton(mDiagnostics).setEnabled(DatePickerFragment.getSettings(mDiagnostics).isComplete());
	}

	@Override
	public void onStart() {
		DatePickerFragment.getDialogButton(mDiagnostics).setEnabled(false);
	}
}
