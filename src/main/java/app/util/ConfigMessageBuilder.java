/*
 * Mutable builder for ConfigProto, which holds one config field of type TextBlockMessage. Reads go
 * straight to the wrapped instance. Each mutator first calls copyOnWrite so that an already built
 * message stays unchanged, then delegates to ConfigProto's static setters and returns this for
 * chaining.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

/** Builder for {@link ConfigProto}. */
public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder<
        ConfigProto, ConfigMessageBuilder>
    implements ConfigOrBuilder {
  /**
   * Starts from the default instance, so hasConfig is false until a setter runs.
   */
  public ConfigMessageBuilder() {
    super(ConfigProto.getDefaultInstance());
  }


  @Override
  public boolean hasConfig() {
    return instance.hasConfig();
  }
  @Override
  public TextBlockMessage getConfig() {
    return instance.getConfig();
  }
  public ConfigMessageBuilder setConfig(TextBlockMessage value) {
    copyOnWrite();
    ConfigProto.setConfig(instance, value);
    return this;
  }
  public ConfigMessageBuilder setConfig(
      TextBlockMessageBuilder builderForValue) {
    copyOnWrite();
    ConfigProto.setConfig(instance, builderForValue.build());
    return this;
  }
  public ConfigMessageBuilder mergeConfig(TextBlockMessage value) {
    copyOnWrite();
    ConfigProto.mergeConfig(instance, value);
    return this;
  }
  public ConfigMessageBuilder clearConfig() {  copyOnWrite();
    ConfigProto.clearConfig(instance);
    return this;
  }

}
