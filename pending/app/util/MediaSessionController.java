/*
 * Wraps a media session token in a controller whose work is done by an implementation chosen from
 * the Android SDK level at construction, and forwards queue, volume, metadata, command and
 * callback calls to that implementation. An activity can store a controller with setForActivity
 * and read it back with getControllerForActivity, either through extra data on a ComponentActivity
 * or through the platform controller on API 21 and later. Registered callbacks are kept in a set
 * alongside the implementation's own registration. Several accessors forward to an implementation
 * method under a different name, so each returns whatever that implementation method yields.
 */
package app.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.app.ComponentActivity;

import java.util.HashSet;
import java.util.List;

public final class MediaSessionController {
	/**
	 * Assigned once in either constructor; only the first constructor rejects a null token, while
	 * the second takes whatever the holder returns.
	 */
	public final ConnectionInfo2 token;
	/**
	 * Version-specific implementation that almost every instance method forwards to; the
	 * TokenHolder constructor sets it to null when building it throws RemoteException.
	 */
	public final MediaSessionCallbacks impl;
	/**
	 * Callbacks added by registerCallbackWithHandler and removed by unregisterCallback; as a
	 * HashSet it keeps one entry when the same callback is registered twice.
	 */
	public final HashSet<MediaSessionCallback2> callbacks = new HashSet<>();

	public static void setForActivity(Activity activity, MediaSessionController controller) {
		// A ComponentActivity keeps the controller itself in a SessionHolder, which
		// getControllerForActivity reads first.
		if (activity instanceof ComponentActivity) {
			((ComponentActivity) activity).putExtraData(new SessionHolder(controller));
		}
		// On API 21 and later the platform controller is set as well, built from the session
		// token's binder; a null controller passes null to setActivityController.
		if (Build.VERSION.SDK_INT >= 21) {
			Object controllerObj = controller != null
					? MediaControllerApi.createController(activity, controller.getSessionToken().getBinderObject())
					: null;
			MediaControllerApi.setActivityController(activity, controllerObj);
		}
	}

	/**
	 * A ComponentActivity answers only from its SessionHolder and never falls back to the platform
	 * controller, even when no holder was stored.
	 */
	public static MediaSessionController getControllerForActivity(Activity activity) {
		if (activity instanceof ComponentActivity) {
			SessionHolder holder = ((ComponentActivity) activity).getExtraData(SessionHolder.class);
			return holder != null ? holder.getCompatController() : null;
		}
		// Other activities on API 21 and later get a new controller built from the platform
		// controller's session token, so each call returns a fresh instance; below API 21 the
		// result is null.
		if (Build.VERSION.SDK_INT >= 21) {
			Object activityController = MediaControllerApi.getActivityController(activity);
			if (activityController == null) {
				return null;
			}
			Object tokenObj = MediaControllerApi.getSessionToken2(activityController);
			try {
				ConnectionInfo2 token = ConnectionInfo2.fromBinder(tokenObj);
				return new MediaSessionController(activity, token);
			} catch (RemoteException e) {
				String simpleName = EncodedText.decodeKeyed("", (short) (MixSeed.value() ^ 0xffff84cf));
				Log.e(simpleName, EncodedText.decodeIndexed("", (short) (RuntimeSeed.value() ^ 0xffffef06)), e);
			}
		}
		return null;
	}

