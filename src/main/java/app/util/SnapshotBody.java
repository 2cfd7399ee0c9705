/*
 * A response body served from a disk-cache snapshot. Stream index 1 supplies the bytes, and the
 * content type and length come from stored header text that is parsed only when asked for.
 */
package app.util;

import javax.annotation.Nullable;

public class SnapshotBody extends ContentBody {
    public final Buffer2 bodySource;
    @Nullable
    public final String contentLengthText;
    @Nullable
    public final String contentType;
    public final DiskLruSnapshot source;

    public SnapshotBody(DiskLruSnapshot diskLruSnapshot, String typeText, String lengthText) {
        this.source = diskLruSnapshot;
        this.contentType = typeText;
        this.contentLengthText = lengthText;
        // The buffered reader is built once here, so source returns the same instance on every
        // call.
        this.bodySource = Streams2.wrapReader(new SnapshotSource(this, diskLruSnapshot.getSource(1), diskLruSnapshot));
    }

    @Override // app.util.ContentBody
    public MediaType contentType() {
        String str = this.contentType;
        if (str != null) {
            // A missing type gives null rather than a default media type.
            return MediaType.parse(str);
        }
        return null;
    }

    @Override // app.util.ContentBody
    public long contentLength() {
        try {
            String str = this.contentLengthText;
            if (str != null) {
                // Returns -1 both when the text is missing and when it fails to parse, for example
                // "abc", which lands in the catch.
                return Long.parseLong(str);
            }
            return -1L;
        } catch (NumberFormatException unused) {
            return -1L;
        }
    }

    @Override // app.util.ContentBody
    public Buffer2 source() {
        return this.bodySource;
    }
}
