/*
 * Builds a DelegatingInvocable from a class, name, type text and flags; get returns whatever the
 * delegate's invoke returns.
 */
package app.util;

/**
 * Wrapper of a reflective field.
 */
public class ReflectField extends DelegatingInvocable {
  public ReflectField(MemberProvider source, String name, String owner) {
    // The source must also be a ClassProvider or the cast throws; the last argument is 0 for a
    // KotlinMember source and 1 otherwise.
    super(
        Receivers.NO_RECEIVER,
        ((ClassProvider) source).getJavaClass(),
        name,
        owner,
        !(source instanceof KotlinMember) ? 1 : 0
    );
  }

  public ReflectField(Class<?> clazz, String name, String type, int flags) {
    super(Receivers.NO_RECEIVER, clazz, name, type, flags);
  }

  public ReflectField(Object instance, Class<?> clazz, String name, String type, int flags) {
    super(instance, clazz, name, type, flags);
  }

  @Override
  public Object get() {
    return delegate().invoke();
  }
}
