/*
 * Finds implementations of a service type. It either instantiates a supplied list of classes, when
 * a probe class is visible to the given loader, or uses ServiceLoader. The providers the
 * ScoredFilter accepts are then sorted by the reverse of TypeOrderComparator order and returned as
 * an unmodifiable list, and loadFirst takes its head.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

public final class ServiceLoaderUtil {
  public static <T> T loadFirst(Class<T> service, Iterable<Class<?>> builtin, ClassLoader contextIface, ScoredFilter<T> filter) {
    List<T> all = loadAll(service, builtin, contextIface, filter);
    // Gives null rather than throwing when no provider passes the filter.
    return all.isEmpty() ? null : all.get(0);
  }
  
  public static <T> List<T> loadAll(Class<T> service, Iterable<Class<?>> builtin, ClassLoader contextIface, ScoredFilter<T> filter) {
    // When the probe class is visible to the loader, the given classes are instantiated directly instead of using ServiceLoader.
    Iterable<T> providers = isAvailable(contextIface) 
        ? instantiateAll(service, builtin) 
        : loadServices(service, contextIface);
    List<T> ranked = new ArrayList();
    for (T provider : providers) {
      if (filter.accepts(provider)) {
        ranked.add(provider);
      }
    }
    Comparator<T> comparator = new TypeOrderComparator<>(filter);
    // Reversing the comparator places first whatever it orders last, so loadFirst returns that
    // provider.
    Collections.sort(ranked, Collections.reverseOrder(comparator));
    return Collections.unmodifiableList(ranked);
  }
  
  public static boolean isAvailable(ClassLoader loader) {
    // The probed class name is produced by StringDecoderC from two seed reads made left to right.
    String className = StringDecoderC.decodeWithKeyTable("", (short)(SeedProvider.seedValue() ^ 0xFFFFF1C3), (short)(SeedProvider.seedValue() ^ 0xFFFFA088));
    try {
      // Passing false for initialize checks visibility without running the class's static
      // initializer. Any Exception gives false, while Errors are not caught.
      Class.forName(className, false, loader);
      return true;
    } catch (Exception e) {
      return false;
    }
  }
  
  public static <T> Iterable<T> loadServices(Class<T> service, ClassLoader loader) {
    Iterable<T> providers = ServiceLoader.load(service, loader);
    // If the given loader yields no provider, ServiceLoader.load(service) is tried, which uses the
    // thread context class loader.
    return providers.iterator().hasNext() ? providers : ServiceLoader.load(service);
  }
  
  public static <T> Iterable<T> instantiateAll(Class<T> service, Iterable<Class<?>> builtin) {
    List<T> instances = new ArrayList();
    for (Class<?> clazz : builtin) {
      // One failing class aborts the whole list with the ServiceConfigurationError thrown by
      // instantiate.
      instances.add(instantiate(service, clazz));
    }
    return instances;
  }
  
  public static <T> T instantiate(Class<T> service, Class<?> iface) {
    try {
      // asSubclass throws if iface does not implement service, and getConstructor needs a public
      // no-argument constructor. Any Throwable becomes a ServiceConfigurationError carrying it as
      // the cause.
      return iface.asSubclass(service).getConstructor(new Class[0]).newInstance(new Object[0]);
    } catch (Throwable e) {
      short seed = (short)(MersenneTwister.getSeedInt() ^ 0xFFFFF1B8);
      int[] codePoints = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextChar();
        Utf8Category category = Utf8Category.kindOf(ch);
        // Builds the message template one character at a time, shifting each encoded character by
        // three times the seed plus its position. The template is then filled with the class name
        // and the caught throwable.
        codePoints[i] = category.decodeValue(seed + seed + seed + i + category.encodeValue(ch));
        i++;
      }
      throw new ServiceConfigurationError(String.format(new String(codePoints, 0, i), new Object[] { iface.getName(), e }), e);
    }
  }
}
