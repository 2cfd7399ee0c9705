package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ItemListOrBuilder6 extends MessageLiteOrBuilder {
    ItemMessage getItem(int i);

    int getItemCount();

    List<ItemMessage> getItemList();
}
