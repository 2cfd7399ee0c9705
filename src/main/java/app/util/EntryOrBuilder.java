/*
 * Read-only view of a protobuf lite entry with key, type, text and value strings, a repeated items
 * list and an enum kind, each string also readable as UTF-8 bytes.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface EntryOrBuilder extends
        MessageLiteOrBuilder {

    ByteString getKeyBytes();

    String getItems(int index);

    ByteString getTypeBytes();

    ByteString getItemsBytes(int index);

    List<String> getItemsList();

    ByteString getTextBytes();

    int getKindValue();

    int getItemsCount();

    String getKey();

    String getType();

    ByteString getValueBytes();

    String getText();

    EntryKind getKind();

    String getValue();
}
