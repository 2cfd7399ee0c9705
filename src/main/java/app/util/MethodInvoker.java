package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Rethrowing helpers for throwables, and the reflective access to a throwable's stack frames. */
public final class MethodInvoker {

    @NullableDecl
    private static final Object TARGET = loadTarget();
    @NullableDecl
    private static final Method ELEMENT_METHOD = TARGET == null ? null : loadMethod("getStackTraceElement", Throwable.class, int.class);
    @NullableDecl
    private static final Method SIZE_METHOD = TARGET == null ? null : loadMethod("getStackTraceDepth", Throwable.class);

    private MethodInvoker() {
    }

    /** Throws the throwable if it is an instance of the type. */
    public static <X extends Throwable> void throwIfInstanceOf(Throwable throwable, Class<X> declaredType) throws X {
        Preconditions6.checkNotNull(throwable);
        if (declaredType.isInstance(throwable)) {
            throw declaredType.cast(throwable);
        }
    }

    public static <X1 extends Throwable, X2 extends Throwable> void throwIfInstanceOfEither(
            @NullableDecl Throwable throwable, Class<X1> declaredType1, Class<X2> declaredType2) throws X1, X2 {
        Preconditions6.checkNotNull(declaredType2);
        if (throwable != null) {
            throwIfInstanceOf(throwable, declaredType1);
            throwIfInstanceOf(throwable, declaredType2);
        }
    }

    /** Throws the throwable if it is a runtime exception or an error. */
    public static void throwIfUnchecked(Throwable throwable) {
        Preconditions6.checkNotNull(throwable);
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
    }

    /** Throws an unchecked throwable as it is; any other comes back wrapped in a RuntimeException. */
    public static RuntimeException wrapUnchecked(Throwable throwable) {
        throwIfUnchecked(throwable);
        throw new RuntimeException(throwable);
    }

    /** Rethrows errors that no caller should swallow (the virtual machine's and linkage errors). */
    public static void propagateIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError || throwable instanceof ThreadDeath || throwable instanceof LinkageError) {
            throw (Error) throwable;
        }
    }

    @NullableDecl
    public static Method getElementMethod() {
        return ELEMENT_METHOD;
    }

    @NullableDecl
    public static Method getSizeMethod() {
        return SIZE_METHOD;
    }

    @NullableDecl
    public static Object getTarget() {
        return TARGET;
    }

    /** Calls the method; a failure inside it is rethrown unchecked. */
    public static Object invoke(Method method, @NullableDecl Object receiver, Object... params) {
        try {
            return method.invoke(receiver, params);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw wrapUnchecked(e.getCause());
        }
    }

    @NullableDecl
    private static Object loadTarget() {
        try {
            Class<?> sharedSecrets = Class.forName("sun.misc.SharedSecrets", false, null);
            return sharedSecrets.getMethod("getJavaLangAccess").invoke(null);
        } catch (ThreadDeath death) {
            throw death;
        } catch (Throwable t) {
            return null;
        }
    }

    @NullableDecl
    private static Method loadMethod(String name, Class<?>... parameterTypes) {
        try {
            return Class.forName("sun.misc.JavaLangAccess", false, null).getMethod(name, parameterTypes);
        } catch (ThreadDeath death) {
            throw death;
        } catch (Throwable t) {
            return null;
        }
    }
}
