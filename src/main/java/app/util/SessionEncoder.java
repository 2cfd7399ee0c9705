/*
 * Encodes a ServerFactory as two fields, first the router and then the connection, each under a
 * descriptor whose name is built once when the class loads; the shared INSTANCE holds no state.
 */
package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionEncoder implements ObjectEncoder<ServerFactory> {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final FieldDescriptor firstDescriptor = FieldDescriptor
            .of(StringDecoderC.decodeWithKeyPair("", (short) (DeviceSeedSource.getKey() ^  0x7194), (short) (DeviceSeedSource.getKey() ^  0x3f61)));
    public static final FieldDescriptor secondDescriptor = FieldDescriptor
            .of(LegacyUtils.decodeStringShift("", (short) (RandomBits.getSeed() ^  0x22b5)));

    @Override
    public void encode(ServerFactory callSite, ObjectEncoderContext objectEncoderContext) throws IOException {
        // Fields are written in the order of these add calls; both descriptors are set by static
        // initializers before encode can run.
        objectEncoderContext.add(firstDescriptor, callSite.getRouter());
        objectEncoderContext.add(secondDescriptor, callSite.getConnection());
    }
}
