/*
 * Abstract base for a two-receiver property reference that passes CallableRefs.NO_RECEIVER as its
 * bound receiver. It builds its reflected descriptor through ReflectionFactory2.property2, and it
 * forwards getGetter and getDelegate to the object returned by getReflectedChecked. invoke simply
 * calls get with both arguments.
 */
package app.util;

public abstract class ReflectiveInvoker extends AbstractMemberWrapper implements TwoReceiverProperty {

  public ReflectiveInvoker() {
  }

  public ReflectiveInvoker(Class<?> declaringClass, String name, String signature, int position) {
    super(CallableRefs.NO_RECEIVER, declaringClass, name, signature, position);
  }

  @Override
  public Descriptor2 computeReflected() {
    return ReflectionFactory2.property2(this);
  }

  @Override
  public Object invoke(Object delegate, Object args) {
    return get(delegate, args);
  }

  @Override
  public TripleFunction getGetter() {
    // The cast requires the reflected object to implement TwoReceiverProperty; if it does not, a
    // ClassCastException is thrown.
    return ((TwoReceiverProperty) getReflectedChecked()).getGetter();
  }

  @Override
  public Object getDelegate(Object target, Object argument) {
    return ((TwoReceiverProperty) getReflectedChecked()).getDelegate(target, argument);
  }
}
