/*
 * Wraps creation and release of a SimulScanManager. getInstance builds one from a context and a
 * service connection; if that throws SimulScanException, it logs the message and returns null.
 * release forwards to the manager's own release. TAG is built once, at class load, by re-encoding
 * each code point through its Utf8Category.
 */
package com.symbol.emdk.simulscan;

import android.content.Context;
import android.util.Log;

import app.util.CharCursor;
import app.util.KeyProviderC;
import app.util.RandomBits;
import app.util.ShortTable;
import app.util.Utf8Category;

import com.symbol.emdk.EMDKServiceConnection;

public class SimulScanManagerHelper {
	
	public static final String TAG;
	
	static {
		// Decode the obfuscated log tag
		int key = KeyProviderC.value() ^ (0x23faf458 ^ 0xc23219c9);
		short shift = (short) (RandomBits.value() ^ key);
		int[] codePoints = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int index = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			Utf8Category category = Utf8Category.of(codePoint);
			// The amount added grows by one per position: index 0 gets shift, and index 2 gets
			// shift + 2.
			codePoints[index] = category.encode(shift + index + category.decode(codePoint));
			index++;
		}
		TAG = new String(codePoints, 0, index);
	}

	public static SimulScanManager getInstance(Context context, EMDKServiceConnection svcConnect) {
		try {
			SimulScanManager ssMgr = new SimulScanManager(context, svcConnect);
			return ssMgr;
		} catch (SimulScanException e) {
			String message = "" + e.getMessage();
			// Decode the obfuscated log tag
			short key = (short) (KeyProviderC.value() ^ 0xffffcbb7);
			short step = (short) (KeyProviderC.value() ^ 0xfffffdf9);
			int[] codePoints = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int index = 0;
			while (cursor.hasNext()) {
				int codePoint = cursor.next();
				Utf8Category category = Utf8Category.of(codePoint);
				int offset = category.decode(codePoint);
				short[] table = ShortTable.table;
				// By Java precedence this computes table[i] XOR (key + key + index * step). The
				// table entry is chosen cyclically through index modulo the table length.
				codePoints[index] = category.encode((table[index % table.length] ^ key + key + index * step) + offset);
				index++;
			}
			Log.e(new String(codePoints, 0, index), message);
		}
		// Reached only after a SimulScanException.
		return null;
	}

	public static void release(SimulScanManager ssMgr) {
		// ssMgr must be non-null, or this dereference throws NullPointerException.
		ssMgr.release();
	}
}
