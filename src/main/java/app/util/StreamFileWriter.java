/*
 * Copies an InputStream into a file through a 64 KiB buffer borrowed from an ArrayPool, and
 * returns success as a boolean instead of throwing. Failures are logged at debug level under a tag
 * built at the start of each call. The input stream is left open for the caller.
 */
package app.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamFileWriter implements FileEncoder<InputStream> {
    public static final String TAG;
    public final ArrayPool bytePool;

    static {
        int key = SeedProvider.seedValue() ^ (0x1a1a0fa0 ^ 0xf5680c2a);
        TAG = StringDecoderA.decodeWithKey("", (short) (SeedGenerator.getSeed() ^ key));
    }

    public StreamFileWriter(ArrayPool byteArrayPool) {
        this.bytePool = byteArrayPool;
    }

    @Override
    public boolean encode(InputStream data, File file, Options options) {
        // Decode the log tag used for failures below.
        short key = (short) (KeyProviderE.getKey() ^ 0x6b70);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int current = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(current);
            int encoded = category.encodeValue(current);
            short[] table = ShortTable.table;
            codePoints[count] = category.decodeValue(encoded - (table[count % table.length] ^ (key + count)));
            count++;
        }
        String tag = new String(codePoints, 0, count);
        // Borrowed here and returned in the finally block, so the pool gets the buffer back
        // whether or not the copy fails.
        byte[] buffer = this.bytePool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = data.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closed inside the try so that a failing close counts as failure; success is set only
            // after it.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, StringDecoderB.decodeWithKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffffde73)), e);
            }
        } finally {
            if (os != null) {
                try {
                    // After a successful close this second close has no effect, and its errors are
                    // ignored because the result is already settled.
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            bytePool.put(buffer);
        }
        return success;
    }
}
