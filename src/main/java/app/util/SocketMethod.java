package app.util;

/**
 * A method that a socket class may or may not have (the TLS extensions of Android's sockets), found by
 * name and parameter types: {@link #set} calls it where it is there, {@link #isSupported} tells whether it is.
 */
public class SocketMethod<T> extends MethodInvoker2<T> {
    public SocketMethod(Class<?> returnType, String methodName, Class<?>... parameterTypes) {
        super(returnType, methodName, parameterTypes);
    }

    public boolean isSupported(T target) {
        return hasMethod(target);
    }

    public Object set(T target, Object... args) {
        return invoke(target, args);
    }
}
