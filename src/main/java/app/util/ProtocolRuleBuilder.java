/*
 * Builder for ProtocolRule, seeded with its default instance; the message declares no fields.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtocolRuleBuilder extends GeneratedMessageLite.Builder<ProtocolRule, ProtocolRuleBuilder> {
    public ProtocolRuleBuilder() {
        super(ProtocolRule.getDefaultInstance());
    }
}
