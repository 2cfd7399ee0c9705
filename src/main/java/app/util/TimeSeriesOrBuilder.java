/*
 * Read-only accessors for a time series protobuf message or builder; getNameBytes gives the name
 * as UTF-8 bytes, and the item count pairs with getItems(i).
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface TimeSeriesOrBuilder extends MessageLiteOrBuilder {
    NamedValueMessage2 getLayout();

    ProviderInfo getItems(int i);

    String getName();

    int getItemsCount();

    ByteString getNameBytes();

    boolean hasNextPage();

    List<ProviderInfo> getItemsList();

    boolean hasTotal();

    boolean getEnabled();
}
