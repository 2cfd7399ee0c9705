/*
 * Binds one listener object and one reflected method to an event bus and delivers events to it.
 * newSubscriber returns this plain form when the method carries AllowConcurrentEvents and a
 * SynchronizedInvoker otherwise. dispatch hands each event to the bus's executor wrapped in a
 * MethodInvokeRunnable. Equality and hashing combine the target's identity with the method, so the
 * same method on two distinct but equal listeners gives two distinct subscribers.
 */
package app.util;

import com.google.common.eventbus.AllowConcurrentEvents;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class EventBusSubscriber {
  public EventBus bus;
  public final Object target;
  public final Method method;
  public final Executor executor;

  /**
   * The task argument is ignored; this overload only delegates to the three-argument constructor.
   */
  public EventBusSubscriber(EventBus bus, Object target, Method method, MethodInvokeRunnable task) {
    this(bus, target, method);
  }

  public static EventBusSubscriber newSubscriber(EventBus bus, Object listener, Method method) {
    return isAllowConcurrent(method) ? new EventBusSubscriber(bus, listener, method)
        : new SynchronizedInvoker(bus, listener, method, null);
  }

  public EventBusSubscriber(EventBus bus, Object target, Method method) {
    this.bus = bus;
    this.target = Preconditions6.checkNotNull(target);
    this.method = method;
    // Allows invoking non-public subscriber methods, which would otherwise fail with
    // IllegalAccessException.
    method.setAccessible(true);
    // The executor is read once at construction and reused for every dispatch.
    this.executor = bus.getExecutor();
  }

  public final void dispatch(Object event) {
    executor.execute(new MethodInvokeRunnable(this, event));
  }

  public void invokeSubscriber(Object event) throws InvocationTargetException {
    try {
      method.invoke(target, Preconditions6.checkNotNull(event));
    } catch (IllegalArgumentException e) {
      throw new Error(CryptoUtils.decodeWithKeyTable("", (short) (KeySeedSource.seedValue() ^  0xffff9136), 
              (short) (KeySeedSource.seedValue() ^  0xffff8a9c)) + event, e);
    } catch (IllegalAccessException e) {
      throw new Error(AppUtils.decodeString("", (short) (DeviceSeedSource.getKey() ^  0x1f29)) + event, e);
    } catch (InvocationTargetException e) {
      // Errors thrown by the listener are rethrown unwrapped, while any other cause stays wrapped
      // in the InvocationTargetException.
      if (e.getCause() instanceof Error) {
        throw (Error) e.getCause();
      }
      throw e;
    }
  }

  private ReflectiveCall createProducer(Object event) {
    return new ReflectiveCall(bus, event, target, method);
  }

  @Override
  public final int hashCode() {
    // Uses identityHashCode to stay consistent with equals, which compares targets by reference.
    return (31 + method.hashCode()) * 31 + System.identityHashCode(target);
  }

  @Override
  public final boolean equals(@NullableDecl Object obj) {
    if (obj instanceof EventBusSubscriber) {
      EventBusSubscriber that = (EventBusSubscriber) obj;
      return target == that.target && method.equals(that.method);
    }
    return false;
  }

  public static boolean isAllowConcurrent(Method method) {
    return method.getAnnotation(AllowConcurrentEvents.class) != null;
  }

  public static ReflectiveCall produceFor(EventBusSubscriber subscriber, Object event) {
    return subscriber.createProducer(event);
  }

  public static EventBus getBus(EventBusSubscriber sourceSubscriber) {
    return sourceSubscriber.bus;
  }
}
