/*
 * Answers binder calls for a MediaSessionImpl, but only a small set of them do any work. Callback
 * registration and unregistration go to session.callbacks, and a registration is tagged with the
 * caller's package, pid and uid. A few getters read session fields directly.
 * isTransportControlEnabled is false, getQueue is null and setMuted does nothing. Every other
 * command and query throws AssertionError, so reaching one through this binder counts as a
 * programming error.
 */
package app.util;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.session.IMediaControllerCallback;
import android.view.KeyEvent;

import androidx.media.MediaSessionManager;

import java.util.List;

public class MediaControllerStub extends SessionBinderBase {

	/**
	 * Shared session: its fields back the getters here, and its callback list receives
	 * registrations.
	 */
	public final MediaSessionImpl session;

	public MediaControllerStub(MediaSessionImpl session) {
		this.session = session;
	}

	@Override
	public boolean isTransportControlEnabled() {
		// Reports transport controls as disabled regardless of session state.
		return false;
	}

	@Override
	public void sendCommand(String command, Bundle args, ResultCallback cb) {
		throw new AssertionError();
	}

	@Override
	public boolean dispatchMediaButton(KeyEvent mediaButton) {
		throw new AssertionError();
	}

	@Override
	public void registerCallback(IMediaControllerCallback callback) {
		// Registration is skipped silently, with no error, while the session's inUseCount flag is
		// true.
		if (!session.inUseCount) {
			String packageName = session.getCallerPackage();
			// A null caller package is replaced by a decoded fallback, so RemoteUserInfo is never
			// built with a null name.
			if (packageName == null) {
				// Decode the embedded fallback text.
				short key = (short) (CipherSeed.value() ^ 0xffff98dc);
				// Both key and step are CipherSeed.value() XORed with fixed masks and cut to 16
				// bits, so they change with that seed.
				short step = (short) (CipherSeed.value() ^ 0xffffddd1);
				// The buffer is sized to the source's char count, which is enough because a string
				// never holds more code points than chars.
				int[] codePoints = new int["".length()];
				CodePointReader reader = new CodePointReader("");
				int index = 0;
				while (reader.hasNext()) {
					int codePoint = reader.next();
					CodePointCodec codec = CodePointCodec.forCodePoint(codePoint);
					int value = codec.decode(codePoint);
					short[] table = KeyTable.values;
					// Precedence groups this as table[index % table.length] ^ ((index * step) +
					// key). The table entry repeats every table.length positions, and the codec
					// chosen for the source code point re-encodes the shifted value.
					codePoints[index] = codec.encode(value - (table[index % table.length] ^ index * step + key));
					index++;
				}
				// Only the first index slots were filled, so the string is built from that prefix.
				packageName = new String(codePoints, 0, index);
			}
			// Identifies the caller by package together with the values from getCallingPid and
			// getCallingUid.
			MediaSessionManager.RemoteUserInfo caller = new MediaSessionManager.RemoteUserInfo(packageName,
				getCallingPid(), getCallingUid());
			session.callbacks.register(callback, caller);
		}
	}

	@Override
	public void unregisterCallback(IMediaControllerCallback callback) {
		// Unregistration is not gated by inUseCount, so a callback can be removed even while new
		// registrations are being skipped.
		session.callbacks.unregister(callback);
	}

	@Override
	public String getPackageName() {
		throw new AssertionError();
	}

	@Override
	public String getSessionTag() {
		throw new AssertionError();
	}

	@Override
	public PendingIntent getSessionActivity() {
		throw new AssertionError();
	}

	@Override
	public long getSessionFlags() {
		throw new AssertionError();
	}

	@Override
	public ParcelableState getPlaybackInfo() {
		throw new AssertionError();
	}

	@Override
	public void adjustVolume(int direction, int flags, String packageName) {
		throw new AssertionError();
	}

	@Override
	public void setVolumeTo(int value, int flags, String packageName) {
		throw new AssertionError();
	}

	@Override
	public void prepare() throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void prepareFromMediaId(String mediaId, Bundle extras) throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void prepareFromSearch(String query, Bundle extras) throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void prepareFromUri(Uri uri, Bundle extras) throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void play() throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void playFromMediaId(String mediaId, Bundle extras) throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void playFromSearch(String query, Bundle extras) throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void playFromUri(Uri uri, Bundle extras) throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void skipToQueueItem(long id) {
		throw new AssertionError();
	}

	@Override
	public void pause() throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void stop() throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void next() throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void previous() throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void fastForward() throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void rewind() throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void seekTo(long pos) throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void setRating(RatingCompat rating) throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void setRatingWithExtras(RatingCompat rating, Bundle extras) throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void setCaptioningEnabled(boolean enabled) throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void setRepeatMode(int repeatMode) throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public void setShuffleMode(int shuffleMode) throws RemoteException {
		throw new AssertionError();
	}

	/**
	 * Mute requests are accepted and ignored instead of throwing like the other commands.
	 */
	@Override
	public void setMuted(boolean muted) throws RemoteException {
	}

	@Override
	public void sendCustomAction(String action, Bundle args) throws RemoteException {
		throw new AssertionError();
	}

	@Override
	public MediaMetadata3 getMetadata() {
		throw new AssertionError();
	}

	@Override
	public MediaMetadataHolder getRatingType() {
		// Combines session.errorCard and session.availableCount through TokenHolder.of on every
		// call; nothing is cached here.
		return TokenHolder.of(session.errorCard, session.availableCount);
	}

	@Override
	public void addQueueItem(MediaDescription2 description) {
		throw new AssertionError();
	}

	@Override
	public void addQueueItemAt(MediaDescription2 description, int index) {
		throw new AssertionError();
	}

	@Override
	public void removeQueueItem(MediaDescription2 description) {
		throw new AssertionError();
	}

	@Override
	public void removeQueueItemAt(int index) {
		throw new AssertionError();
	}

	@Override
	public CharSequence getQueueTitle() {
		throw new AssertionError();
	}

	@Override
	public Bundle getExtras() {
		throw new AssertionError();
	}

	/**
	 * This and the next three getters return session fields as they are, so they are only as
	 * current as the session's last write.
	 */
	@Override
	public int getFlags() {
		return session.headerLayout;
	}

	@Override
	public boolean isShuffleModeEnabled() {
		return session.viewMode;
	}

	@Override
	public int getRepeatMode() {
		return session.selectedTileHeader;
	}

	@Override
	public int getPlaybackState() {
		return session.tileHolder;
	}

	@Override
	public boolean isCaptioningEnabled() {
		throw new AssertionError();
	}

	@Override
	public List<QueueItem> getQueue() {
		// Returns null rather than an empty list, so callers must null-check the queue.
		return null;
	}
}
