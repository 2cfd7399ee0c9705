/*
 * Protobuf-lite builder for TextPairMessage with a title and a description string field. Getters
 * read the builder's current instance. Each setter or clear first calls copyOnWrite, then passes
 * the instance to a static TextPairMessage helper, and returns this so calls can be chained.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class MetadataBuilder extends GeneratedMessageLite.Builder<TextPairMessage, MetadataBuilder> implements MetadataOrBuilder {

    public MetadataBuilder() {
        // Starts from the shared default instance; copyOnWrite in every mutator gives the builder
        // its own copy before the first change, so the default itself is not altered.
        super(TextPairMessage.getDefaultInstance());
    }

    public MetadataBuilder(Void unused) {
        // The Void argument is ignored; this overload builds the same empty builder as the
        // no-argument one.
        this();
    }

    @Override
    public String getTitle() {
        // Getters read the instance without copying, so they reflect every setter called so far.
        return instance.getTitle();
    }

    @Override
    public ByteString getTitleBytes() {
        return instance.getTitleBytes();
    }

    public MetadataBuilder setTitle(String value) {
        // copyOnWrite must come before the helper call; otherwise the change could land on a
        // message that is shared or already built.
        copyOnWrite();
        TextPairMessage.applyTitle(instance, value);
        return this;
    }

    public MetadataBuilder clearTitle() {
        copyOnWrite();
        TextPairMessage.resetTitle(instance);
        return this;
    }

    public MetadataBuilder setTitleBytes(ByteString value) {
        copyOnWrite();
        // The bytes variant hands the ByteString to its own helper instead of going through the
        // String setter.
        TextPairMessage.applyTitleBytes(instance, value);
        return this;
    }

    @Override
    public String getDescription() {
        return instance.getDescription();
    }

    @Override
    public ByteString getDescriptionBytes() {
        return instance.getDescriptionBytes();
    }

    public MetadataBuilder setDescription(String value) {
        copyOnWrite();
        TextPairMessage.applyDescription(instance, value);
        return this;
    }

    public MetadataBuilder clearDescription() {
        copyOnWrite();
        TextPairMessage.resetDescription(instance);
        return this;
    }

    public MetadataBuilder setDescriptionBytes(ByteString value) {
        copyOnWrite();
        TextPairMessage.applyDescriptionBytes(instance, value);
        return this;
    }
}
