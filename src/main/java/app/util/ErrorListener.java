/*
 * Callback receiving either a resource's list of issues or a single error message.
 */
package app.util;

import java.util.List;

public interface ErrorListener {
	public void reportIssues(String resource, List<?> issues);
	public void onError (String msg);
}
