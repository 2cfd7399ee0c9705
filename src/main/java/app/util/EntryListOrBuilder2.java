/*
 * Read accessors for a protobuf lite message holding one name and a repeated list of string
 * values. Both the name and each value can also be read as a ByteString.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface EntryListOrBuilder2 extends MessageLiteOrBuilder {
    String getValues(int index);

    ByteString getNameBytes();

    List<String> getValuesList();

    int getValuesCount();

    ByteString getValuesBytes(int index);

    String getName();
}
