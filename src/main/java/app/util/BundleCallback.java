/*
 * Receives keyed Bundle results, and keyed lists along with their parent Bundle, in addition to
 * ErrorListener's members.
 */
package app.util;

import android.os.Bundle;

import java.util.List;

public interface BundleCallback extends ErrorListener {

	public void onBundleReceived(String key, Bundle bundle);

	public void onListReceived(String key, List<?> list, Bundle parentBundle);

}
