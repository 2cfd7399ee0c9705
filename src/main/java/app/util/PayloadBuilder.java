/*
 * Protobuf-lite builder over PayloadMessage, which has seven singular message fields from primary
 * to septenary. For each field, has/get read the current instance, while set, merge and clear call
 * copyOnWrite before a static PayloadMessage helper changes the instance; mutators return this for
 * chaining. Builder-taking variants call build() on the nested builder and pass the result to the
 * same helper as the plain variant.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class PayloadBuilder
        extends GeneratedMessageLite.Builder<PayloadMessage, PayloadBuilder> implements PayloadMessageOrBuilder {
    /**
     * The access argument is not used; construction is the same as the no-arg constructor.
     */
    public PayloadBuilder(PayloadAccess access) {
        this();
    }

    public PayloadBuilder() {
        // Begins from the shared default PayloadMessage. copyOnWrite in each mutator gives this
        // builder its own copy before anything changes.
        super (PayloadMessage.defaultInstance());
    }

    @Override
    public boolean hasPrimary() {
        // Readers skip copyOnWrite, so they reflect every change made so far through this builder.
        return instance.hasPrimary();
    }

    @Override
    public PrimaryRecord getPrimary() {
        return instance.getPrimary();
    }

    public PayloadBuilder mergePrimary(PrimaryRecord value) {
        // Routed through mergePrimaryOf, whereas setPrimary goes through setPrimaryOf.
        copyOnWrite();
        PayloadMessage.mergePrimaryOf(instance, value);
        return this;
    }

    /**
     * Primary's only builder-taking mutator merges. Secondary through septenary each offer a
     * set-based builder variant instead.
     */
    public PayloadBuilder mergePrimaryBuilder(LabelsMessageBuilder builderForValue) {
        copyOnWrite();
        PayloadMessage.mergePrimaryOf(instance, builderForValue.build());
        return this;
    }

    public PayloadBuilder setPrimary(PrimaryRecord value) {
        copyOnWrite();
        PayloadMessage.setPrimaryOf(instance, value);
        return this;
    }

    public PayloadBuilder clearPrimary() {
        copyOnWrite();
        PayloadMessage.clearPrimaryOf(instance);
        return this;
    }

    @Override
    public boolean hasSecondary() {
        return instance.hasSecondary();
    }

    @Override
    public PrimaryRecord getSecondary() {
        return instance.getSecondary();
    }

    public PayloadBuilder setSecondary(PrimaryRecord value) {
        copyOnWrite();
        PayloadMessage.setSecondaryOf(instance, value);
        return this;
    }

    public PayloadBuilder setSecondaryBuilder(LabelsMessageBuilder builderForValue) {
        copyOnWrite();
        PayloadMessage.setSecondaryOf(instance, builderForValue.build());
        return this;
    }

    public PayloadBuilder mergeSecondary(PrimaryRecord value) {
        // The merge variant for secondary takes a plain record only; no builder-taking merge
        // exists for this field.
        copyOnWrite();
        PayloadMessage.mergeSecondaryOf(instance, value);
        return this;
    }

    public PayloadBuilder clearSecondary() {
        copyOnWrite();
        PayloadMessage.clearSecondaryOf(instance);
        return this;
    }

    @Override
    public boolean hasTertiary() {
        return instance.hasTertiary();
    }

    @Override
    public PrimaryRecord getTertiary() {
        return instance.getTertiary();
    }

    public PayloadBuilder setTertiary(PrimaryRecord value) {
        copyOnWrite();
        PayloadMessage.setTertiaryOf(instance, value);
        return this;
    }

    public PayloadBuilder setTertiaryBuilder(LabelsMessageBuilder builderForValue) {
        copyOnWrite();
        PayloadMessage.setTertiaryOf(instance, builderForValue.build());
        return this;
    }

    public PayloadBuilder mergeTertiary(PrimaryRecord value) {
        copyOnWrite();
        PayloadMessage.mergeTertiaryOf(instance, value);
        return this;
    }

    public PayloadBuilder clearTertiary() {
        copyOnWrite();
        PayloadMessage.clearTertiaryOf(instance);
        return this;
    }

    @Override
    public boolean hasQuaternary() {
        return instance.hasQuaternary();
    }

    @Override
    public DeviceRecord2 getQuaternary() {
        return instance.getQuaternary();
    }

    public PayloadBuilder setQuaternary(DeviceRecord2 value) {
        copyOnWrite();
        PayloadMessage.setQuaternaryOf(instance, value);
        return this;
    }

    public PayloadBuilder setQuaternaryBuilder(DeviceRecordBuilder builderForValue) {
        copyOnWrite();
        PayloadMessage.setQuaternaryOf(instance, builderForValue.build());
        return this;
    }

    public PayloadBuilder mergeQuaternary(DeviceRecord2 value) {
        copyOnWrite();
        PayloadMessage.mergeQuaternaryOf(instance, value);
        return this;
    }

    public PayloadBuilder clearQuaternary() {
        copyOnWrite();
        PayloadMessage.clearQuaternaryOf(instance);
        return this;
    }

    @Override
    public boolean hasQuinary() {
        return instance.hasQuinary();
    }

    @Override
    public CacheRecord getQuinary() {
        return instance.getQuinary();
    }

    public PayloadBuilder setQuinary(CacheRecord value) {
        copyOnWrite();
        PayloadMessage.setQuinaryOf(instance, value);
        return this;
    }

    public PayloadBuilder setQuinaryBuilder(CacheRecordBuilder builderForValue) {
        copyOnWrite();
        PayloadMessage.setQuinaryOf(instance, builderForValue.build());
        return this;
    }

    public PayloadBuilder mergeQuinary(CacheRecord value) {
        copyOnWrite();
        PayloadMessage.mergeQuinaryOf(instance, value);
        return this;
    }

    public PayloadBuilder clearQuinary() {
        copyOnWrite();
        PayloadMessage.clearQuinaryOf(instance);
        return this;
    }

    @Override
    public boolean hasSenary() {
        return instance.hasSenary();
    }

    @Override
    public SenaryRecord getSenary() {
        return instance.getSenary();
    }

    public PayloadBuilder setSenary(SenaryRecord value) {
        copyOnWrite();
        PayloadMessage.setSenaryOf(instance, value);
        return this;
    }

    public PayloadBuilder setSenaryBuilder(MetricDescriptorBuilder2 builderForValue) {
        copyOnWrite();
        PayloadMessage.setSenaryOf(instance, builderForValue.build());
        return this;
    }

    public PayloadBuilder mergeSenary(SenaryRecord value) {
        copyOnWrite();
        PayloadMessage.mergeSenaryOf(instance, value);
        return this;
    }

    public PayloadBuilder clearSenary() {
        copyOnWrite();
        PayloadMessage.clearSenaryOf(instance);
        return this;
    }

    @Override
    public boolean hasSeptenary() {
        return instance.hasSeptenary();
    }

    @Override
    public SeptenaryRecord getSeptenary() {
        return instance.getSeptenary();
    }

    public PayloadBuilder setSeptenary(SeptenaryRecord value) {
        copyOnWrite();
        PayloadMessage.setSeptenaryOf(instance, value);
        return this;
    }

    public PayloadBuilder setSeptenaryBuilder(ProtocolVersionBuilder builderForValue) {
        copyOnWrite();
        PayloadMessage.setSeptenaryOf(instance, builderForValue.build());
        return this;
    }

    public PayloadBuilder mergeSeptenary(SeptenaryRecord value) {
        copyOnWrite();
        PayloadMessage.mergeSeptenaryOf(instance, value);
        return this;
    }

    public PayloadBuilder clearSeptenary() {
        // As with every other clear, copyOnWrite runs first, so clearing on a fresh builder never
        // touches the shared default.
        copyOnWrite();
        PayloadMessage.clearSeptenaryOf(instance);
        return this;
    }

}
