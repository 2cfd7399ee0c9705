/*
 * Read-only accessors, in protobuf-lite style, for a message with a string key and name, repeated
 * string values and items, and a Struct whose presence hasStruct reports; each string read has a
 * ByteString twin.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.Struct;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StructOrBuilder extends MessageLiteOrBuilder {
    String getKey();

    ByteString getKeyBytes();

    List<String> getValuesList();

    int getValuesCount();

    String getValues(int index);

    ByteString getValuesBytes(int index);

    String getName();

    ByteString getNameBytes();

    boolean hasStruct();

    Struct getStruct();

    List<String> getItemsList();

    int getItemsCount();

    String getItems(int index);

    ByteString getItemsBytes(int index);
}
