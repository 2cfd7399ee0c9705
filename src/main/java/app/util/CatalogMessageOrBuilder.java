/*
 * Read-only accessors for a protobuf message with two repeated fields, entries and items, and
 * three string fields: title, url and description. Each string field can also be read as a raw
 * ByteString.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CatalogMessageOrBuilder extends MessageLiteOrBuilder {
    List<TextMessage2> getEntriesList();

    TextMessage2 getEntries(int index);

    int getEntriesCount();

    List<NodeTree> getItemsList();

    NodeTree getItems(int index);

    int getItemsCount();

    String getTitle();

    ByteString getTitleBytes();

    String getUrl();

    ByteString getUrlBytes();

    String getDescription();

    ByteString getDescriptionBytes();
}
