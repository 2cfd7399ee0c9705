/*
 * Contract for an instrumented factory that registers error callbacks on a given executor and
 * creates calls for a method descriptor.
 */
package app.util;

import java.util.concurrent.Executor;

public interface AsyncCallFactory extends Instrumented<Route> {
	public void addListener(ErrorHandler2 callback, Executor executor);
	public StateHandler newCall(MethodDescriptor<?, ?> method, TypedBundle bundle, BooleanSource source, LifecycleCallbacks[] callbacks);
}
