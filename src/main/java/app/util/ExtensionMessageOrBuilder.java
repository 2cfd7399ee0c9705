/*
 * Read accessors of ExtensionMessage and its builder: the TreeNode2 items and a flag.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ExtensionMessageOrBuilder extends MessageLiteOrBuilder {
    List<TreeNode2> getItemsList();

    int getItemsCount();

    TreeNode2 getItems(int index);

    boolean hasFlag();
}
