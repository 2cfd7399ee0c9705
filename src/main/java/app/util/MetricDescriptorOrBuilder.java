/*
 * Read-only accessors for a metric descriptor protobuf message or its builder. By protobuf
 * convention, the Bytes variants return a string field as UTF-8 bytes, getKindValue returns the
 * enum's number, and the count methods pair with the indexed getters.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface MetricDescriptorOrBuilder extends MessageLiteOrBuilder {
    int getKindValue();

    ByteString getFormatBytes();

    int getValueCount();

    LabelDescriptor getValue(int i);

    MetricMetadata getSchema();

    String getDescription();

    boolean hasMetadata();

    ByteString getUnitBytes();

    ByteString getDisplayNameBytes();

    String getDisplayName();

    String getType();

    ReleaseStage getLaunchStage();

    String getName();

    TimeoutConfig getMetadata();

    String getUnit();

    ByteString getNameBytes();

    ByteString getDescriptionBytes();

    List<LabelDescriptor> getValuesList();

    int getRequirementsCount();

    Format getFormat();

    int getLabelsCount();
}
