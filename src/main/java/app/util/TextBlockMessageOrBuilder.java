/*
 * Read accessors that TextBlockMessage and its builder share: title and subtitle as String and
 * ByteString, and the repeated items.
 */
package app.util;

import com.google.protobuf.ByteString;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TextBlockMessageOrBuilder extends MessageLiteOrBuilder {
    String getTitle();

    ByteString getTitleBytes();

    /**
     * The item at index i of getItemsList.
     */
    Item getItems(int i);

    int getItemsCount();

    List<Item> getItemsList();

    String getSubtitle();

    ByteString getSubtitleBytes();
}
