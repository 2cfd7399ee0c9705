/*
 * Collects Closeable resources and closes them together in reverse order of registration. A caller
 * registers resources, passes any exception caught in its own code to one of the rethrow methods,
 * and then calls close. Each rethrow method records the exception in thrown, which tells close
 * that another exception is already propagating. Close failures that are not kept are handed to
 * the suppressor chosen at construction.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Closer implements Closeable {
    /**
     * Chosen once at class load: the reflective suppressor when it is available, otherwise the
     * logging one.
     */
    public static final CloseSuppressor STRATEGY = ReflectiveSuppressor.isAvailable() ? ReflectiveSuppressor.INSTANCE : SuppressedExceptionLogger.INSTANCE;
    @NullableDecl
    public Throwable thrown;
    public final Deque<Closeable> stack = new ArrayDeque<>(4);
    public final CloseSuppressor suppressor;

    public static Closer create() {
        return new Closer(STRATEGY);
    }

    public Closer(CloseSuppressor closeSuppressor) {
        this.suppressor = Preconditions6.checkNotNull(closeSuppressor);
    }

    public <C extends Closeable> C register(@NullableDecl C c) {
        if (c != null) {
            // addFirst here and removeFirst in close give last-registered, first-closed order; a
            // null argument is skipped but still returned.
            this.stack.addFirst(c);
        }
        return c;
    }

    public RuntimeException rethrow(Throwable th) throws IOException {
        Preconditions6.checkNotNull(th);
        this.thrown = th;
        // An IOException propagates unchanged and any other throwable is wrapped in a
        // RuntimeException, so this method never returns normally.
        MethodInvoker.throwIfInstanceOf(th, IOException.class);
        throw new RuntimeException(th);
    }

    public <X extends Exception> RuntimeException rethrowAs(Throwable th, Class<X> cls) throws IOException, X {
        Preconditions6.checkNotNull(th);
        this.thrown = th;
        MethodInvoker.throwIfInstanceOf(th, IOException.class);
        MethodInvoker.throwIfInstanceOf(th, cls);
        throw new RuntimeException(th);
    }

    public <X1 extends Exception, X2 extends Exception> RuntimeException rethrowAs2(Throwable th, Class<X1> cls, Class<X2> cls2) throws IOException, X1, X2 {
        Preconditions6.checkNotNull(th);
        this.thrown = th;
        MethodInvoker.throwIfInstanceOf(th, IOException.class);
        MethodInvoker.throwIfInstanceOfEither(th, cls, cls2);
        throw new RuntimeException(th);
    }

    @Override
    public void close() throws IOException {
        Throwable th = this.thrown;
        // The first failure is kept; later ones go to the suppressor.
        while (!this.stack.isEmpty()) {
            Closeable closeable = this.stack.removeFirst();
            try {
                closeable.close();
            } catch (Throwable th2) {
                if (th == null) {
                    th = th2;
                } else {
                    this.suppressor.suppress(closeable, th, th2);
                }
            }
        }
        // If a rethrow method recorded an exception, that exception is already propagating, so
        // close returns quietly after every close failure has gone to the suppressor; it also
        // returns when every close succeeded. Otherwise the first close failure is thrown: an
        // IOException unchanged, anything else wrapped in an AssertionError.
        if (this.thrown != null || th == null) {
            return;
        }
        MethodInvoker.throwIfInstanceOf(th, IOException.class);
        throw new AssertionError(th);
    }
}
