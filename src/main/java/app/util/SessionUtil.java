/*
 * Wraps a listener in a MediaSessionCallback and reads a string from a MediaSession by
 * reflectively calling a no-argument method whose name is decoded at run time. If reflection
 * fails, it logs the error and returns null. The label field is decoded once, when the class
 * loads.
 */
package app.util;

import android.media.session.MediaSession;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SessionUtil {
	public static final String label;

	static {
		// The seed XORs KeySeed with a folded constant, and MaskSeed is then mixed in to form the
		// decoding key.
		int seed = KeySeed.get() ^ (0x13f4f20a ^ 0x8106b96a);
		label = StringDecoder.decode("", (short) (MaskSeed.get() ^ seed));
	}

	public static Object create(SessionListener2 listener) {
		return new MediaSessionCallback<>(listener);
	}

	public static String getSessionString(Object object) {
		// A non-MediaSession argument throws ClassCastException here, which the catch below does
		// not handle.
		MediaSession session = (MediaSession) object;
		String sessionString = null;
		try {
			Class<?> sessionClass = session.getClass();
			// Decode the name of the method invoked on the session
			short key = (short) (ShiftSeed.get() ^ 0x4ee0);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				// Each codec index is reduced by three times the key plus the position.
				codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + key + count));
				count++;
			}
			Method getSession = sessionClass.getMethod(new String(codes, 0, count));
			// A null result passes through, but a result that is not a String throws
			// ClassCastException outside the caught types.
			sessionString = (String) getSession.invoke(session);
			return sessionString;
		} catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
			// Decode the log tag
			short key = (short) (MaskSeed.get() ^ 0xffffa9df);
			int[] codes = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int count = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				// Same scheme as above, except the offset is the key plus the position.
				codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (key + count));
				count++;
			}
			Log.e(new String(codes, 0, count),
					PairDecoder.decode("", (short) (OffsetSeed.get() ^ 0xffff80d4), (short) (OffsetSeed.get() ^ 0xffff91fd)), e);
		}
		// Reached only from the catch path, where sessionString is still null.
		return sessionString;
	}
}
