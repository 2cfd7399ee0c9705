/*
 * Firebase ObjectEncoder that writes one field for an EncodableBase: the result of getDescriptor,
 * under a FieldDescriptor whose name is built once when the class loads. INSTANCE is the shared
 * encoder.
 */
package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class PayloadEncoder implements ObjectEncoder<EncodableBase> {
    public static final PayloadEncoder INSTANCE = new PayloadEncoder();
    public static final FieldDescriptor fieldDescriptor = FieldDescriptor.of(LegacyUtils.decodeStringOffset("",
            (short) (KeyProviderC.nextSeed() ^ 0xffff888c)));

    @Override
    public void encode(EncodableBase encodable, ObjectEncoderContext objectEncoderContext) throws IOException {
        objectEncoderContext.add(fieldDescriptor, encodable.getDescriptor());
    }
}
