/*
 * Protobuf-lite builder for LabelDescriptor, starting from the default instance. Getters read the
 * builder's working instance directly. Each setter and clearer first calls copyOnWrite so that
 * edits never touch an instance already shared with a built message, then delegates to the
 * matching static mutator on LabelDescriptor. Each mutator returns this, so calls can be chained.
 */
package app.util;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

public class LabelBuilder extends GeneratedMessageLite.Builder<LabelDescriptor, LabelBuilder>
        implements SessionInfoOrBuilder {
    /**
     * The argument is ignored; this constructor only delegates to the no-argument one.
     */
    public LabelBuilder(ProtoBuilderArgs protoBuilderArgs) {
        this();
    }

    @Override
    public String getToken() {
        return this.instance.getToken();
    }

    @Override
    public ByteString getTokenBytes() {
        return this.instance.getTokenBytes();
    }

    public LabelBuilder setTitle(String string) {
        this.copyOnWrite();
        LabelDescriptor.setTitle(this.instance, string);
        return this;
    }

    public LabelBuilder clearTitle() {
        this.copyOnWrite();
        LabelDescriptor.clearTitle(this.instance);
        return this;
    }

    /**
     * Sets the title from bytes instead of a String; the field is the same one that setTitle
     * writes.
     */
    public LabelBuilder setTitleBytes(ByteString byteString) {
        this.copyOnWrite();
        LabelDescriptor.setTitleBytes(this.instance, byteString);
        return this;
    }

    @Override
    public int getCount() {
        return this.instance.getCount();
    }

    /**
     * Stores the raw enum number, so a value with no LevelEnum constant can still be set, unlike
     * with setLevel.
     */
    public LabelBuilder setLevelValue(int n) {
        this.copyOnWrite();
        LabelDescriptor.setLevelValue(this.instance, n);
        return this;
    }

    @Override
    public LevelEnum getState() {
        return this.instance.getState();
    }

    public LabelBuilder setLevel(LevelEnum levelEnum) {
        this.copyOnWrite();
        LabelDescriptor.setLevel(this.instance, levelEnum);
        return this;
    }

    public LabelBuilder clearLevel() {
        this.copyOnWrite();
        LabelDescriptor.clearLevel(this.instance);
        return this;
    }

    @Override
    public String getSessionId() {
        return this.instance.getSessionId();
    }

    @Override
    public ByteString getSessionBytes() {
        return this.instance.getSessionBytes();
    }

    public LabelBuilder setSubject(String string) {
        this.copyOnWrite();
        LabelDescriptor.setSubject(this.instance, string);
        return this;
    }

    public LabelBuilder clearSubject() {
        this.copyOnWrite();
        LabelDescriptor.clearSubject(this.instance);
        return this;
    }

    /**
     * Sets the subject from raw bytes instead of a String; the field is the same one that
     * setSubject writes.
     */
    public LabelBuilder setSubjectBytes(ByteString byteString) {
        this.copyOnWrite();
        LabelDescriptor.setSubjectBytes(this.instance, byteString);
        return this;
    }

    public LabelBuilder() {
        super(LabelDescriptor.getDefaultInstance());
    }
}
