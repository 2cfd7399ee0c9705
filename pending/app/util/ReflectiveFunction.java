/*
 * Reflective invoker whose getValue calls the accessor with one receiver and one argument and
 * returns the result.
 */
package app.util;

public class ReflectiveFunction extends ReflectiveInvoker {
    public ReflectiveFunction(final DeclarationOwner classProvider, final String name, final String signature) {
        // The owner must also be a ClassProvider, or the cast fails; typeFlags is 0 when the owner
        // is a ClassLike and 1 otherwise.
        super(((ClassProvider) classProvider).getJavaClass(), name, signature, (classProvider instanceof ClassLike) ? 0 : 1);
    }

    public ReflectiveFunction(final Class reflectiveClass, final String name, final String signature,
            final int typeFlags) {
        super(reflectiveClass, name, signature, typeFlags);
    }

    @Override
    public Object getValue(final Object self, final Object arg) {
        return this.getAccessor().invoke(self, arg);
    }
}
