/*
 * A serialization type with id 2079 for ByteBlob values. deserialize parses the text into bytes
 * and wraps them, or throws JsonSyntaxError carrying the input. The serialized length is the
 * blob's length.
 */
package app.util;

/** A serialization type for {@link ByteBlob} values. */
public class SerializedBytesType extends DigitTester {

    @Override
    public short getTypeId() {
        return 2079;
    }

    @Override
    public Object deserialize(String encode, KeyValueStore2 shared) throws JsonSyntaxError {
        byte[] bytes = ByteStringParser.parseBytes(encode);
        // A null result means the text could not be parsed as bytes.
        if (bytes != null) {
            return new ByteBlob(bytes);
        } else {
            // The error arguments are the original text and a second built string; the message
            // itself comes from the loop below.
            Object[] args = {encode,
                    StringDecoderC.decodeStringShift("",
                            (short) (TwisterSeed.getSeedInt() ^ 0xffffdc1c), (short) (TwisterSeed.getSeedInt() ^ 0xffff9cda))};
            short key = (short) (ShiftSeed.seedValue() ^ 0xffffc9e0);
            short offset = (short) (ShiftSeed.seedValue() ^ 0xffffd92b);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec mapper = CharCodec.forCodePoint(codePoint);
                chars[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) - offset);
                count++;
            }
            throw new JsonSyntaxError(new String(chars, 0, count), args);
        }
    }

    @Override
    public int serializedLength(Object src) {
        // The cast throws ClassCastException for anything other than a ByteBlob.
        ByteBlob typedSrc = (ByteBlob) src;
        return typedSrc.getLength();
    }

}
