/*
 * Receives a query's outcome keyed by its id: failure with status and message, or success with a
 * result.
 */
package app.util;

public interface ResultCallback2 {
	void onFailure(int queryId, int statusCode, String errorMessage);

	void onSuccess(int queryId, Object result);
}
