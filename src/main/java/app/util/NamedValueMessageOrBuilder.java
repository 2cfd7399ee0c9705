/*
 * Read access to a name, a type as a number or an enum, and a value; the text fields are also
 * given as bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NamedValueMessageOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    int getType();

    EnumLookup getTypeEnum();

    String getValue();

    ByteString getValueBytes();
}
