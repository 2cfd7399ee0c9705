/*
 * Encodes a MetricsConfig by writing its metrics under one field descriptor tagged as protobuf
 * field 1; the shared INSTANCE holds no state.
 */
package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class ProtoEncoder implements ObjectEncoder<MetricsConfig> {
    public static final ProtoEncoder INSTANCE = new ProtoEncoder();
    public static final FieldDescriptor VALUE_DESCRIPTOR;

    @Override
    public void encode(MetricsConfig appInfo, ObjectEncoderContext objectEncoderContext) throws IOException {
        objectEncoderContext.add(VALUE_DESCRIPTOR, appInfo.getMetrics());
    }

    static {
        // The descriptor name is built once, at class load, from a literal transformed per code
        // point using two seed-derived shorts and the index.
        short s = (short) (KeySeedSource.seedValue() ^  0xffff9d19);
        short s1 = (short) (KeySeedSource.seedValue() ^  0xffffadbc);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            codes[i] = category.decodeValue(s + i + category.encodeValue(c) - s1);
            i++;
        }

        // Only the first i entries hold converted code points, so the string is cut to that
        // length.
        VALUE_DESCRIPTOR = FieldDescriptor.builder(new String(codes, 0, i)).withProperty(AtProtobuf.builder().tag(1).build()).build();
    }
}
