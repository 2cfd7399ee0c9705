/*
 * Declares a protobuf extension that attaches a SessionMessage to MethodOptions under field number
 * 1049. Registering it lets parsers given that ExtensionRegistryLite read the field as a typed
 * message rather than an unknown field.
 */
package app.util;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;

public final class MethodOptionsExtension {
    public static final int EXTENSION_NUMBER = 1049;
    /**
     * The literal 1049 repeats EXTENSION_NUMBER, so both must change together.
     */
    public static final GeneratedMessageLite.GeneratedExtension<DescriptorProtos.MethodOptions, SessionMessage> methodOptions = GeneratedMessageLite.newSingularGeneratedExtension(DescriptorProtos.MethodOptions.getDefaultInstance(), SessionMessage.getDefaultInstance(), SessionMessage.getDefaultInstance(), null, 1049, WireFormat.FieldType.MESSAGE, SessionMessage.class);

    public static void registerExtension(ExtensionRegistryLite extensionRegistryLite) {
        extensionRegistryLite.add(methodOptions);
    }
}
