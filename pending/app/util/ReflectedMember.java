/*
 * Abstract binding for a reflected member that has no receiver, and it forwards its triple-handler
 * operations to the reflected target. invoke is routed to the inherited get, and getRelated asks
 * ReflectionBridge for enum information about this member.
 */
package app.util;

public abstract class ReflectedMember extends AbstractBinding implements TripleHandler {
  public ReflectedMember() {
  }
  public ReflectedMember(Class group, String memberName, String typeDescriptor, int modifiers) {
    super(DelegatingCallable2.NO_RECEIVER, group, memberName, typeDescriptor, modifiers);
  }

  @Override
  public Descriptor2 getRelated() {
    return ReflectionBridge.getEnumInfo(this);
  }

  @Override
  public Object invoke(Object key, Object value) {
    return get(key, value);
  }

  @Override
  public TripleFunction getGetter() {
    // getReflectedChecked must yield a TripleHandler, or this cast and the ones in newHolder and
    // setValue throw ClassCastException.
    return ((TripleHandler)getReflectedChecked()).getGetter();
  }

  @Override
  public TripleArgFlow newHolder() {
    return ((TripleHandler)getReflectedChecked()).newHolder();
  }

  @Override
  public Object setValue(Object key, Object value) {
    return ((TripleHandler)getReflectedChecked()).setValue(key, value);
  }
}
