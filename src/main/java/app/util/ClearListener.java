/*
 * Event listener that clears the held cache whenever a finished call reports an error; successful
 * calls leave the cache untouched.
 */
package app.util;

public class ClearListener implements EventListener3 {
	public final CacheHolder mCache;

	public ClearListener(CacheHolder cache) {
		mCache = cache;
	}

	@Override public void onEvent(final CallScope finishedCall) {
		// Invalidate the cache on any failures.
		if (finishedCall.getError() != null) {
			CacheCleaner.clearCache(CacheHolder.unwrap(mCache), true);
		}
	}
}
