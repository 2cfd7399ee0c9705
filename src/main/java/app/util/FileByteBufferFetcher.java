/*
 * Request that maps a file into a ByteBuffer through BufferIo.mapFile and delivers it to the
 * callback within the same subscribe call. execute and cancel do nothing, so subscribe does all
 * the work, and it ignores the priority argument.
 */
package app.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileByteBufferFetcher implements CancellableRequest<ByteBuffer> {

    public final File file;

    @Override
    public void execute() {
    }

    public FileByteBufferFetcher(File file) {
        this.file = file;
    }

    @Override
    public void subscribe(LoadPriority priority, ResultCallback9<? super ByteBuffer> callback) {
        ByteBuffer buffer;
        try {
            buffer = BufferIo.mapFile(this.file);
        } catch (IOException e) {
            String tag = AppUtils.decodeString("", (short) (RandomBits.getSeed() ^ 10348));
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for the tag; the error reaches the callback either way.
            if (Log.isLoggable(tag, 3)) {
                Log.d(tag, CryptoUtils.decodeWithKeyTable("", (short) (KeyProviderC.getSeed() ^ 0xfffffa91), (short) (KeyProviderC.getSeed() ^ 0xffffee64)), e);
            }
            callback.onError(e);
            // Returning here means the callback gets either onError or onResult, never both.
            return;
        }
        callback.onResult(buffer);
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<ByteBuffer> getValueType() {
        return ByteBuffer.class;
    }

    @Override
    public PriorityLevel getCallInfo() {
        // Reports LOCAL because the data is read from a file on the device.
        return PriorityLevel.LOCAL;
    }
}
