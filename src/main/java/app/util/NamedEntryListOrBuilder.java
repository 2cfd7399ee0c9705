package app.util;

import com.google.protobuf.ByteString;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NamedEntryListOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    List<NamedEntry> getItemsList();

    int getItemsCount();

    NamedEntry getItems(int index);
}
