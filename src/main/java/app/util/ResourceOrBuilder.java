/*
 * Read access shared by a protobuf lite resource message and its builder. It covers string fields,
 * each with a ByteString form, a repeated list of LabelDescriptor properties, and a MetricMetadata
 * schema.
 */
package app.util;

import com.google.protobuf.ByteString;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ResourceOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    String getType();

    ByteString getTypeBytes();

    String getDisplayName();

    ByteString getLabelBytes();

    String getLabel();

    ByteString getDisplayNameBytes();

    List<LabelDescriptor> getPropertiesList();

    int getLabelsCount();

    LabelDescriptor getProperties(int index);

    int getPropertiesCount();

    MetricMetadata getSchema();
}
