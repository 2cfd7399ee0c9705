package app.util;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/** Inflates SPDY/3 header blocks, supplying the protocol's dictionary when the stream asks for it. */
public final class StreamCallback extends Inflater {
    public final ProtoListReader owner;

    public StreamCallback(ProtoListReader owner) {
        this.owner = owner;
    }

    @Override
    public int inflate(byte[] buffer, int offset, int count) throws DataFormatException {
        int result = super.inflate(buffer, offset, count);
        if (result == 0 && needsDictionary()) {
            setDictionary(DefaultCodecFactory2.DATA_BYTES);
            result = super.inflate(buffer, offset, count);
        }
        return result;
    }
}
