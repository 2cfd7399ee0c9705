/*
 * Abstract accessors describing a call by its name (which may be null), a Metadata value and a
 * MethodDescriptor.
 */
package app.util;

import javax.annotation.Nullable;

public abstract class CallDescriptor<ReqT, RespT> {

    @Nullable
    public abstract String getMethodName();

    public abstract Metadata getMethodType();

    public abstract MethodDescriptor<ReqT, RespT> getRequestMarshaller();
}
