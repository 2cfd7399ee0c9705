/*
 * Encodes a ClientMetrics object as a protobuf message through the Firebase encoders API. The
 * static initializer builds four field descriptors, tagged 1 to 4 with AtProtobuf, each named by a
 * string computed when the class loads. encode then writes the window, the log source metrics
 * list, the global metrics and the session id against those descriptors in tag order. One shared
 * INSTANCE is exposed, and it keeps no state between calls.
 */
package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class MessageEncoder2 implements ObjectEncoder<ClientMetrics> {
    public static final MessageEncoder2 INSTANCE = new MessageEncoder2();
    public static final FieldDescriptor firstField;
    public static final FieldDescriptor secondField;
    public static final FieldDescriptor thirdField;
    public static final FieldDescriptor fourthField;

    static {
        // The first name comes from a loop that shifts each code point by a seeded key plus its
        // position, then rebuilds the string from the shifted values.
        short shift = (short) (AppSeedSource.getSeed() ^ 0xffffd607);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(c);
            chars[i] = kind.decodeValue(shift + shift + i + kind.encodeValue(c));
            i++;
        }
        // The tag number fixes where each field sits in the encoded message, so changing a tag
        // changes the wire format readers see.
        firstField = FieldDescriptor.builder(new String(chars, 0, i)).withProperty(AtProtobuf.builder().tag(1).build()).build();
        secondField = FieldDescriptor.builder(CryptoUtils.decode("", (short) (KeyProviderE.getConstant() ^ 0x1d4)))
                .withProperty(AtProtobuf.builder().tag(2).build()).build();
        // The shift for the third name also mixes in ShortTable.table, cycling through it by
        // position modulo the table length.
        short key = (short) (AppUtils.getFingerprint() ^ 0xffffde17);
        int[] chars2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int j = 0;
        while (cursor2.hasNext()) {
            int c = cursor2.nextChar();
            Utf8Category kind = Utf8Category.kindOf(c);
            int value = kind.encodeValue(c);
            short[] table = ShortTable.table;
            chars2[j] = kind.decodeValue((table[j % table.length] ^ key + key + j) + value);
            j++;
        }
        thirdField = FieldDescriptor.builder(new String(chars2, 0, j)).withProperty(AtProtobuf.builder().tag(3).build()).build();
        fourthField = FieldDescriptor.builder(LegacyUtils.decodeStringOffset("", (short) (RandomBits.getSeed() ^ 0x6715)))
                .withProperty(AtProtobuf.builder().tag(4).build()).build();
    }

    @Override
    public void encode(ClientMetrics clientMetrics, ObjectEncoderContext objectEncoderContext) throws IOException {
        // Each add pairs a getter result with its descriptor, and the context chooses how to write
        // that value's type.
        objectEncoderContext.add(firstField, clientMetrics.getWindow());
        objectEncoderContext.add(secondField, clientMetrics.getLogSourceMetricsList());
        objectEncoderContext.add(thirdField, clientMetrics.getGlobalMetrics());
        objectEncoderContext.add(fourthField, clientMetrics.getSessionId());
    }
}
