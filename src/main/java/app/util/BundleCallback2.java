package app.util;

import android.os.Bundle;

import java.util.List;

public abstract class BundleCallback2 {
	/**
	 * Receives an event with its extras; does nothing by default.
	 */
	public void onSessionEvent(String event, Bundle extras) {}

	/**
	 * Receives a query, its extras and the resulting items; does nothing by default.
	 */
	public void onSessionEventWithResults(String query, Bundle extras, List<BrowserItem> result) {}
}
