package app.util;

import com.google.common.base.internal.Finalizer;

/** The last way of {@link ReferenceCleaner}: the finalizer thread's class as the app's own class loader has it. */
public class DefaultClassFinder implements ClassProvider2 {
    @Override
    public Class<?> findSystemClass() {
        return Finalizer.class;
    }
}
