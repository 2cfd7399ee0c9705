/*
 * Encodes a PipelineFactory as two fields through Firebase's ObjectEncoder API, using one shared
 * INSTANCE with no state of its own and two field descriptors built once.
 */
package app.util;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/** Encodes the network an entry was logged on. */
public final class PipelineFactoryEncoder implements ObjectEncoder<PipelineFactory> {
    public static final PipelineFactoryEncoder INSTANCE = new PipelineFactoryEncoder();
    public static final FieldDescriptor NETWORK_TYPE = FieldDescriptor.of("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE = FieldDescriptor.of("mobileSubtype");

    /**
     * Writes network.createWriter() under networkType and network.createReader() under
     * mobileSubtype, in that order; a null network throws NullPointerException.
     */
    @Override
    public void encode(PipelineFactory network, ObjectEncoderContext context) throws IOException {
        context.add(NETWORK_TYPE, network.createWriter());
        context.add(MOBILE_SUBTYPE, network.createReader());
    }
}
