/*
 * Builds PageRequest messages, each starting from the message's default instance.
 */
package app.util;

import com.google.protobuf.GeneratedMessageLite;

public final class PageRequestBuilder extends GeneratedMessageLite.Builder<PageRequest, PageRequestBuilder> {
    public PageRequestBuilder() {
        super(PageRequest.getDefaultInstance());
    }

    /**
     * Takes only null and just delegates to the no-argument constructor.
     */
    public PageRequestBuilder(Void unused) {
        this();
    }

}
