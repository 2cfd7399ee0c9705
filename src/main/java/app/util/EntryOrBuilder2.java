/*
 * Read accessors shared by a lite protobuf message and its builder: strings with their ByteString
 * forms, counts, an Item list read by index or whole, and options.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface EntryOrBuilder2 extends MessageLiteOrBuilder {
    int getCount();

    ByteString getDataBytes();

    String getKey();

    ByteString getKeyBytes();

    String getLabel();

    Item getItem(int i);

    List<Item> getItemList();

    EntryOptions getOptions();

    int getSize();

    String getValue();

    ByteString getValueBytes();
}
