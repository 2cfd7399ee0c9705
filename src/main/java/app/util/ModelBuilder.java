/*
 * Protobuf-lite builder for Page that wraps a single Page instance. Every mutator calls
 * copyOnWrite first and then delegates to a static Page method. Getters read that instance
 * directly. Set overloads that take a builder build it at call time and store the result. Merge
 * variants delegate to the matching Page merge, and clear variants delegate to the matching Page
 * clear.
 */
package app.util;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class ModelBuilder extends GeneratedMessageLite.Builder<Page, ModelBuilder> implements PageOrBuilder {

    /**
     * The PageAccessor argument is ignored, and this constructor behaves like the no-argument one.
     */
    public ModelBuilder(PageAccessor unused) {
        this();
    }

    public ModelBuilder() {
        // The builder starts from Page's default instance, so every field keeps its default until
        // it is set.
        super(Page.getDefaultInstance());
    }

    @Override
    public PageKind getKind() {
        // Getters read the live instance without copying, so they reflect every change made so
        // far.
        return instance.getKind();
    }

    public ModelBuilder clearName() {
        // copyOnWrite comes before each change, so a Page already returned by build() is not
        // altered by later calls on this builder.
        copyOnWrite();
        Page.clearName(instance);
        return this;
    }

    @Override
    public String getName() {
        return instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
        return instance.getNameBytes();
    }

    /**
     * @param name New value for name
     * @return This builder for chaining
     */
    public ModelBuilder setName(String name) {
        copyOnWrite();
        // The name is set on the copied instance, and the builder is returned for chaining.
        Page.setName(instance, name);
        return this;
    }

    public ModelBuilder clearValue() {
        copyOnWrite();
        Page.clearValue(instance);
        return this;
    }

    public ModelBuilder setNameBytes(ByteString name) {
        copyOnWrite();
        // This sets the name from raw bytes, in contrast to setName, which takes a String.
        Page.setNameBytes(instance, name);
        return this;
    }

    @Override
    public boolean hasMetadata() {
        return instance.hasMetadata();
    }

    @Override
    public Any getMetadata() {
        return instance.getMetadata();
    }

    /**
     * @param metadata New value for metadata
     * @return This builder for chaining
     */
    public ModelBuilder setMetadata(Any metadata) {
        copyOnWrite();
        Page.setMetadata(instance, metadata);
        return this;
    }

    public ModelBuilder setMetadata(Any.Builder value) {
        copyOnWrite();
        // The Any.Builder is built now, so later changes to that builder do not reach this Page.
        Page.setMetadata(instance, value.build());
        return this;
    }

    public ModelBuilder mergeMetadata(Any metadata) {
        copyOnWrite();
        // This delegates to Page.mergeMetadata, while setMetadata replaces the field outright.
        Page.mergeMetadata(instance, metadata);
        return this;
    }

    public ModelBuilder clearMetadata() {
        copyOnWrite();
        Page.clearMetadata(instance);
        return this;
    }

    @Override
    public boolean isEnabled() {
        // Enabled has no has-method in this builder, so only its current value can be read.
        return instance.isEnabled();
    }

    /**
     * @param enabled New value for enabled
     * @return This builder for chaining
     */
    public ModelBuilder setEnabled(boolean enabled) {
        copyOnWrite();
        Page.setEnabled(instance, enabled);
        return this;
    }

    public ModelBuilder clearEnabled() {
        copyOnWrite();
        Page.clearEnabled(instance);
        return this;
    }

    @Override
    public boolean hasSchema() {
        return instance.hasSchema();
    }

    @Override
    public Body getSchema() {
        return instance.getSchema();
    }

    /**
     * @param schema New value for schema
     * @return This builder for chaining
     */
    public ModelBuilder setSchema(Body schema) {
        copyOnWrite();
        Page.setSchema(instance, schema);
        return this;
    }

    public ModelBuilder setSchema(BodyBuilder value) {
        copyOnWrite();
        // The BodyBuilder is built at call time, and the resulting Body is stored.
        Page.setSchema(instance, value.build());
        return this;
    }

    public ModelBuilder mergeSchema(Body schema) {
        copyOnWrite();
        // Like the other merge variants, this combines with the current schema through Page
        // instead of assigning the new one.
        Page.mergeSchema(instance, schema);
        return this;
    }

    public ModelBuilder clearSchema() {
        copyOnWrite();
        Page.clearSchema(instance);
        return this;
    }

    @Override
    public boolean hasPayload() {
        return instance.hasPayload();
    }

    @Override
    public Any getPayload() {
        return instance.getPayload();
    }

    /**
     * @param payload New value for payload
     * @return This builder for chaining
     */
    public ModelBuilder setPayload(Any payload) {
        copyOnWrite();
        Page.setPayload(instance, payload);
        return this;
    }

    public ModelBuilder setPayload(Any.Builder value) {
        copyOnWrite();
        // The payload builder is built now, which decouples later edits to it from this Page.
        Page.setPayload(instance, value.build());
        return this;
    }

    public ModelBuilder mergePayload(Any payload) {
        copyOnWrite();
        Page.mergePayload(instance, payload);
        return this;
    }

    public ModelBuilder clearPayload() {
        copyOnWrite();
        // After this call, hasPayload reports whatever Page.clearPayload leaves in the instance.
        Page.clearPayload(instance);
        return this;
    }
}
