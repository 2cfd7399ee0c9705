/*
 * A contract for a transfer task that exposes its byte count, listener and error hooks,
 * cancellation, request and MIME type.
 */
package app.util;

import javax.annotation.Nullable;

public interface TransferTask {
    long getBytes();

    boolean addListener(ByteString2 byteString2);

    boolean setError(int i, @Nullable String str);

    void cancel();

    Timeout2 getRequest();

    boolean setMimeType(String str);
}
