/*
 * Builds a map from each SerialCommResults constant's integer value to that constant once, when
 * the class loads. getResult then turns raw codes into constants through that map and falls back
 * to UNDEFINED for codes it lacks.
 */
package com.symbol.emdk.serialcomm;

import android.util.Log;

import app.util.ApkPathResolver;
import app.util.CharCursor;
import app.util.KeyProviderE;
import app.util.SeededRandom;
import app.util.Utf8Category;

import java.util.HashMap;
import java.util.Map;

public class SerialCommUtils {
	
	public static final String TAG;
	public static Map<Integer, SerialCommResults> serialCommResultsLookUp;
	
	static{
		TAG = ApkPathResolver.decodeStringKeyed("", (short) (KeyProviderE.value() ^ 0x3576));
		try {
			SerialCommResults[] serialCommResults = SerialCommResults.values();
			serialCommResultsLookUp = new HashMap<Integer, SerialCommResults>(serialCommResults.length);
			for (SerialCommResults result : serialCommResults) {
				// If two constants share a value, the one declared later replaces the earlier
				// entry.
				serialCommResultsLookUp.put(result.getValue(), result);
			}
		} catch (Exception exception) {
			// Concatenating turns a null exception message into the text "null", so Log.e always
			// receives a string.
			String message = "" + exception.getMessage();
			// Decode the obfuscated log tag
			short key = (short) (SeededRandom.value() ^ 0xffffdbd5);
			int[] codePoints = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				Utf8Category category = Utf8Category.of(codePoint);
				codePoints[index] = category.encode(category.decode(codePoint) - (key + index));
				index++;
			}
			// A failure while building the map is only logged, and class loading still completes.
			Log.e(new String(codePoints, 0, index), message);
		}
	}
	
	public static SerialCommResults getResult(int iValue) {
		SerialCommResults results = serialCommResultsLookUp.get(iValue);
		// An unknown code, for example 99, yields UNDEFINED after setValue(99), so the caller
		// still sees the code it passed in.
		if(results == null) {
			results = SerialCommResults.UNDEFINED;
			results.setValue(iValue);
		}
		return results;
	}
}
