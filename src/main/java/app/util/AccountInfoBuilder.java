/*
 * Protocol buffer lite builder for AccountInfo that starts from the message's default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class AccountInfoBuilder extends GeneratedMessageLite.Builder<AccountInfo, AccountInfoBuilder> {
    public AccountInfoBuilder() {
        super(AccountInfo.getDefaultInstance());
    }

    /**
     * The Void argument is ignored; this does what the no-argument constructor does.
     */
    public AccountInfoBuilder(Void unused) {
        this();
    }

}
