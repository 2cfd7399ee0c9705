/*
 * Gives read access to FilterMessage's two repeated ProfileMessage fields, items and segments,
 * each as a list, a count and an element by index.
 */
package app.util;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FilterMessageOrBuilder extends MessageLiteOrBuilder {
    List<ProfileMessage> getItemsList();

    int getItemsCount();

    ProfileMessage getItem(int index);

    List<ProfileMessage> getSegmentsList();

    int getSegmentsCount();

    ProfileMessage getSegment(int index);
}
