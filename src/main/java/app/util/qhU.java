package app.util;

/** Intercepts the calls made under a chosen config (see {@link ResultHolder4}). */
public interface qhU {
    /** Makes the call for {@code method} through {@code next}, wrapped as this interceptor wants. */
    <ReqT, RespT> ClientCall2<ReqT, RespT> qJn(wkU<ReqT, RespT> method, BooleanSource callOptions, mhU next);
}
