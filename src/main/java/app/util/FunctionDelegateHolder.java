/*
 * Declares one accessor that returns an object's Function3 delegate.
 */
package app.util;

public interface FunctionDelegateHolder {
	Function3<?> getFunctionDelegate();
}
