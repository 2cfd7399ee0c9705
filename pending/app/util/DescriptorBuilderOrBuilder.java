package app.util;

import com.google.protobuf.ByteString;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DescriptorBuilderOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    String getType();

    ByteString getUnitBytes();

    List<Label> getValuesList();

    int getLabelsCount();

    Label getValue(int index);

    int getRequirementsCount();

    EnumRangeVerifier8 getFormat();

    int getKindValue();

    ReleaseStage getLaunchStage();

    String getDescription();

    ByteString getFormatBytes();

    String getUnit();

    ByteString getDescriptionBytes();

    String getDisplayName();

    ByteString getDisplayNameBytes();

    boolean hasMetadata();

    TimeoutConfig getMetadata();

    int getValueCount();

    MetricMetadata getSchema();
}
