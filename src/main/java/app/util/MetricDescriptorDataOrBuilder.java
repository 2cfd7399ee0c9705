/*
 * Lists the read methods shared by MetricDescriptorData and MetricDescriptorBuilder2, so code can
 * read either one through a single type.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/** What {@link MetricDescriptorData} and its builder {@link MetricDescriptorBuilder2} both answer. */
public interface MetricDescriptorDataOrBuilder extends MessageLiteOrBuilder {
    String getKey();

    ByteString getKeyBytes();

    String getName();

    ByteString getNameBytes();

    String getType();

    ByteString getTypeBytes();

    int getLabelsCount();

    boolean containsLabels(String key);

    /**
     * Both shown implementations return the same read-only label map that getLabelsMap returns.
     */
    @Deprecated
    Map<String, String> getLabels();

    Map<String, String> getLabelsMap();

    String getLabelsOrDefault(String key, String defaultValue);

    String getLabelsOrThrow(String key);
}
