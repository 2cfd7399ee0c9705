/*
 * Runnable that logs a derived message under the manager's tag, then requests the listed
 * permissions on the manager's activity.
 */
package app.util;

import androidx.core.app.ActivityCompat;

import java.util.List;

/** Task that logs and requests the missing permissions */
public class PermissionRequestTask implements Runnable {
	public final PermissionManager host;
	public final List missingPermissions;

	public PermissionRequestTask(final PermissionManager host, final List missingPermissions) {
		this.host = host;
		this.missingPermissions = missingPermissions;
	}

	@Override
	public void run() {
		final String tag = PermissionManager.getTag();
		final short key = (short) (XorShiftState.seedValue() ^ 0xffffad7f);
		final int[] chars = new int["".length()];
		final CodePointCursor cursor = new CodePointCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			final int codePoint = cursor.next();
			final CharCodec codec = CharCodec.of(codePoint);
			// Each code point is lowered by twice the key plus its index.
			chars[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + length));
			length++;
		}
		Logger3.log(tag, new String(chars, 0, length));
		// A presized String array; a non-String element makes toArray throw ArrayStoreException.
		final String[] neededPermissions = (String[]) missingPermissions.toArray(new String[missingPermissions.size()]);
		// Request code 1 comes back in the activity's permission result callback, which lets it
		// match this request.
		ActivityCompat.requestPermissions(host.activity, neededPermissions, 1);
	}
}
