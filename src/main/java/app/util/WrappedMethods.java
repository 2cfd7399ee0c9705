package app.util;

/** Serves a method under another descriptor, through a {@link DecoratingMapper} over its handler. */
public final class WrappedMethods {
    private WrappedMethods() {
    }

    public static <OReqT, ORespT, WReqT, WRespT> MethodAndHandler<WReqT, WRespT> wrap(
            MethodAndHandler<OReqT, ORespT> original, MethodDesc<WReqT, WRespT> methodDesc) {
        MethodDescriptor<WReqT, WRespT> wrapped = (MethodDescriptor<WReqT, WRespT>) methodDesc;
        return MethodAndHandler.of(wrapped, new DecoratingMapper<>(original.getMethod(), wrapped, original.getHandler()));
    }
}
