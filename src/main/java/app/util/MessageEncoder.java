/*
 * Encodes a Message with the Firebase encoders API, writing its id and then its value as two
 * fields whose descriptors carry protobuf tags 1 and 2.
 */
package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

public final class MessageEncoder implements ObjectEncoder<Message> {
  public static final MessageEncoder INSTANCE = new MessageEncoder();
  public static final FieldDescriptor idDescriptor;
  public static final FieldDescriptor valueDescriptor;

  static {
      // INSTANCE is created before this block runs, which works because the encoder reads the
      // descriptors only inside encode.
      short seed = (short) (RandomBits.getSeed() ^ 0x37b1);
      short step = (short) (RandomBits.getSeed() ^ 0x26e);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;
      while (cursor.hasNext()) {
          int c = cursor.nextChar();
          Utf8Category category = Utf8Category.kindOf(c);
          codePoints[count] = category.decodeValue((count * step ^ seed) + category.encodeValue(c));
          count++;
      }

      // The tags fix the protobuf field numbers (id 1, value 2), independent of the derived names.
      idDescriptor = FieldDescriptor.builder(new String(codePoints, 0, count)).withProperty(AtProtobuf.builder().tag(1).build()).build();
      valueDescriptor = FieldDescriptor.builder(CryptoUtils.decodeString("", (short)(KeyProviderC.seed() ^ 0xFFFFF03E), (short)(KeyProviderC.seed() ^ 0xFFFFF299))).withProperty(AtProtobuf.builder().tag(2).build()).build();
  }

  @Override
  public void encode(Message message, ObjectEncoderContext context) throws IOException {
    context.add(idDescriptor, message.getId());
    context.add(valueDescriptor, message.getValue());
  }
}
