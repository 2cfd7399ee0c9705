/*
 * Tracks, for each event type, the subscribers built from an object's @Subscribe methods. register
 * and unregister reflect over the object's class through METHOD_CACHE, turn each method into an
 * EventBusSubscriber keyed by its single parameter type, and add or remove them in handlersByType.
 * iterateSubscribers walks the event class's flattened hierarchy from FLATTEN_HIERARCHY_CACHE and
 * chains the subscriber sets it finds. Both caches are static, so every registry shares the
 * reflection results for a class.
 */
package app.util;

import com.google.common.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SubscriberRegistry {
    public static final LoadingCache<Class<?>, ElementFilter<Class<?>>> FLATTEN_HIERARCHY_CACHE = CacheBuilders.instance().newBuilder().build(new ClassRefCache());
    public static final LoadingCache<Class<?>, ImmutableList<Method>> METHOD_CACHE = CacheBuilders.instance().newBuilder().build(new MethodCache());
    /**
     * Copy-on-write sets let dispatch iterate while other threads register or unregister.
     */
    public final ConcurrentMap<Class<?>, CopyOnWriteArraySet<EventBusSubscriber>> handlersByType = EntryIterators.createConcurrentMap();
    /**
     * Passed into each subscriber that findAllSubscribers creates.
     */
    public final EventBus exceptionHandler;

    public static ImmutableList findAnnotatedMethods(Class cls) {
        return getAnnotatedMethodsNotCached(cls);
    }

    public static ElementFilter<Class<?>> flattenHierarchy(Class<?> cls) {
        try {
            return FLATTEN_HIERARCHY_CACHE.getUnchecked(cls);
        } catch (UncheckedFailure e) {
            // Rethrows the loader's cause as converted by wrapUnchecked.
            throw MethodInvoker.wrapUnchecked(e.getCause());
        }
    }

    public static ImmutableList<Method> getAnnotatedMethods(Class<?> cls) {
        try {
            return METHOD_CACHE.getUnchecked(cls);
        } catch (UncheckedFailure e) {
            MethodInvoker.throwIfUnchecked(e.getCause());
            throw e;
        }
    }

    public static ImmutableList<Method> getAnnotatedMethodsNotCached(Class<?> cls) {
        // Scans each raw class in the type set ReflectedType gives for cls. It reads each class's
        // declared methods, so private ones are included.
        Set<? extends Class<?>> rawTypes = ReflectedType.forClass(cls).allTypes().rawClasses();
        Map<MethodKey, Method> createMap = EntryIterators.createMap();
        for (Class<?> cls2 : rawTypes) {
            for (Method method : cls2.getDeclaredMethods()) {
                // Synthetic methods, such as bridge methods for generic overrides, are skipped
                // even when they carry the annotation.
                if (method.isAnnotationPresent(Subscribe.class) && !method.isSynthetic()) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    boolean z = parameterTypes.length == 1;
                    int length = parameterTypes.length;
                    // The message for the arity check is derived per character from countKey and
                    // the position.
                    short countKey = (short) (SeedProvider.seedValue() ^ 0xffffab2c);
                    int[] iArr = new int["".length()];
                    CharCursor charCursor = new CharCursor("");
                    int i = 0;
                    while (charCursor.hasNext()) {
                        int nextChar = charCursor.nextChar();
                        Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                        iArr[i] = kindOf.decodeValue((countKey ^ i) + kindOf.encodeValue(nextChar));
                        i++;
                    }
                    // Exactly one parameter is required; the parameterTypes[0] reads below depend
                    // on this check stopping methods with no parameters.
                    Preconditions6.checkArgument(z, new String(iArr, 0, i), method, length);
                    boolean nonPrimitive = !parameterTypes[0].isPrimitive();
                    String name = parameterTypes[0].getName();
                    String simpleName = PrimitiveWrappers.primitiveToWrapper(parameterTypes[0]).getSimpleName();
                    short typeKey = (short) (MaskSeed.seedValue() ^ 0xffffb383);
                    int[] typeCodes = new int["".length()];
                    CharCursor typeCursor = new CharCursor("");
                    int j = 0;
                    while (typeCursor.hasNext()) {
                        int nextChar = typeCursor.nextChar();
                        Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                        typeCodes[j] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (typeKey + typeKey + typeKey + j));
                        j++;
                    }
                    // Primitive parameters are rejected; for an int parameter, the message
                    // receives the name int and the wrapper's simple name.
                    Preconditions6.checkArgumentWithType(nonPrimitive, new String(typeCodes, 0, j), method, name, simpleName);
                    MethodKey methodKey = new MethodKey(method);
                    // When two methods share a MethodKey, the first one seen is kept.
                    if (!createMap.containsKey(methodKey)) {
                        createMap.put(methodKey, method);
                    }
                }
            }
        }
        return ImmutableList.copyOf(createMap.values());
    }

    public SubscriberRegistry(EventBus eventBus) {
        this.exceptionHandler = Preconditions6.checkNotNull(eventBus);
    }

    public void register(Object obj) {
        // For each event type the object subscribes to, the new subscribers join that type's set,
        // which is created if missing.
        for (Map.Entry<Class<?>, Collection<EventBusSubscriber>> entry : findAllSubscribers(obj).asMap().entrySet()) {
            Class<?> key = entry.getKey();
            Collection<EventBusSubscriber> value = entry.getValue();
            CopyOnWriteArraySet<EventBusSubscriber> copyOnWriteArraySet = this.handlersByType.get(key);
            if (copyOnWriteArraySet == null) {
                // putIfAbsent settles a race: if another thread stored a set first, that set is
                // returned and used, and this new one is dropped.
                CopyOnWriteArraySet<EventBusSubscriber> copyOnWriteArraySet2 = new CopyOnWriteArraySet<>();
                copyOnWriteArraySet = ContextHolder2.firstNonNull(this.handlersByType.putIfAbsent(key, copyOnWriteArraySet2), copyOnWriteArraySet2);
            }
            copyOnWriteArraySet.addAll(value);
        }
    }

    public void unregister(Object obj) {
        for (Map.Entry<Class<?>, Collection<EventBusSubscriber>> entry : findAllSubscribers(obj).asMap().entrySet()) {
            Class<?> key = entry.getKey();
            Collection<EventBusSubscriber> value = entry.getValue();
            CopyOnWriteArraySet<EventBusSubscriber> copyOnWriteArraySet = this.handlersByType.get(key);
            // A type with no set, or whose set lost nothing, fails here; types handled earlier in
            // the loop stay removed.
            if (copyOnWriteArraySet == null || !copyOnWriteArraySet.removeAll(value)) {
                String valueOf = String.valueOf(obj);
                // The capacity is only a sizing hint for the builder.
                int capacity = String.valueOf(valueOf).length() + 65;
                String message = new StringBuilder(capacity)
                        .append(JarVerifier.decode("", (short) (SaltSeed.seedValue() ^ 0x1bff)))
                        .append(valueOf)
                        .append(StringDecoderC.decodeWithOffset("", (short) (OffsetSeed.seedValue() ^ 0xffffd2d1),
                                (short) (OffsetSeed.seedValue() ^ 0xffffce46)))
                        .toString();
                throw new IllegalArgumentException(message);
            }
        }
    }

    public Set<EventBusSubscriber> getSubscribers(Class<?> cls) {
        // A type with no subscribers yields an empty set instead of null.
        return ContextHolder2.firstNonNull(this.handlersByType.get(cls), ElementFilter.empty());
    }

    public Iterator<EventBusSubscriber> iterateSubscribers(Object obj) {
        // Subscribers of every class in the event class's flattened hierarchy are chained, type by
        // type, into one iterator.
        ElementFilter<Class<?>> flattenHierarchy = flattenHierarchy(obj.getClass());
        List newArrayListWithCapacity = Lists.newArrayListWithCapacity(flattenHierarchy.size());
        Iterator<Class<?>> it = flattenHierarchy.iterator();
        while (it.hasNext()) {
            CopyOnWriteArraySet<EventBusSubscriber> copyOnWriteArraySet = this.handlersByType.get(it.next());
            if (copyOnWriteArraySet != null) {
                // Each iterator is a snapshot of its set, so changes after this call don't affect
                // the returned iterator.
                newArrayListWithCapacity.add(copyOnWriteArraySet.iterator());
            }
        }
        return IteratorSupport.concat(newArrayListWithCapacity.iterator());
    }

    private Multimap<Class<?>, EventBusSubscriber> findAllSubscribers(Object obj) {
        HashSetMultimap create = HashSetMultimap.create();
        Iterator it = getAnnotatedMethods(obj.getClass()).iterator();
        while (it.hasNext()) {
            Method method = (Method) it.next();
            create.put(method.getParameterTypes()[0], EventBusSubscriber.newSubscriber(this.exceptionHandler, obj, method));
        }
        return create;
    }
}