	/**
	 * Rejects a null token with IllegalArgumentException, then picks the implementation by SDK
	 * level: RemoteHandle from 24, RemoteBase at 23, SessionImplApi21 at 21 and 22,
	 * SessionImplBase below 21. A RemoteException from building it propagates to the caller.
	 */
	public MediaSessionController(Context context, ConnectionInfo2 token) throws RemoteException {
		MediaSessionCallbacks impl;
		if (token == null) {
			short key = (short) (HashSeed.value() ^ 0x48ec);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.nextCodePoint();
				CharCodec mapper = CharCodec.of(codePoint);
				codes[count] = mapper.toChar(key + key + key + count + mapper.toIndex(codePoint));
				count++;
			}
			throw new IllegalArgumentException(new String(codes, 0, count));
		}
		this.token = token;
		if (Build.VERSION.SDK_INT >= 24) {
			impl = new RemoteHandle(context, token);
		} else if (Build.VERSION.SDK_INT >= 23) {
			impl = new RemoteBase(context, token);
		} else if (Build.VERSION.SDK_INT >= 21) {
			impl = new SessionImplApi21(context, token);
		} else {
			impl = new SessionImplBase(token);
		}
		this.impl = impl;
	}

	/**
	 * Same SDK-level selection as the token constructor, but the token comes from the holder, and
	 * a RemoteException is caught. It is logged as a warning, and impl is left null instead of
	 * failing construction.
	 */
	public MediaSessionController(Context context, TokenHolder holder) {
		MediaSessionCallbacks impl;
		if (holder == null) {
			short key = (short) (HashSeed.value() ^ 0x2b76);
			short step = (short) (HashSeed.value() ^ 0x4341);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.nextCodePoint();
				CharCodec mapper = CharCodec.of(codePoint);
				int index = mapper.toIndex(codePoint);
				short[] keys = KeyTable.keys;
				codes[count] = mapper.toChar((keys[count % keys.length] ^ key + key + count * step) + index);
				count++;
			}
			throw new IllegalArgumentException(new String(codes, 0, count));
		}
		this.token = holder.getToken();
		try {
			if (Build.VERSION.SDK_INT >= 24) {
				impl = new RemoteHandle(context, this.token);
			} else if (Build.VERSION.SDK_INT >= 23) {
				impl = new RemoteBase(context, this.token);
			} else if (Build.VERSION.SDK_INT >= 21) {
				impl = new SessionImplApi21(context, this.token);
			} else {
				impl = new SessionImplBase(this.token);
			}
		} catch (RemoteException e) {
			short tagKey = (short) (MixSeed.value() ^ 0xffff9621);
			short tagOffset = (short) (MixSeed.value() ^ 0xffffef16);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.nextCodePoint();
				CharCodec mapper = CharCodec.of(codePoint);
				codes[count] = mapper.toChar(tagKey + count + mapper.toIndex(codePoint) + tagOffset);
				count++;
			}
			String simpleName = new String(codes, 0, count);
			short messageKey = (short) (StaticSeed.value() ^ 0xffffa23b);
			codes = new int["".length()];
			cursor = new CodePointCursor("");
			count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.nextCodePoint();
				CharCodec mapper = CharCodec.of(codePoint);
				codes[count] = mapper.toChar(messageKey + count + mapper.toIndex(codePoint));
				count++;
			}
			Log.w(simpleName, new String(codes, 0, count), e);
			impl = null;
		}
		this.impl = impl;
	}

	public static final String KEY_ARG_PRIMARY;
	public static final String KEY_ARG_SECONDARY;
	public static final String KEY_ARG_TERTIARY;
	public static final String KEY_ARG_QUATERNARY;
	public static final String KEY_ARG_QUINARY;
	public static final String KEY_ARG_SENARY;
	public static final String KEY_ARG_SEPTENARY;
	public static final String KEY_ARG_OCTONARY;

	// The keys are decoded when the class is loaded.
	static {
		// Each of the eight keys is derived once here from a seed value and fixed masks; the later
		// keys repeat this pattern with other seed sources and decoders.
		int primaryMask = RuntimeSeed.value() ^ (0x21bcdd23 ^ 0x4cb13dd1);
		KEY_ARG_PRIMARY = LegacyUtils.decodeWithKeys("",
				(short) (HashSeed.value() ^ (0x201c92d ^ 0x80da8fa ^ 0xa0c5641)), (short) (HashSeed.value() ^ primaryMask));
		int secondaryMask = BaseSeed.value() ^ (0x471e6909 ^ 0x3f382a3d);
		short secondaryKey = (short) (SeedProvider.seedValue() ^ secondaryMask);
		int[] codes = new int["".length()];
		CodePointCursor cursor = new CodePointCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			CharCodec mapper = CharCodec.of(codePoint);
			codes[count] = mapper.toChar(mapper.toIndex(codePoint) - (secondaryKey ^ count));
			count++;
		}
		KEY_ARG_SECONDARY = new String(codes, 0, count);
		int tertiaryFirstMask = OffsetSeed.value() ^ (0x4a6cf329 ^ 0xeae2358e);
		int tertiarySecondMask = OffsetSeed.value() ^ 0xa08eddcd;
		KEY_ARG_TERTIARY = AttrValue.convertToAttribute("",
				(short) (HashSeed.value() ^ tertiaryFirstMask), (short) (HashSeed.value() ^ tertiarySecondMask));
		int quaternaryMask = MixSeed.value() ^ 0xe1c8caa2;
		KEY_ARG_QUATERNARY = StringDecoderC.decodeTextKeyed("",
				(short) (HashSeed.value() ^ (0x741ab56b ^ 0x28fbd42c ^ 0x5ce11288)), (short) (HashSeed.value() ^ quaternaryMask));
		int quinaryMask = MixSeed.value() ^ (0x9403359 ^ 0x17776ba3);
		KEY_ARG_QUINARY = LegacyUtils.decodeStringShift("",
				(short) (SeedProvider.seedValue() ^ quinaryMask));
		int senaryMask = RuntimeSeed.value() ^ (0x6e8744a5 ^ 0xfc751ef0);
		short senaryKey = (short) (RuntimeSeed.value() ^ senaryMask);
		codes = new int["".length()];
		cursor = new CodePointCursor("");
		count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			CharCodec mapper = CharCodec.of(codePoint);
			codes[count] = mapper.toChar(senaryKey + senaryKey + count + mapper.toIndex(codePoint));
			count++;
		}
		KEY_ARG_SENARY = new String(codes, 0, count);
		short septenaryKey = (short) (KeyProviderE.keySeed() ^ (0x6f477182 ^ 0x3457b2a4 ^ 0x5b10f5d2));
		codes = new int["".length()];
		cursor = new CodePointCursor("");
		count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			CharCodec mapper = CharCodec.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.keys;
			codes[count] = mapper.toChar(index - (keys[count % keys.length] ^ septenaryKey + count));
			count++;
		}
		KEY_ARG_SEPTENARY = new String(codes, 0, count);
		KEY_ARG_OCTONARY = MaskedText.decode("",
				(short) (OffsetSeed.value() ^ (0x2b430a6b ^ 0xc11459d ^ 0xd8ad8b2d)));
	}

	// Throws when the event is one of the two checked ones and the extras lack the required key.
	public static void handleSessionEvent(String event, Bundle extras) {
		// A null event returns without any check.
		if (event == null) {
			return;
		}
		short firstKey = (short) (StaticSeed.value() ^ 0xffff8c03);
		int[] codes = new int["".length()];
		CodePointCursor cursor = new CodePointCursor("");
		int count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			CharCodec mapper = CharCodec.of(codePoint);
			codes[count] = mapper.toChar(mapper.toIndex(codePoint) - (firstKey + count));
			count++;
		}
		// An event that matches neither of the two derived names returns here, before extras are
		// examined.
		if (!event.equals(new String(codes, 0, count))) {
			short secondKey = (short) (RuntimeSeed.value() ^ 0xffffeb83);
			short secondStep = (short) (RuntimeSeed.value() ^ 0xfffff661);
			codes = new int["".length()];
			cursor = new CodePointCursor("");
			count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.nextCodePoint();
				CharCodec mapper = CharCodec.of(codePoint);
				codes[count] = mapper.toChar((count * secondStep ^ secondKey) + mapper.toIndex(codePoint));
				count++;
			}
			if (!event.equals(new String(codes, 0, count))) {
				return;
			}
		}
		// For a checked event, a null extras bundle skips this test and goes straight to the
		// throw.
		if (extras != null) {
			short extraKey = (short) (StaticSeed.value() ^ 0xffffde5d);
			short extraOffset = (short) (StaticSeed.value() ^ 0xffffbede);
			codes = new int["".length()];
			cursor = new CodePointCursor("");
			count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.nextCodePoint();
				CharCodec mapper = CharCodec.of(codePoint);
				codes[count] = mapper.toChar(extraKey + count + mapper.toIndex(codePoint) - extraOffset);
				count++;
			}
			if (extras.containsKey(new String(codes, 0, count))) {
				return;
			}
		}
		// The exception message is built from a derived prefix, then the event name, then a
		// derived suffix.
		StringBuilder builder = new StringBuilder();
		short prefixKey = (short) (RuntimeSeed.value() ^ 0xffff9480);
		short prefixOffset = (short) (RuntimeSeed.value() ^ 0xffffc58f);
		codes = new int["".length()];
		cursor = new CodePointCursor("");
		count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			CharCodec mapper = CharCodec.of(codePoint);
			codes[count] = mapper.toChar(mapper.toIndex(codePoint) - (prefixKey + count) - prefixOffset);
			count++;
		}
		StringBuilder message = builder.append(new String(codes, 0, count)).append(event);
		short suffixKey = (short) (StaticSeed.value() ^ 0xfffffc49);
		short suffixStep = (short) (StaticSeed.value() ^ 0xffff8290);
		codes = new int["".length()];
		cursor = new CodePointCursor("");
		count = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.nextCodePoint();
			CharCodec mapper = CharCodec.of(codePoint);
			int index = mapper.toIndex(codePoint);
			short[] keys = KeyTable.keys;
			codes[count] = mapper.toChar(index - (keys[count % keys.length] ^ count * suffixStep + suffixKey));
			count++;
		}
		IllegalArgumentException ex = new IllegalArgumentException(
				message.append(new String(codes, 0, count)).toString());
		throw ex;
	}

	/**
	 * The transport controls are whatever impl.getRating() returns.
	 */
	public PlaybackControls getTransportControls() {
		return impl.getRating();
	}

	/**
	 * A null key event is rejected with IllegalArgumentException before reaching the
	 * implementation; otherwise the implementation's boolean is returned as is.
	 */
	public boolean dispatchMediaButtonEvent(KeyEvent keyEvent) {
		if (keyEvent == null) {
			short key = (short) (HashSeed.value() ^ 0x5184);
			int[] codes = new int["".length()];
			CodePointCursor cursor = new CodePointCursor("");
			int count = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.nextCodePoint();
				CharCodec mapper = CharCodec.of(codePoint);
				codes[count] = mapper.toChar(mapper.toIndex(codePoint) - (key ^ count));
				count++;
			}
			throw new IllegalArgumentException(new String(codes, 0, count));
		} else {
			return impl.onMediaButtonEvent(keyEvent);
		}
	}

	/**
	 * Answered by impl.getControllerInfo(); getMetadata below is answered by
	 * impl.getPlaybackStateCompat().
	 */
	public MediaMetadataHolder getPlaybackState() {
		return impl.getControllerInfo();
	}

	public MediaMetadata3 getMetadata() {
		return impl.getPlaybackStateCompat();
	}

	public List<QueueItem> getQueue() {
		return impl.getQueue();
	}

	public void addQueueItem(MediaDescription2 description) {
		impl.addCallback(description);
	}

	public void addQueueItemAt(MediaDescription2 description, int index) {
		impl.addCallbackWithIndex(description, index);
	}

	public void removeQueueItem(MediaDescription2 description) {
		impl.removeCallback(description);
	}

	@Deprecated
	public void removeQueueItemAt(int index) {
		// Resolves the index against the current queue and removes by that item's description. A
		// null queue, an index outside 0..size-1 or a null item makes it a no-op; for example,
		// with three items, index 3 fails index < size and nothing is removed.
		List<QueueItem> queue = getQueue();
		if (queue != null && index >= 0 && index < queue.size()) {
			QueueItem item = queue.get(index);
			if (item != null) {
				removeQueueItem(item.getDescription());
			}
		}
	}

	public CharSequence getQueueTitle() {
		return impl.getTitle();
	}

	public Bundle getExtras() {
		return impl.getExtras();
	}

	/**
	 * Answered by impl.getShuffleMode(), while getShuffleMode in turn answers with
	 * impl.getRatingType().
	 */
	public int getRatingType() {
		return impl.getShuffleMode();
	}

	/**
	 * Answered by impl.isPlaying().
	 */
	public boolean isCaptioningEnabled() {
		return impl.isPlaying();
	}

	public int getRepeatMode() {
		return impl.getRepeatMode();
	}

	public int getShuffleMode() {
		return impl.getRatingType();
	}

	/**
	 * Answered by impl.getActiveQueueItemId(), and getPlaybackInfo below by impl.getMetadata().
	 */
	public long getFlags() {
		return impl.getActiveQueueItemId();
	}

	public PlaybackInfo getPlaybackInfo() {
		return impl.getMetadata();
	}

	public PendingIntent getSessionActivity() {
		return impl.getSessionActivity();
	}

	public ConnectionInfo2 getSessionToken() {
		return token;
	}

	/**
	 * Read from the token rather than from the implementation.
	 */
	public Bundle getSessionInfo() {
		return token.getSessionExtras();
	}

	public String getPackageName() {
		return impl.getPackageName();
	}

	public Object getSessionBinder() {
		return impl.getMediaSessionToken();
	}

	public void adjustVolume(int direction, int flags) {
		impl.adjustVolume(direction, flags);
	}

	public void setVolumeTo(int value, int flags) {
		impl.setVolumeTo(value, flags);
	}

	public void registerCallback(MediaSessionCallback2 callback) {
		registerCallbackWithHandler(callback, null);
	}

	/**
	 * The handler is attached to the callback before the implementation registers it, so any
	 * dispatch that registration triggers already has a handler. With no handler given, new
	 * Handler() binds to the calling thread's Looper, which must exist.
	 */
	public void registerCallbackWithHandler(MediaSessionCallback2 callback, Handler handler) {
		if (callback == null) {
			IllegalArgumentException ex = new IllegalArgumentException(AttrValue.convertToAttribute(
					"", (short) (RuntimeSeed.value() ^ 0xffffb10d), (short) (RuntimeSeed.value() ^ 0xffff9d41)));
			throw ex;
		}
		if (handler == null) {
			handler = new Handler();
		}
		callback.setHandler(handler);
		impl.registerCallback(callback, handler);
		// The callback joins the set only after the implementation accepted it; if
		// impl.registerCallback throws, the set is unchanged but the handler stays attached to the
		// callback.
		callbacks.add(callback);
	}

	public void unregisterCallback(MediaSessionCallback2 callback) {
		if (callback == null) {
			IllegalArgumentException ex = new IllegalArgumentException(LegacyUtils.decodeStringShift(
					"", (short) (SeedProvider.seedValue() ^ 0xffffcc01)));
			throw ex;
		}
		// The set entry is removed first, and finally clears the callback's handler even when the
		// implementation's unregister throws.
		try {
			callbacks.remove(callback);
			impl.unregisterCallback(callback);
		} finally {
			callback.setHandler(null);
		}
	}

	public void sendCommand(String command, Bundle args, ResultReceiver resultReceiver) {
		// TextUtils.isEmpty rejects both a null command and a zero-length one.
		if (TextUtils.isEmpty(command)) {
			IllegalArgumentException ex = new IllegalArgumentException(StringDecoderC.decodeTextKeyed(
					"", (short) (KeyProviderE.keySeed() ^ 0x5bed), (short) (KeyProviderE.keySeed() ^ 0x27b3)));
			throw ex;
		}
		impl.sendCommand(command, args, resultReceiver);
	}

	/**
	 * Readiness is answered by impl.isShuffleModeEnabled().
	 */
	public boolean isSessionReady() {
		return impl.isShuffleModeEnabled();
	}
}
