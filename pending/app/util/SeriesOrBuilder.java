package app.util;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SeriesOrBuilder extends MessageLiteOrBuilder {
    long getStartNanos();

    double getRate();

    double getScale();

    boolean hasHeader();

    Header getHeader();

    boolean hasFooter();

    Footer getFooter();

    List<Long> getValuesList();

    int getValuesCount();

    long getValues(int index);

    List<Item> getItemsList();

    int getItemsCount();

    Item getItems(int index);
}
