/*
 * Protobuf-lite builder for ProviderInfo covering two string fields, provider id and federated id,
 * each with String and ByteString accessors. Getters read the builder's current instance. Each
 * mutator first calls copyOnWrite, so a message already built from this builder is not changed,
 * then returns the builder for chaining.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public final class ProviderInfoBuilder
        extends GeneratedMessageLite.Builder<ProviderInfo, ProviderInfoBuilder>
        implements ProviderInfoOrBuilder {
    public ProviderInfoBuilder() {
        super(ProviderInfo.getDefaultInstance());
    }

    @Override
    public String getProviderId() {
        return instance.getProviderId();
    }

    @Override
    public ByteString getProviderIdBytes() {
        return instance.getProviderIdBytes();
    }

    public ProviderInfoBuilder setProviderId(String value) {
        this.copyOnWrite();
        ProviderInfo.setProviderId(this.instance, value);
        return this;
    }

    public ProviderInfoBuilder clearProviderId() {
        this.copyOnWrite();
        ProviderInfo.clearProviderId(this.instance);
        return this;
    }

    public ProviderInfoBuilder setProviderIdBytes(ByteString value) {
        this.copyOnWrite();
        ProviderInfo.setProviderIdBytes(this.instance, value);
        return this;
    }

    /**
     * The email getters and setters all use the federated id field, so getEmail and getFederatedId
     * return the same value.
     */
    @Override
    public String getEmail() {
        return instance.getFederatedId();
    }

    @Override
    public ByteString getEmailBytes() {
        return instance.getFederatedIdBytes();
    }

    @Override
    public String getFederatedId() {
        return instance.getFederatedId();
    }

    @Override
    public ByteString getFederatedIdBytes() {
        return instance.getFederatedIdBytes();
    }

    public ProviderInfoBuilder setEmail(String value) {
        this.copyOnWrite();
        ProviderInfo.setFederatedId(this.instance, value);
        return this;
    }

    public ProviderInfoBuilder clearEmail() {
        this.copyOnWrite();
        ProviderInfo.clearFederatedId(this.instance);
        return this;
    }

    public ProviderInfoBuilder setEmailBytes(ByteString value) {
        this.copyOnWrite();
        ProviderInfo.setFederatedIdBytes(this.instance, value);
        return this;
    }

    /**
     * The marker argument is ignored; this only delegates to the no-argument constructor.
     */
    public ProviderInfoBuilder(SyntheticMarker marker) {
        this();
    }
}
