/*
 * Read access to a protobuf lite message with a name, a description and repeated NodeTree items;
 * each string also comes as bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemListOrBuilder2 extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    String getDescription();

    ByteString getDescriptionBytes();

    List<NodeTree> getItemsList();

    int getItemsCount();

    NodeTree getItems(int index);
}
