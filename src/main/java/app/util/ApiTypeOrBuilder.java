/*
 * Read-only accessor contract for a protobuf message. It mixes well-known types (UInt32Value, Api,
 * Type, Enum) with many app-specific Protocol* messages. Strings come with ByteString twins that
 * give their raw UTF-8 form. Repeated fields offer a list, a count and an indexed getter.
 */
package app.util;

import com.google.protobuf.Api;
import com.google.protobuf.ByteString;
import com.google.protobuf.Type;
import com.google.protobuf.UInt32Value;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ApiTypeOrBuilder extends MessageLiteOrBuilder {
    boolean hasMapFlag();

    UInt32Value getVersionValue();

    String getName();

    ByteString getNameBytes();

    String getId();

    ByteString getIdBytes();

    String getPackageName();

    ByteString getOneofNameBytes();

    String getSyntaxValue();

    ByteString getNameBytesValue();

    /**
     * The repeated Api, Type and Enum fields each come as a list followed by a count and a getter
     * by zero-based index.
     */
    List<Api> getApiList();

    int getApiCount();

    Api getApiAt(int index);

    List<Type> getTypeList();

    int getTypeCount();

    Type getTypeAt(int index);

    List<com.google.protobuf.Enum> getEnumList();

    int getOptionCount();

    com.google.protobuf.Enum getEnumValue(int index);

    /**
     * From here on, has* presence checks alternate with getters of Protocol* messages. Four list,
     * count and index groups break the pattern, for ProtocolEndpoint, ProtocolModel, ProtocolRule
     * and ProtocolHandler.
     */
    boolean hasEdition();

    ProtocolContext getUnknownFields();

    boolean hasTypeUrl();

    ProtocolOptions getSourceContext();

    boolean hasMethodFlag();

    ProtocolExtension getFieldCount();

    boolean hasNameFlag();

    ProtocolConfig getMixinInfo();

    boolean hasSourceContext();

    ProtocolMetadata getEnumTypeUrl();

    boolean hasOptionFlag();

    ProtocolHeader getMethodOptions();

    boolean hasOneofFlag();

    ProtocolFooter getCardinality();

    List<ProtocolEndpoint> getOptionList();

    int getEnumIndex();

    ProtocolEndpoint getOption(int index);

    boolean hasOptionalFlags();

    ProtocolPolicy getOptionalFlags();

    List<ProtocolModel> getMethodList();

    int getEnumListCount();

    ProtocolModel getMethodAt(int index);

    List<ProtocolRule> getOneofList();

    int getOneofCount();

    ProtocolRule getOneofAt(int index);

    List<ProtocolHandler> getFieldList();

    int getEnumCount();

    ProtocolHandler getField(int index);

    boolean hasJsonFlag();

    ProtocolSchema getSourceInfo();

    boolean hasCardinality();

    ProtocolLimits getSyntax();

    boolean hasVersion();

    ProtocolFilter getFieldOptions();

    boolean hasDeprecatedFlag();

    ProtocolRoute getTypeInfo();

    boolean hasPackedFlag();

    ProtocolGuard getTypeUrl();
}
