/*
 * Protobuf-lite builder for ConfigMessage3. The getters read the builder's current instance, and
 * every mutator first calls copyOnWrite(), then changes the instance through a static helper on
 * ConfigMessage3 and returns this so that calls can be chained. setHidden and clearHidden go
 * through setActiveOf and clearActiveOf, whose field isActive reads, while setEnabled and
 * clearEnabled change the field that isEnabled reads.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class ConfigMessage3Builder extends GeneratedMessageLite.Builder<ConfigMessage3, ConfigMessage3Builder> implements ConfigMessage3OrBuilder {
    public ConfigMessage3Builder() {
        super(ConfigMessage3.getDefaultInstance());
    }

    /**
     * The marker is ignored; this overload only runs the no-argument constructor.
     */
    public ConfigMessage3Builder(ConstructorMarker marker) {
        this();
    }

    @Override
    public String getText() {
        return this.instance.getText();
    }

    @Override
    public ByteString getTextBytes() {
        return this.instance.getTextBytes();
    }

    public ConfigMessage3Builder setText(String value) {
        // copyOnWrite gives the builder its own instance before any change, so a message already
        // built from it is not altered.
        copyOnWrite();
        ConfigMessage3.setTextOf(this.instance, value);
        return this;
    }

    public ConfigMessage3Builder clearText() {
        copyOnWrite();
        ConfigMessage3.clearTextOf(this.instance);
        return this;
    }

    /**
     * Sets the text from raw bytes, the counterpart of getTextBytes.
     */
    public ConfigMessage3Builder setTextBytes(ByteString value) {
        copyOnWrite();
        ConfigMessage3.setTextBytesOf(this.instance, value);
        return this;
    }

    @Override
    public boolean isActive() {
        return this.instance.isActive();
    }

    public ConfigMessage3Builder setEnabled(boolean enabled) {
        copyOnWrite();
        ConfigMessage3.setEnabledOf(this.instance, enabled);
        return this;
    }

    public ConfigMessage3Builder clearEnabled() {
        copyOnWrite();
        ConfigMessage3.clearEnabledOf(this.instance);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return this.instance.isEnabled();
    }

    public ConfigMessage3Builder setHidden(boolean hidden) {
        copyOnWrite();
        ConfigMessage3.setActiveOf(this.instance, hidden);
        return this;
    }

    public ConfigMessage3Builder clearHidden() {
        copyOnWrite();
        ConfigMessage3.clearActiveOf(this.instance);
        return this;
    }
}
