/*
 * Builds Footer messages, starting from Footer's default instance as the prototype it copies from.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class FooterBuilder extends GeneratedMessageLite.Builder<Footer, FooterBuilder> {
    public FooterBuilder() {
        super(Footer.getDefaultInstance());
    }
}
