/*
 * Read access to a protobuf lite message with a name and a repeated list of EntryMessage items.
 */
package app.util;

import com.google.protobuf.ByteString;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemHandleOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    List<EntryMessage> getItemsList();

    int getItemsCount();

    EntryMessage getItems(int index);
}
