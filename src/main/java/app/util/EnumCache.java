/*
 * Looks up enum constants by name through a per-class cache of weak references. lookup calls
 * cacheFor, which, holding the lock on CACHE, returns the class's name map or builds it once from
 * EnumSet.allOf. The result is then wrapped as present or absent. The outer WeakHashMap holds the
 * enum classes themselves weakly.
 */
package app.util;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class EnumCache
{
   /**
    * cacheFor synchronizes on this map before reading or filling it; buildCache takes no lock of
    * its own.
    */
   public static final Map<Class<? extends Enum<?>>, Map<String, WeakReference<? extends Enum<?>>>> CACHE = new WeakHashMap<Class<? extends Enum<?>>, Map<String, WeakReference<? extends Enum<?>>>>();

   public static <T extends Enum<T>> IntChecker<T> lookup(Class<T> type, String name)
   {
      Checks.checkNotNull(type);
      Checks.checkNotNull(name);
      WeakReference<? extends Enum<?>> ref = cacheFor(type).get(name);
      // An unknown name gives absent; a known name gives the constant cast to the requested type.
      return ref == null ? IntChecker.<T>absent() : IntChecker.of(type.cast(ref.get()));
   }

   public static <T extends Enum<T>> Map<String, WeakReference<? extends Enum<?>>> buildCache(Class<T> type)
   {
      Map<String, WeakReference<? extends Enum<?>>> cache = new HashMap<String, WeakReference<? extends Enum<?>>>();
      // Keys are the declared constant names, so lookups are case-sensitive.
      for (T instance : EnumSet.allOf(type))
         cache.put(instance.name(), new WeakReference<T>(instance));
      CACHE.put(type, cache);
      return cache;
   }

   public static <T extends Enum<T>> TwoWayConverter<String, T> converterFor(Class<T> type)
   {
      return new EnumNameConverter<T>(type);
   }

   public static <T extends Enum<T>> Map<String, WeakReference<? extends Enum<?>>> cacheFor(Class<T> type)
   {
      synchronized (CACHE)
      {
         Map<String, WeakReference<? extends Enum<?>>> cache = CACHE.get(type);
         if (cache == null)
            cache = buildCache(type);
         return cache;
      }
   }

   public static Field fieldFor(Enum<?> value)
   {
      // getDeclaringClass gives the enum type even for constants with bodies, whose own class is
      // an anonymous subclass.
      Class<?> clazz = value.getDeclaringClass();
      try
      {
         return clazz.getDeclaredField(value.name());
      }
      catch (NoSuchFieldException impossible)
      {
         // Every enum constant has a field of the same name, so this branch exists only to satisfy
         // the checked exception.
         throw new AssertionError(impossible);
      }
   }
}
