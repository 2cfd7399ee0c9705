/*
 * Forwards each listener message to LogManager at INFO level, without a throwable.
 */
package app.util;

import android.util.Log;

public final class LogSink implements LogListener {
	@Override
	public void onLog(String message) {
		LogManager.getInstance().log(Log.INFO, message, null);
	}
}
