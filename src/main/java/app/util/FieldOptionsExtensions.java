/*
 * Declares a repeated enum extension of protobuf FieldOptions with field number 1052, whose values
 * are FieldAnnotation constants, and adds it to an extension registry so that parsed field options
 * can expose them.
 */
package app.util;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;

import java.util.List;

public final class FieldOptionsExtensions {
    public static final int EXTENSION_NUMBER = 1052;
    /**
     * The true argument marks the repeated field as packed on the wire.
     */
    public static final GeneratedMessageLite.GeneratedExtension<DescriptorProtos.FieldOptions, List<FieldAnnotation>> repeatedExtension =  GeneratedMessageLite.newRepeatedGeneratedExtension(DescriptorProtos.FieldOptions.getDefaultInstance(), null, FieldAnnotation.valueMap(), 1052, WireFormat.FieldType.ENUM, true, FieldAnnotation.class);

    public static void registerExtensions(ExtensionRegistryLite extensionRegistryLite) {
        extensionRegistryLite.add(repeatedExtension);
    }
}
