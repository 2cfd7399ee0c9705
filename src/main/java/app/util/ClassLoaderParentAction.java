/*
 * Privileged action that returns a class loader's parent, or null when the parent cannot be read
 * or is the loader itself.
 */
package app.util;

import java.security.PrivilegedAction;

public class ClassLoaderParentAction implements PrivilegedAction {
	public final PrivilegedAccess2 constructorLoader;
	public final ClassLoader classLoader;

	public ClassLoaderParentAction(PrivilegedAccess2 constructorLoader, ClassLoader classLoader) {
		this.constructorLoader = constructorLoader;
		this.classLoader = classLoader;
	}

	@Override
	public Object run() {
		ClassLoader parent = null;
		try {
			parent = classLoader.getParent();
		} catch (SecurityException ex) {
			// Parent not accessible; fall back to null.
		}

		// A loader reported as its own parent counts as having no parent.
		if (parent != classLoader) return parent;
		else return null;
	}
}
