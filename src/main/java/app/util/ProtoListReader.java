/*
 * Reads a count-prefixed list of pairs, where each part of a pair is a length-prefixed block. All
 * reads go through a CodedStream built over a StreamLimiter and a StreamCallback, both of which
 * get this instance. The shared remaining counter is topped up by each readList call and must be
 * back at zero when checkFinished runs. Counts outside 0 to 1024 and pairs whose first block is
 * empty are rejected with IOException. The error texts are computed at run time from literals by
 * per-character key transforms.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProtoListReader {
    public final CodedStream stream;
    public final DecodeSource reader;

    /**
     * This is the budget of input still expected. readList adds to it, checkFinished requires
     * zero, and the static accessors below let other classes read and change it.
     */
    public int remaining;

    public ProtoListReader(DecodeSource reader) {
        // reader wraps the stream, so every readInt and readByteString passes through the limiter
        // and callback.
        this.stream = new CodedStream(new StreamLimiter(this, reader), new StreamCallback(this));
        this.reader = Streams2.wrapReader(stream);
    }

    public List<PairKey> readList(int limit) throws IOException {
        // The limit is added, not assigned, so any budget left from an earlier call carries over.
        remaining += limit;
        int size = reader.readInt();
        // The count is checked before the ArrayList is sized, so a corrupt count can't trigger a
        // huge allocation. The bad count is appended to the message.
        if(size < 0) {
            throw new IOException(DualKeyDecoder.reveal("", (short) (KeySeed.value() ^ 0xffffd05c),
                    (short) (KeySeed.value() ^ 0xffffd0c2)) + size);
        } else if(size > 1024) {
            short key = (short) (KeyShift.value() ^ 0x6da6);
            int[] chars = new int["".length()];
            CodePointReader textReader = new CodePointReader("");
            int count = 0;
            while (textReader.hasNext()) {
                int codePoint = textReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                chars[count] = codec.fromValue(key + key + key + count + codec.toValue(codePoint));
                count++;
            }
            throw new IOException(new String(chars, 0, count) + size);
        }
        List<PairKey> pairs = new ArrayList<>(size);
        for(int i=0; i<size; i++) {
            // The first block is normalized and must be non-empty. The second block is kept
            // exactly as read and may be empty.
            ByteString2 data1 = readBlock().normalize();
            ByteString2 data2 = readBlock();

            if(data1.size() == 0) {
                short key = (short) (KeyMask.value() ^ 0x37ec);
                int[] chars = new int["".length()];
                CodePointReader textReader = new CodePointReader("");
                int count = 0;
                while (textReader.hasNext()) {
                    int codePoint = textReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int value = codec.toValue(codePoint);
                    short[] table = KeyTable.values;
                    chars[count] = codec.fromValue((table[count % table.length] ^ key + key + count) + value);
                    count++;
                }
                throw new IOException(new String(chars, 0, count));
            }

            pairs.add(new PairKey(data1, data2));
        }

        // This runs only after every pair is read, so input that parses but leaves budget unused
        // still fails.
        checkFinished();
        return pairs;
    }


    private ByteString2 readBlock() throws IOException {
        // Each block is an int length followed by that many bytes.
        int length = reader.readInt();
        return reader.readByteString(length);
    }

    private void checkFinished() throws IOException {
        // A positive remaining triggers a drain, after which remaining must be exactly zero. A
        // zero or negative value passes without draining.
        if (remaining > 0) {
            stream.drain();
            if (remaining != 0) {
                throw new IOException(MaskDecoder.reveal("",
                        (short) (KeySalt.value() ^ 0xffffe3ea)) + remaining);
            }
        }
    }

    public void close() throws IOException {
        reader.close();
    }

    public static int getRemaining(ProtoListReader protoListReader) {
        return protoListReader.remaining;
    }

    /**
     * It returns the stored value, so a caller can set and use it in one expression.
     */
    public static int setRemaining(ProtoListReader protoListReader, int i) {
        protoListReader.remaining = i;
        return i;
    }
}
