/*
 * Acts as an Invocable by forwarding. invoke returns the wrapped value from get(), metadata and
 * delegate come from the reflected object, and computeReflected supplies that object through
 * ReflectionBridge.
 */
package app.util;

public abstract class DelegatingInvocable extends AbstractMemberWrapper implements Invocable {

  public DelegatingInvocable() {
    super();
  }

  public DelegatingInvocable(Object originalField, Class type, String name, String descriptor, int flags) {
    super(originalField, type, name, descriptor, flags);
  }

  public DelegatingInvocable(Object member) {
    super(member);
  }

  @Override
  public Object invoke() {
    return get();
  }

  @Override
  public MemberMetadata getMetadata() {
    // The reflected object must implement Invocable, or this cast throws ClassCastException.
    return ((Invocable) getReflectedChecked()).getMetadata();
  }

  @Override
  public Object getDelegate() {
    return ((Invocable) getReflectedChecked()).getDelegate();
  }

  @Override
  public Descriptor2 computeReflected() {
    return ReflectionBridge.getTypeInfo(this);
  }
}
