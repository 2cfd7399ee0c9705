/*
 * Implements CodeDecoder by handing work to a QrEncoder. PREFIXED_QR contents get a key-derived
 * prefix and are encoded as plain QR with the same size and hints. Any other format is rejected
 * with an IllegalArgumentException whose message ends in the format name.
 */
package app.util;

import java.util.Map;

public final class QrCodeWriter2 implements CodeDecoder {

    public final QrEncoder encoder;

    public QrCodeWriter2() {
        encoder = new QrEncoder();
    }

    @Override
    public BitMatrix2 decode(String contents, CodeFormat format, int width, int height) {
        // Passes null hints, so the encoder sees the same call as decodeWithHints without hints.
        return decodeWithHints(contents, format, width, height, null);
    }

    @Override
    public BitMatrix2 decodeWithHints(String contents, CodeFormat format, int width, int height, Map<DecodeHintKey,?> hints) {

        if (format == CodeFormat.PREFIXED_QR) {
            // String.valueOf turns null contents into the text "null" instead of throwing.
            String suffix = String.valueOf(contents);
            // The prefix shifts each code point by base minus the offset plus its index.
            short offset = (short) (CipherKeys.current() ^ 0x6f1f);
            short base = (short) (CipherKeys.current() ^ 0x3d04);
            int[] chars = new int["".length()];
            CodePointIterator reader = new CodePointIterator("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.of(codePoint);
                chars[length] = mapper.fromValue(mapper.toValue(codePoint) - (offset + length) + base);
                length++;
            }

            // Prefix the contents and encode them as a plain QR code
            return encoder.decodeWithHints(new String(chars, 0, length).concat(suffix), CodeFormat.QR, width, height, hints);
        }

        // A null format becomes the text "null" in the message.
        String formatName = String.valueOf(format);
        short shift = (short) (CipherKeys.current() ^ 0x5ade);
        int[] chars = new int["".length()];
        CodePointIterator reader = new CodePointIterator("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            chars[length] = mapper.fromValue(mapper.toValue(codePoint) - (shift + shift + length));
            length++;
        }
        String message = new String(chars, 0, length).concat(formatName);

        // Reached for every format except PREFIXED_QR, including plain QR.
        throw new IllegalArgumentException(message);
    }
}
