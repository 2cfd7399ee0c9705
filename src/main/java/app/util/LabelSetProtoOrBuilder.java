package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/** What {@link LabelSetProto} and its builder {@link MetricBuilder} both answer: a name, labels, a description. */
public interface LabelSetProtoOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    List<LabelDescriptor> getLabelsList();

    int getLabelsCount();

    LabelDescriptor getLabels(int index);

    String getDescription();

    ByteString getDescriptionBytes();

    String getDisplayName();

    ByteString getDisplayNameBytes();
}
