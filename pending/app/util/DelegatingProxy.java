/*
 * Adapts a reflected member wrapper into a PropertyAccessor. invoke reads through get. getRequest
 * and applyTo forward to the descriptor from getReflectedChecked, which
 * DescriptorFactory.getParamInfo supplies through computeReflected.
 */
package app.util;

public abstract class DelegatingProxy extends AbstractMemberWrapper implements PropertyAccessor {
  public DelegatingProxy() {}

  public DelegatingProxy(Object owner) {
    super(owner);
  }

  public DelegatingProxy(
      Object owner, Class paramClass, String methodName, String signature, int index) {
    super(owner, paramClass, methodName, signature, index);
  }

  @Override
  public Descriptor2 computeReflected() {
    return DescriptorFactory.getParamInfo(this);
  }

  @Override
  public Object invoke(Object obj) {
    return get(obj);
  }

  @Override
  public TypeRef getRequest() {
    // Casts the checked descriptor to PropertyAccessor; a descriptor of any other type fails here
    // with ClassCastException.
    return ((PropertyAccessor)getReflectedChecked()).getRequest();
  }

  @Override
  public Object applyTo(Object obj) {
    return ((PropertyAccessor)getReflectedChecked()).applyTo(obj);
  }
}
