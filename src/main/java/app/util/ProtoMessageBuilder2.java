package app.util;

/** {@link LabelBuilder} under the name the metric builders take it by: it builds a {@link LabelDescriptor}. */
public final class ProtoMessageBuilder2 extends LabelBuilder {
}
