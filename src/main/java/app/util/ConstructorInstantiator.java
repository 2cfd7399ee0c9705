/*
 * Creates objects by calling a stored reflective constructor with no arguments and turns checked
 * reflection failures into unchecked errors. The messages wrap the constructor's text between a
 * prefix and a suffix.
 */
package app.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ConstructorInstantiator implements Instantiator {
	public final Constructor constructor;
	public final ConstructorConstructor outerInstance;

	public ConstructorInstantiator(ConstructorConstructor outerInstance, Constructor constructor) {
		this.outerInstance = outerInstance;
		this.constructor = constructor;
	}

	@Override
	public Object newInstance() {
		final String suffix = TextDecoder.decode("", (short) (SaltSource.value() ^ 0xffffc25c),
				(short) (SaltSource.value() ^ 0xffffcbd0));
		final String prefix = StringDecoder.decode("", (short) (KeySource.value() ^ 0xffffcdb9),
				(short) (KeySource.value() ^ 0xffff81c2));
		try {
		    // A null argument array is accepted by reflection for a constructor with no
		    // parameters.
		    return constructor.newInstance((Object[]) null);
		} catch (InstantiationException e) {
		    throw new RuntimeException(prefix + constructor + suffix, e);
		} catch (InvocationTargetException e) {
		    // Uses the exception the constructor itself threw as the cause, not the reflective
		    // wrapper.
		    throw new RuntimeException(prefix + constructor + suffix, e.getTargetException());
		} catch (IllegalAccessException e) {
		    // Access failures become AssertionError rather than RuntimeException.
		    throw new AssertionError(e);
		}
	}

}
