/*
 * Acts as a Delegate by forwarding calls. invoke returns the inherited get for the instance, while
 * the return type, declaring type and applyTo come from getTarget(). toDescriptor passes this
 * object to DescriptorFactory.getConstructorInfo.
 */
package app.util;

public abstract class AbstractDelegatingMember
    extends AbstractBinding
    implements Delegate
{
    public AbstractDelegatingMember() {
    }

    public AbstractDelegatingMember(Object reference) {
        super(reference);
    }

    public AbstractDelegatingMember(Object reference, Class<?> declaringClass, String memberName, String signature, int modifiers) {
        super(reference, declaringClass, memberName, signature, modifiers);
    }

    @Override
    public Descriptor2 toDescriptor() {
        return DescriptorFactory.getConstructorInfo(this);
    }

    @Override
    public Object invoke(Object instance) {
        return get(instance);
    }

    /**
     * getTarget() must return a Delegate here and in the two methods below, or the cast throws
     * ClassCastException.
     */
    @Override
    public TypeRef getReturnType() {
        return ((Delegate) getTarget()).getReturnType();
    }

    @Override
    public DeclaringRef getDeclaringType() {
        return ((Delegate) getTarget()).getDeclaringType();
    }

    @Override
    public Object applyTo(Object key) {
        return ((Delegate) getTarget()).applyTo(key);
    }

}
