package app.util;

/** A method as interceptors and service configs see it: its full name and service. */
public class Method2<ReqT, RespT> {
    public final MethodDescriptor<ReqT, RespT> descriptor;

    public Method2(MethodDescriptor<ReqT, RespT> descriptor) {
        this.descriptor = descriptor;
    }

    /** {@code service/method}. */
    public static String joinPaths(String serviceName, String methodName) {
        return MethodDescriptor.joinPaths(serviceName, methodName);
    }

    public String getFullMethodName() {
        return descriptor.getFullMethodName();
    }

    public String getServiceName() {
        return descriptor.getServiceName();
    }
}
