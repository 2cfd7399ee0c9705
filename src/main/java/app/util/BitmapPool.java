/*
 * Contract for pooling bitmaps and int or byte buffers: obtain methods take dimensions or sizes,
 * and recycle methods hand instances back.
 */
package app.util;

import android.graphics.Bitmap;

public interface BitmapPool {
	void recycleBitmap(Bitmap bitmap);

	void recycleIntArray(int[] buf);

	void recycleByteArray(byte[] buf);

	Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

	int[] obtainIntArray(int size);

	byte[] obtainByteArray(int size);
}
