/*
 * Read-only accessors shared by a protobuf lite message and its builder. Each String getter has a
 * ByteString twin that gives the same field as UTF-8 bytes. The list, count and indexed getters
 * read repeated entries.
 */
package app.util;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ElementDescriptorOrBuilder extends MessageLiteOrBuilder {
    String getName();

    com.google.protobuf.ByteString getNameBytes();

    String getType();

    com.google.protobuf.ByteString getTypeBytes();

    String getDisplayName();

    com.google.protobuf.ByteString getDisplayNameBytes();

    String getLabel();

    com.google.protobuf.ByteString getLabelBytes();

    int getPropertiesCount();

    MetricMetadata getSchema();

    List<LabelDescriptor> getPropertiesList();

    int getLabelsCount();

    LabelDescriptor getProperties(int index);
}
