/*
 * Protobuf lite builder for TargetChange that exposes only the target id. Each setter calls
 * copyOnWrite() before changing the instance and returns the builder for chaining. The
 * DocumentSource2 constructor ignores its argument and defers to the no-argument one.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class TargetChangeBuilder extends GeneratedMessageLite.Builder<TargetChange, TargetChangeBuilder> implements TargetIdOrBuilder {
    public TargetChangeBuilder(DocumentSource2 documentSource) {
        this();
    }

    public TargetChangeBuilder() {
        super(TargetChange.getDefaultInstance());
    }

    @Override
    public int getTargetId() {
        return this.instance.getTargetId();
    }

    public TargetChangeBuilder setTargetId(int i) {
        copyOnWrite();
        TargetChange.setTargetId(this.instance, i);
        return this;
    }

    public TargetChangeBuilder clearTargetId() {
        copyOnWrite();
        TargetChange.clearTargetId(this.instance);
        return this;
    }
}
