package app.util;

import java.io.Closeable;
import java.util.concurrent.Executor;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Handed to each step of a closing future: registers what the step opens, to be closed after it. */
public final class Context2 {

    public final DeferredCloser list;

    public Context2(DeferredCloser list) {
        this.list = list;
    }

    @NullableDecl
    public <C extends Closeable> C eventuallyClose(@NullableDecl C closeable, Executor closingExecutor) {
        Preconditions6.checkNotNull(closingExecutor);
        if (closeable != null) {
            list.add(closeable, closingExecutor);
        }
        return closeable;
    }
}
