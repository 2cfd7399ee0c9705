/*
 * Read accessors for IdMessage, which implements them: five string fields, each readable as a
 * String or as a ByteString, and a list of items readable whole, by count or by index.
 */
package app.util;

import com.google.protobuf.ByteString;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface IdMessageOrBuilder extends MessageLiteOrBuilder {
    String getId();

    ByteString getIdBytes();

    String getFieldTwo();

    ByteString getFieldTwoBytes();

    String getFieldThree();

    ByteString getFieldThreeBytes();

    String getFieldFour();

    ByteString getFieldFourBytes();

    String getFieldFive();

    ByteString getFieldFiveBytes();

    List<IdItem> getItemsList();

    int getItemsCount();

    IdItem getItems(int index);
}
