/*
 * A protobuf-lite builder for SettingsMessage that handles two message fields, primary and
 * secondary, each with has, get, set, merge and clear. Every mutator first calls copyOnWrite, so a
 * message already built from this builder is left unchanged. It then applies the change through
 * SettingsMessage's static helpers on the builder's instance and returns this for chaining.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class FirstSlotBuilder extends GeneratedMessageLite.Builder<SettingsMessage, FirstSlotBuilder> implements SettingsMessageOrBuilder {
    /**
     * The marker argument is not used; this constructor only delegates to the no-argument one.
     */
    public FirstSlotBuilder(ConstructorMarker marker) {
        this();
    }

    public FirstSlotBuilder() {
        // Starts from the shared default instance; copyOnWrite gives the builder its own copy
        // before the first change.
        super(SettingsMessage.getDefaultInstance());
    }

    @Override
    public boolean hasSecondary() {
        // Reads go straight to the current instance, so they reflect every change made through
        // this builder so far.
        return instance.hasSecondary();
    }

    @Override
    public MessageInterface getSecondary() {
        return instance.getSecondary();
    }

    public FirstSlotBuilder setSecondary(MessageInterface value) {
        copyOnWrite();
        SettingsMessage.setSecondary(instance, value);
        return this;
    }

    public FirstSlotBuilder setSecondary(BuilderInterface builderForValue) {
        copyOnWrite();
        // builderForValue is built at this moment, so changes made to that builder afterwards do
        // not reach this message.
        SettingsMessage.setSecondary(instance, builderForValue.build());
        return this;
    }

    public FirstSlotBuilder mergeSecondary(MessageInterface value) {
        copyOnWrite();
        SettingsMessage.mergeSecondary(instance, value);
        return this;
    }

    public FirstSlotBuilder clearSecondary() {
        copyOnWrite();
        SettingsMessage.clearSecondary(instance);
        return this;
    }

    @Override
    public boolean hasPrimary() {
        return instance.hasPrimary();
    }

    @Override
    public MessageInterface getPrimary() {
        return instance.getPrimary();
    }

    public FirstSlotBuilder setPrimary(MessageInterface value) {
        copyOnWrite();
        SettingsMessage.setPrimary(instance, value);
        return this;
    }

    public FirstSlotBuilder setPrimary(BuilderInterface builderForValue) {
        copyOnWrite();
        // Like setSecondary with a builder, this takes a snapshot of builderForValue at the time
        // of the call.
        SettingsMessage.setPrimary(instance, builderForValue.build());
        return this;
    }

    public FirstSlotBuilder mergePrimary(MessageInterface value) {
        copyOnWrite();
        SettingsMessage.mergePrimary(instance, value);
        return this;
    }

    public FirstSlotBuilder clearPrimary() {
        copyOnWrite();
        SettingsMessage.clearPrimary(instance);
        return this;
    }
}
