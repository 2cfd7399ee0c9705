/*
 * Read-only view shared by a Series and its builder. For the header and footer, the getter returns
 * a default instance when the field is unset, so the matching has method is the only way to tell
 * whether it was set.
 */
package app.util;

import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/** What a {@link Series} and its {@link SeriesBuilder} answer. */
public interface SeriesOrBuilder extends MessageLiteOrBuilder {
    long getStartNanos();

    double getRate();

    double getScale();

    boolean hasHeader();

    Footer getHeader();

    boolean hasFooter();

    Footer getFooter();

    List<Long> getValuesList();

    int getValuesCount();

    long getValues(int index);

    List<Item2> getItemsList();

    int getItemsCount();

    Item2 getItems(int index);
}
