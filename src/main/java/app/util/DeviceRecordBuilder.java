/*
 * Mutable builder for DeviceRecord2 protobuf-lite messages that can also be read through the
 * ResourceInfoOrBuilder interface. Every setter, clear and map edit calls copyOnWrite before
 * touching the instance, hands that instance to a static DeviceRecord2 helper, and returns this so
 * calls can chain. The readers only read the current instance and never copy it. copyOnWrite comes
 * from the protobuf-lite builder base, which copies the instance once build() has handed it out,
 * so later edits do not change a message that was already built. The closing group maps the
 * interface's alternate getter names onto the readers above.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import java.util.Collections;
import java.util.Map;

public final class DeviceRecordBuilder extends GeneratedMessageLite.Builder<DeviceRecord2, DeviceRecordBuilder> implements ResourceInfoOrBuilder {
    /**
     * Delegates to the no-argument constructor, so this builder starts in the same state as one
     * created without a hint.
     */
    public DeviceRecordBuilder(RegistryHint registryHint) {
        this();
    }

    /**
     * Starts from DeviceRecord2's default instance, so every field holds its protobuf default
     * until a setter runs.
     */
    public DeviceRecordBuilder() {
        super(DeviceRecord2.getDefaultInstance());
    }

    @Override // app.util.ResourceInfoOrBuilder
    public String getId() {
        return ((DeviceRecord2) this.instance).getId();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getIdBytes() {
        return ((DeviceRecord2) this.instance).getIdBytes();
    }

    /**
     * Like every setter below, this calls copyOnWrite before the static helper edits the instance,
     * so a record returned earlier by build() keeps its old value.
     */
    public DeviceRecordBuilder setId(String value) {
        copyOnWrite();
        DeviceRecord2.assignId((DeviceRecord2) this.instance, value);
        return this;
    }

    public DeviceRecordBuilder clearId() {
        copyOnWrite();
        DeviceRecord2.resetId((DeviceRecord2) this.instance);
        return this;
    }

    /**
     * Each Bytes setter passes the ByteString straight to its own DeviceRecord2 helper. Whatever
     * checking that helper does, this builder adds none of its own.
     */
    public DeviceRecordBuilder setIdBytes(ByteString value) {
        copyOnWrite();
        DeviceRecord2.assignIdBytes((DeviceRecord2) this.instance, value);
        return this;
    }

    @Override // app.util.ResourceInfoOrBuilder
    public String getScheme() {
        return ((DeviceRecord2) this.instance).getScheme();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getRefBytes() {
        return ((DeviceRecord2) this.instance).getRefBytes();
    }

    public DeviceRecordBuilder setName(String value) {
        copyOnWrite();
        DeviceRecord2.assignName((DeviceRecord2) this.instance, value);
        return this;
    }

    public DeviceRecordBuilder clearName() {
        copyOnWrite();
        DeviceRecord2.resetName((DeviceRecord2) this.instance);
        return this;
    }

    public DeviceRecordBuilder setNameBytes(ByteString value) {
        copyOnWrite();
        DeviceRecord2.assignNameBytes((DeviceRecord2) this.instance, value);
        return this;
    }

    /**
     * Returns the number of entries in the instance's getHeaders() map rather than a stored
     * number. getKindValue below returns the same count.
     */
    @Override // app.util.ResourceInfoOrBuilder
    public int getPort() {
        return ((DeviceRecord2) this.instance).getHeaders().size();
    }

    /**
     * key.getClass() throws NullPointerException for a null key before the map is read. The other
     * keyed methods use the same guard.
     */
    @Override // app.util.ResourceInfoOrBuilder
    public boolean hasHeader(String key) {
        key.getClass();
        return ((DeviceRecord2) this.instance).getHeaders().containsKey(key);
    }

    /**
     * Empties the map from mutableAttributes only after copyOnWrite, so a record that was already
     * built keeps its entries.
     */
    public DeviceRecordBuilder clearAttributes() {
        copyOnWrite();
        DeviceRecord2.mutableAttributes((DeviceRecord2) this.instance).clear();
        return this;
    }

    /**
     * The null check runs before copyOnWrite, so a null key throws without copying the instance.
     * Removing a key that is absent leaves the map as it was.
     */
    public DeviceRecordBuilder removeAttributes(String key) {
        key.getClass();
        copyOnWrite();
        DeviceRecord2.mutableAttributes((DeviceRecord2) this.instance).remove(key);
        return this;
    }

    /**
     * Deprecated alias required by the interface, returning the same unmodifiable view as
     * getHeaders.
     */
    @Override // app.util.ResourceInfoOrBuilder
    @Deprecated
    public Map<String, String> getLegacyHeaders() {
        return getHeaders();
    }

    /**
     * Callers get a read-only view: any put or remove through it throws
     * UnsupportedOperationException.
     */
    @Override // app.util.ResourceInfoOrBuilder
    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(((DeviceRecord2) this.instance).getHeaders());
    }

    /**
     * Tests with containsKey before calling get, so defaultValue is returned only when the key is
     * absent. With headers {a=1}, key a gives 1 and key b gives defaultValue.
     */
    @Override // app.util.ResourceInfoOrBuilder
    public String getHeaderOrDefault(String key, String defaultValue) {
        key.getClass();
        Map<String, String> map = ((DeviceRecord2) this.instance).getHeaders();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        String str = defaultValue;
        return str;
    }

    /**
     * Uses the same lookup as getHeaderOrDefault, but an absent key throws
     * IllegalArgumentException with no message instead of returning a fallback. Callers that
     * expect a key may be missing should test hasHeader first.
     */
    @Override // app.util.ResourceInfoOrBuilder
    public String getHeader(String key) {
        key.getClass();
        Map<String, String> map = ((DeviceRecord2) this.instance).getHeaders();
        if (map.containsKey(key)) {
            return map.get(key);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both key and value are null-checked before copyOnWrite, so a null argument throws and leaves
     * the builder unchanged. Putting a key that already exists replaces its value.
     */
    public DeviceRecordBuilder putAttributes(String key, String value) {
        key.getClass();
        value.getClass();
        copyOnWrite();
        DeviceRecord2.mutableAttributes((DeviceRecord2) this.instance).put(key, value);
        return this;
    }

    /**
     * Copies every entry of attributes into the mutable map after copyOnWrite, and keys that are
     * already present take the new values.
     */
    public DeviceRecordBuilder putAllAttributes(Map<String, String> attributes) {
        copyOnWrite();
        DeviceRecord2.mutableAttributes((DeviceRecord2) this.instance).putAll(attributes);
        return this;
    }

    @Override // app.util.ResourceInfoOrBuilder
    public String getPath() {
        return ((DeviceRecord2) this.instance).getPath();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getOriginBytes() {
        return ((DeviceRecord2) this.instance).getOriginBytes();
    }

    public DeviceRecordBuilder setPath(String value) {
        copyOnWrite();
        DeviceRecord2.assignPath((DeviceRecord2) this.instance, value);
        return this;
    }

    public DeviceRecordBuilder clearPath() {
        copyOnWrite();
        DeviceRecord2.resetPath((DeviceRecord2) this.instance);
        return this;
    }

    public DeviceRecordBuilder setPathBytes(ByteString value) {
        copyOnWrite();
        DeviceRecord2.assignPathBytes((DeviceRecord2) this.instance, value);
        return this;
    }

    @Override // app.util.ResourceInfoOrBuilder
    public String getQuery() {
        return ((DeviceRecord2) this.instance).getQuery();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getVersionBytes() {
        return ((DeviceRecord2) this.instance).getVersionBytes();
    }

    public DeviceRecordBuilder setSource(String value) {
        copyOnWrite();
        DeviceRecord2.assignSource((DeviceRecord2) this.instance, value);
        return this;
    }

    public DeviceRecordBuilder clearSource() {
        copyOnWrite();
        DeviceRecord2.resetSource((DeviceRecord2) this.instance);
        return this;
    }

    public DeviceRecordBuilder setSourceBytes(ByteString value) {
        copyOnWrite();
        DeviceRecord2.assignSourceBytes((DeviceRecord2) this.instance, value);
        return this;
    }

    @Override // app.util.ResourceInfoOrBuilder
    public String getHost() {
        return ((DeviceRecord2) this.instance).getHost();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getKeyBytes() {
        return ((DeviceRecord2) this.instance).getKeyBytes();
    }

    public DeviceRecordBuilder setLabel(String value) {
        copyOnWrite();
        DeviceRecord2.assignLabel((DeviceRecord2) this.instance, value);
        return this;
    }

    public DeviceRecordBuilder clearLabel() {
        copyOnWrite();
        DeviceRecord2.resetLabel((DeviceRecord2) this.instance);
        return this;
    }

    public DeviceRecordBuilder setLabelBytes(ByteString value) {
        copyOnWrite();
        DeviceRecord2.assignLabelBytes((DeviceRecord2) this.instance, value);
        return this;
    }

    @Override // app.util.ResourceInfoOrBuilder
    public String getContentType() {
        return ((DeviceRecord2) this.instance).getContentType();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getBodyBytes() {
        return ((DeviceRecord2) this.instance).getBodyBytes();
    }

    public DeviceRecordBuilder setOwner(String value) {
        copyOnWrite();
        DeviceRecord2.assignOwner((DeviceRecord2) this.instance, value);
        return this;
    }

    public DeviceRecordBuilder clearOwner() {
        copyOnWrite();
        DeviceRecord2.resetOwner((DeviceRecord2) this.instance);
        return this;
    }

    public DeviceRecordBuilder setOwnerBytes(ByteString value) {
        copyOnWrite();
        DeviceRecord2.assignOwnerBytes((DeviceRecord2) this.instance, value);
        return this;
    }

    @Override // app.util.ResourceInfoOrBuilder
    public boolean hasTimeout() {
        return ((DeviceRecord2) this.instance).hasTimeout();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public Timestamp getCreatedAt() {
        return ((DeviceRecord2) this.instance).getCreatedAt();
    }

    public DeviceRecordBuilder setLastSeen(Timestamp value) {
        copyOnWrite();
        DeviceRecord2.assignLastSeen((DeviceRecord2) this.instance, value);
        return this;
    }

    /**
     * Calls build() on the Timestamp builder at the moment of the call, so later changes to that
     * builder do not reach this record.
     */
    public DeviceRecordBuilder setLastSeen(Timestamp.Builder builderForValue) {
        copyOnWrite();
        DeviceRecord2.assignLastSeen((DeviceRecord2) this.instance, builderForValue.build());
        return this;
    }

    /**
     * Goes through assignLastSeenValue, a different helper from the one setLastSeen uses, even
     * though it takes the same Timestamp type.
     */
    public DeviceRecordBuilder setLastSeenValue(Timestamp value) {
        copyOnWrite();
        DeviceRecord2.assignLastSeenValue((DeviceRecord2) this.instance, value);
        return this;
    }

    public DeviceRecordBuilder clearLastSeen() {
        copyOnWrite();
        DeviceRecord2.resetLastSeen((DeviceRecord2) this.instance);
        return this;
    }

    @Override // app.util.ResourceInfoOrBuilder
    public long getSize() {
        return ((DeviceRecord2) this.instance).getSize();
    }

    public DeviceRecordBuilder setSignal(long value) {
        copyOnWrite();
        DeviceRecord2.assignSignal((DeviceRecord2) this.instance, value);
        return this;
    }

    public DeviceRecordBuilder clearSignal() {
        copyOnWrite();
        DeviceRecord2.resetSignal((DeviceRecord2) this.instance);
        return this;
    }

    @Override // app.util.ResourceInfoOrBuilder
    public String getProtocol() {
        return ((DeviceRecord2) this.instance).getProtocol();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getSignature() {
        return ((DeviceRecord2) this.instance).getSignature();
    }

    public DeviceRecordBuilder setProtocol(String value) {
        copyOnWrite();
        DeviceRecord2.assignProtocol((DeviceRecord2) this.instance, value);
        return this;
    }

    public DeviceRecordBuilder clearProtocol() {
        copyOnWrite();
        DeviceRecord2.resetProtocol((DeviceRecord2) this.instance);
        return this;
    }

    public DeviceRecordBuilder setProtocolBytes(ByteString value) {
        copyOnWrite();
        DeviceRecord2.assignProtocolBytes((DeviceRecord2) this.instance, value);
        return this;
    }

    @Override // app.util.ResourceInfoOrBuilder
    public String getMethod() {
        return ((DeviceRecord2) this.instance).getMethod();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getPayloadBytes() {
        return ((DeviceRecord2) this.instance).getPayloadBytes();
    }

    public DeviceRecordBuilder setVersion(String value) {
        copyOnWrite();
        DeviceRecord2.assignVersion((DeviceRecord2) this.instance, value);
        return this;
    }

    public DeviceRecordBuilder clearVersion() {
        copyOnWrite();
        DeviceRecord2.resetVersion((DeviceRecord2) this.instance);
        return this;
    }

    public DeviceRecordBuilder setVersionBytes(ByteString value) {
        copyOnWrite();
        DeviceRecord2.assignVersionBytes((DeviceRecord2) this.instance, value);
        return this;
    }

    @Override // app.util.ResourceInfoOrBuilder
    public boolean isSecure() {
        return ((DeviceRecord2) this.instance).isSecure();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ExtraInfo getKind() {
        return ((DeviceRecord2) this.instance).getKind();
    }

    public DeviceRecordBuilder setExtra(ExtraInfo value) {
        copyOnWrite();
        DeviceRecord2.assignExtra((DeviceRecord2) this.instance, value);
        return this;
    }

    /**
     * Builds the StructBuilder's result at call time and stores it through the same assignExtra
     * helper that setExtra uses.
     */
    public DeviceRecordBuilder setExtraBuilder(StructBuilder builderForValue) {
        copyOnWrite();
        DeviceRecord2.assignExtra((DeviceRecord2) this.instance, builderForValue.build());
        return this;
    }

    public DeviceRecordBuilder setExtraValue(ExtraInfo value) {
        copyOnWrite();
        DeviceRecord2.assignExtraValue((DeviceRecord2) this.instance, value);
        return this;
    }

    public DeviceRecordBuilder clearExtra() {
        copyOnWrite();
        DeviceRecord2.resetExtra((DeviceRecord2) this.instance);
        return this;
    }
    // The interface's other names for the same fields.

    @Override // app.util.ResourceInfoOrBuilder
    public boolean hasCreatedAt() {
        // Answers from hasTimeout, the instance's presence test.
        return hasTimeout();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getHostBytes() {
        return getKeyBytes();
    }

    /**
     * Returns the read-only view from getHeaders, so both names behave the same way.
     */
    @Override // app.util.ResourceInfoOrBuilder
    public Map<String, String> getHeadersMap() {
        return getHeaders();
    }

    /**
     * An absent key throws IllegalArgumentException, through getHeader.
     */
    @Override // app.util.ResourceInfoOrBuilder
    public String getHeadersOrThrow(String key) {
        return getHeader(key);
    }

    /**
     * A null key throws NullPointerException, through hasHeader's guard.
     */
    @Override // app.util.ResourceInfoOrBuilder
    public boolean containsHeaders(String key) {
        return hasHeader(key);
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getMethodBytes() {
        return getPayloadBytes();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getQueryBytes() {
        return getVersionBytes();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public String getOrigin() {
        return getContentType();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getSchemeBytes() {
        return getRefBytes();
    }

    /**
     * Returns the header count from getPort, not a separate field.
     */
    @Override // app.util.ResourceInfoOrBuilder
    public int getKindValue() {
        return getPort();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getPathBytes() {
        return getOriginBytes();
    }

    @Override // app.util.ResourceInfoOrBuilder
    public ByteString getProtocolBytes() {
        return getSignature();
    }

    /**
     * Follows the same fallback rule as getHeaderOrDefault: defaultValue is returned only for an
     * absent key.
     */
    @Override // app.util.ResourceInfoOrBuilder
    public String getHeadersOrDefault(String key, String defaultValue) {
        return getHeaderOrDefault(key, defaultValue);
    }
}
