/*
 * Constructors that forward to FunctionReference, supplying either an explicit receiver or
 * Platform.NO_RECEIVER.
 */
package app.util;

public class ReflectiveMember extends FunctionReference {
    public ReflectiveMember(int i, DeclarationContainer owner, String name, String signature) {
        // The owner must be a ClassProvider or the cast throws. The last argument is 0 for a
        // ClassDeclaration owner and 1 for any other owner.
        super(i, Platform.NO_RECEIVER, ((ClassProvider) owner).getJavaClass(), name, signature, !(owner instanceof ClassDeclaration) ? 1 : 0);
    }

    public ReflectiveMember(int i, Class cls, String name, String signature, int i2) {
        super(i, Platform.NO_RECEIVER, cls, name, signature, i2);
    }

    public ReflectiveMember(int i, Object receiver, Class cls, String name, String signature, int i2) {
        super(i, receiver, cls, name, signature, i2);
    }
}
