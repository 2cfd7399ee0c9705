/*
 * Protocol Buffers lite builder for TreeNode2 messages. Getters read the message held in instance.
 * Every setter, clearer, adder and remover first calls copyOnWrite, then edits that message
 * through a static TreeNode2 helper and returns this for chaining. Builder method names do not
 * always match the TreeNode2 field they change, so the helper each one calls is the true guide.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class ResourceEntryBuilder
        extends GeneratedMessageLite.Builder<TreeNode2, ResourceEntryBuilder>
        implements SettingsOrBuilder {

    /**
     * The token argument is ignored; this behaves the same as the no-argument constructor.
     */
    public ResourceEntryBuilder(
            BuilderAccessToken unused) {
        this();
    }

    public ResourceEntryBuilder() {
        // Starts from TreeNode2's default message.
        super(TreeNode2.getDefault());
    }


    @Override
    public ResourceSummary getSettings() {
        // Getters read instance without copyOnWrite, so they see every change made so far.
        return instance.getSettings();
    }

    public ResourceEntryBuilder clearDetails() {
        // copyOnWrite comes first in each mutator so that a message already returned by build() is
        // copied rather than changed under its holder.
        copyOnWrite();
        // Clears through TreeNode2.clearKind.
        TreeNode2.clearKind(instance);
        return this;
    }


    @Override
    public String getPath() {
        return instance.getPath();
    }

    @Override
    public com.google.protobuf.ByteString getKeyBytes() {
        return instance.getKeyBytes();
    }

    public ResourceEntryBuilder setTitle(
            String value) {
        copyOnWrite();
        // Writes the name field through setName, while getTitle reads instance.getTitle().
        TreeNode2.setName(instance, value);
        return this;
    }

    public ResourceEntryBuilder clearTitle() {
        copyOnWrite();
        TreeNode2.clearName(instance);
        return this;
    }

    public ResourceEntryBuilder setTitleBytes(
            com.google.protobuf.ByteString value) {
        copyOnWrite();
        // The Bytes variants pass a ByteString instead of a String to the matching TreeNode2
        // helper.
        TreeNode2.setNameBytes(instance, value);
        return this;
    }

    @Override
    public String getTitle() {
        return instance.getTitle();
    }

    @Override
    public com.google.protobuf.ByteString getValueBytes() {
        return instance.getValueBytes();
    }

    public ResourceEntryBuilder setLabel(
            String value) {
        copyOnWrite();
        // setLabel changes the text field through setText; TreeNode2's label field is set by
        // setVersion below.
        TreeNode2.setText(instance, value);
        return this;
    }

    public ResourceEntryBuilder clearLabel() {
        copyOnWrite();
        TreeNode2.clearText(instance);
        return this;
    }

    public ResourceEntryBuilder setLabelBytes(
            com.google.protobuf.ByteString value) {
        copyOnWrite();
        TreeNode2.setTextBytes(instance, value);
        return this;
    }

    @Override
    public String getHost() {
        return instance.getHost();
    }

    @Override
    public com.google.protobuf.ByteString getSignatureBytes() {
        return instance.getSignatureBytes();
    }

    public ResourceEntryBuilder setUrl(
            String value) {
        copyOnWrite();
        // Stored with TreeNode2.setTag.
        TreeNode2.setTag(instance, value);
        return this;
    }

    public ResourceEntryBuilder clearUrl() {
        copyOnWrite();
        TreeNode2.clearTag(instance);
        return this;
    }

    public ResourceEntryBuilder setUrlBytes(
            com.google.protobuf.ByteString value) {
        copyOnWrite();
        TreeNode2.setTagBytes(instance, value);
        return this;
    }

    @Override
    public String getAlias() {
        return instance.getAlias();
    }

    @Override
    public com.google.protobuf.ByteString getTokenBytes() {
        return instance.getTokenBytes();
    }

    public ResourceEntryBuilder setDescription(
            String value) {
        copyOnWrite();
        // Stored with TreeNode2.setRef; the description helper is used by setIdentifier instead.
        TreeNode2.setRef(instance, value);
        return this;
    }

    public ResourceEntryBuilder clearDescription() {
        copyOnWrite();
        TreeNode2.clearRef(instance);
        return this;
    }

    public ResourceEntryBuilder setDescriptionBytes(
            com.google.protobuf.ByteString value) {
        copyOnWrite();
        TreeNode2.setRefBytes(instance, value);
        return this;
    }

    @Override
    public String getDelete() {
        return instance.getDelete();
    }

    @Override
    public com.google.protobuf.ByteString getDeleteBytes() {
        return instance.getDeleteBytes();
    }

    public ResourceEntryBuilder setDelete(
            String value) {
        copyOnWrite();
        // Unlike most setters here, this one calls the TreeNode2 helper of the same name.
        TreeNode2.setDelete(instance, value);
        return this;
    }

    public ResourceEntryBuilder clearDelete() {
        copyOnWrite();
        TreeNode2.clearDelete(instance);
        return this;
    }

    public ResourceEntryBuilder setDeleteBytes(
            com.google.protobuf.ByteString value) {
        copyOnWrite();
        TreeNode2.setDeleteBytes(instance, value);
        return this;
    }

    @Override
    public String getAddress() {
        return instance.getAddress();
    }

    @Override
    public com.google.protobuf.ByteString getDataBytes() {
        return instance.getDataBytes();
    }

    public ResourceEntryBuilder setAuthor(
            String value) {
        copyOnWrite();
        // Stored with TreeNode2.setCondition.
        TreeNode2.setCondition(instance, value);
        return this;
    }

    public ResourceEntryBuilder clearAuthor() {
        copyOnWrite();
        TreeNode2.clearCondition(instance);
        return this;
    }

    public ResourceEntryBuilder setAuthorBytes(
            com.google.protobuf.ByteString value) {
        copyOnWrite();
        TreeNode2.setConditionBytes(instance, value);
        return this;
    }

    @Override
    public boolean hasEnabled() {
        return instance.hasEnabled();
    }

    @Override
    public ResourcePathProto getLocation() {
        return instance.getLocation();
    }

    public ResourceEntryBuilder setMetadata(ResourcePathProto value) {
        copyOnWrite();
        // Replaces the nested node outright, whereas mergeMetadata combines the given value with
        // any node already set.
        TreeNode2.setNode(instance, value);
        return this;
    }

    public ResourceEntryBuilder setMetadata(
            ResourceMetadataBuilder builderForValue) {
        copyOnWrite();
        TreeNode2.setNode(instance, builderForValue.build());
        return this;
    }

    public ResourceEntryBuilder mergeMetadata(ResourcePathProto value) {
        copyOnWrite();
        TreeNode2.mergeNode(instance, value);
        return this;
    }

    public ResourceEntryBuilder clearMetadata() {
        copyOnWrite();
        TreeNode2.clearNode(instance);
        return this;
    }

    @Override
    public String getDisplayName() {
        return instance.getDisplayName();
    }

    @Override
    public com.google.protobuf.ByteString getHeaderBytes() {
        return instance.getHeaderBytes();
    }

    public ResourceEntryBuilder setVersion(
            String value) {
        copyOnWrite();
        // setVersion writes TreeNode2's label field through setLabel.
        TreeNode2.setLabel(instance, value);
        return this;
    }

    public ResourceEntryBuilder clearVersion() {
        copyOnWrite();
        TreeNode2.clearLabel(instance);
        return this;
    }

    public ResourceEntryBuilder setVersionBytes(
            com.google.protobuf.ByteString value) {
        copyOnWrite();
        TreeNode2.setLabelBytes(instance, value);
        return this;
    }

    @Override
    public String getLabel() {
        return instance.getLabel();
    }

    @Override
    public com.google.protobuf.ByteString getPayloadBytes() {
        return instance.getPayloadBytes();
    }

    public ResourceEntryBuilder setIdentifier(
            String value) {
        copyOnWrite();
        // setIdentifier writes the description field through setDescription.
        TreeNode2.setDescription(instance, value);
        return this;
    }

    public ResourceEntryBuilder clearIdentifier() {
        copyOnWrite();
        TreeNode2.clearDescription(instance);
        return this;
    }

    public ResourceEntryBuilder setIdentifierBytes(
            com.google.protobuf.ByteString value) {
        copyOnWrite();
        TreeNode2.setDescriptionBytes(instance, value);
        return this;
    }

    @Override
    public List<TreeNode2> getItemsList() {
        // Wrapped as unmodifiable, so the list can only be changed through the item methods below.
        return java.util.Collections.unmodifiableList(
                instance.getItemsList());
    }

    @Override
    public int getCount() {
        return instance.getCount();
    }

    @Override
    public TreeNode2 getItems(int index) {
        return instance.getItems(index);
    }

    public ResourceEntryBuilder setItems(
            int index, TreeNode2 value) {
        copyOnWrite();
        // Items are stored through TreeNode2's children helpers.
        TreeNode2.setChildren(instance, index, value);
        return this;
    }

    public ResourceEntryBuilder setItems(
            int index, ResourceEntryBuilder builderForValue) {
        copyOnWrite();
        // build() is called now, so later edits to builderForValue do not reach this entry.
        TreeNode2.setChildren(instance, index, builderForValue.build());
        return this;
    }

    public ResourceEntryBuilder addItems(TreeNode2 value) {
        copyOnWrite();
        TreeNode2.addChildren(instance, value);
        return this;
    }

    public ResourceEntryBuilder addItems(
            int index, TreeNode2 value) {
        copyOnWrite();
        TreeNode2.addChildren(instance, index, value);
        return this;
    }

    public ResourceEntryBuilder addItems(
            ResourceEntryBuilder builderForValue) {
        copyOnWrite();
        // As with setItems, the given builder is built at the moment of this call.
        TreeNode2.addChildren(instance, builderForValue.build());
        return this;
    }

    public ResourceEntryBuilder addItems(
            int index, ResourceEntryBuilder builderForValue) {
        copyOnWrite();
        TreeNode2.addChildren(instance, index, builderForValue.build());
        return this;
    }

    public ResourceEntryBuilder addAllItems(
            Iterable<? extends TreeNode2> values) {
        copyOnWrite();
        // Adds all the values after a single copyOnWrite.
        TreeNode2.addAllChildren(instance, values);
        return this;
    }

    public ResourceEntryBuilder clearItems() {
        copyOnWrite();
        TreeNode2.clearChildren(instance);
        return this;
    }

    public ResourceEntryBuilder removeItems(int index) {
        copyOnWrite();
        // Removes the item at index from the children held in instance.
        TreeNode2.removeChildren(instance, index);
        return this;
    }
}
