/*
 * Defines one protobuf extension that attaches a TreeNode2 message to
 * DescriptorProtos.MethodOptions under field number 72295728. The extension object is built once
 * in the static initializer; callers add it to an ExtensionRegistryLite through registerExtensions
 * so that parsing MethodOptions with that registry recognises the field.
 */
package app.util;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;

public final class MethodOptionsExtensions {

    public static final int EXTENSION_NUMBER = 72295728;

    public static final GeneratedMessageLite.GeneratedExtension<DescriptorProtos.MethodOptions, TreeNode2>
            methodOptionsExtension;

    static {
        // Arguments in order: containing type, default value, message default instance, no enum
        // map since the field is a MESSAGE, field number, wire type and the Java class of the
        // value.
        methodOptionsExtension =
                GeneratedMessageLite.newSingularGeneratedExtension(
                        DescriptorProtos.MethodOptions.getDefaultInstance(),
                        TreeNode2.getDefaultInstance(),
                        TreeNode2.getDefaultInstance(),
                        null,
                        EXTENSION_NUMBER,
                        WireFormat.FieldType.MESSAGE,
                        TreeNode2.class);
    }

    public static void registerExtensions(ExtensionRegistryLite registry) {
        registry.add(methodOptionsExtension);
    }
}
