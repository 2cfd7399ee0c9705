package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The static Huffman code HPACK uses for header strings (RFC 7541, Appendix B). The code is canonical,
 * so the table holds only each symbol's code length; the codes follow from the lengths.
 */
public final class HuffmanCodec {
    /** Code length of symbols 0..256 (256 is end-of-string), as {@code 'A' + length - 5}. */
    private static final String CODE_LENGTHS =
            "ISXXXXXXXTZXXZXXXXXXXXZXXXXXXXXXBFFHIBDGFFDGDBBBAAABBBBBBBCDKBHF"
            + "IBCCCCCCCCCCCCCCCCCCCCCCDCDIOIJBKABABABBBACCBBBABCBAABCCCCCKGJIX"
            + "PRPPRRRSRSSSSSTSTTRSTSSSSQRSRSSTRQPRRSSQSRRTQRSSQQRQSRSSPRRRSRRS"
            + "VVPORSRUVVVWWVTUOQVWWVWTQQVVXWWWPTPQRQQSRRUUTTVSVWVVWWWWWXWWWWWV"
            + "Z";
    private static final HuffmanCodec INSTANCE = new HuffmanCodec();

    private final int[] codes = new int[257];
    private final byte[] lengths = new byte[257];
    /** Decoding tree: children[node * 2 + bit] is a node index, or -(symbol + 1) for a leaf; 0 = none. */
    private final int[] children = new int[2 * 512];

    public static HuffmanCodec getInstance() {
        return INSTANCE;
    }

    private HuffmanCodec() {
        Integer[] order = new Integer[257];
        for (int i = 0; i < 257; i++) {
            lengths[i] = (byte) (CODE_LENGTHS.charAt(i) - 'A' + 5);
            order[i] = i;
        }
        java.util.Arrays.sort(order, (a, b) -> lengths[a] != lengths[b] ? lengths[a] - lengths[b] : a - b);
        int code = 0;
        int previousLength = lengths[order[0]];
        int nodes = 1;
        for (int i = 0; i < 257; i++) {
            int symbol = order[i];
            if (i > 0) code = (code + 1) << (lengths[symbol] - previousLength);
            previousLength = lengths[symbol];
            codes[symbol] = code;
            int node = 0;
            for (int bit = lengths[symbol] - 1; bit > 0; bit--) {
                int slot = node * 2 + ((code >>> bit) & 1);
                if (children[slot] == 0) children[slot] = nodes++;
                node = children[slot];
            }
            children[node * 2 + (code & 1)] = -(symbol + 1);
        }
    }

    public int encodedLength(byte[] data) {
        long bits = 0;
        for (byte b : data) bits += lengths[b & 0xff];
        return (int) ((bits + 7) >> 3);
    }

    public int encodedLength(ByteString2 data) {
        return encodedLength(data.toByteArray());
    }

    /** Writes the code of each byte, the last byte padded with the high bits of end-of-string. */
    public void encode(byte[] data, OutputStream out) throws IOException {
        long current = 0;
        int bits = 0;
        for (byte b : data) {
            int symbol = b & 0xff;
            current = (current << lengths[symbol]) | codes[symbol];
            bits += lengths[symbol];
            while (bits >= 8) {
                bits -= 8;
                out.write((int) (current >> bits));
            }
        }
        if (bits > 0) {
            current = (current << (8 - bits)) | (0xff >>> bits);
            out.write((int) current);
        }
    }

    public void encode(ByteString2 data, Buffer3 sink) throws IOException {
        encode(data.toByteArray(), sink.outputStream());
    }

    /** Decodes a Huffman-coded string; padding longer than 7 bits or not all ones is an error. */
    public byte[] decode(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int node = 0;
        int depth = 0;
        boolean allOnes = true;
        for (byte b : data) {
            for (int bit = 7; bit >= 0; bit--) {
                int value = (b >> bit) & 1;
                int next = children[node * 2 + value];
                depth++;
                allOnes &= value == 1;
                if (next < 0) {
                    if (next == -257) throw new IOException("HPACK: end-of-string in a Huffman string");
                    out.write(-next - 1);
                    node = 0;
                    depth = 0;
                    allOnes = true;
                } else if (next == 0) {
                    throw new IOException("HPACK: invalid Huffman code");
                } else {
                    node = next;
                }
            }
        }
        if (depth > 7 || !allOnes) throw new IOException("HPACK: invalid Huffman padding");
        return out.toByteArray();
    }
}
