/*
 * Builds proxy implementations of annotated service interfaces: each call on the proxy looks up an
 * InterfaceMethodHandler for the invoked Method, or parses one and caches it, then hands it the
 * arguments. Parsing receives this object, which exposes callAdapter, requestBodyConverter,
 * responseConverter and stringConverter; each of these asks its factory list in order and takes
 * the first non-null answer. All settings sit in final fields, and the cache map is the only state
 * that changes after construction.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Turns an annotated service interface into an object whose methods make HTTP calls: each method's request is
 * built from its annotations and arguments, sent through the call factory, and its response converted.
 */
public final class Retrofit {

    /**
     * Holds one parsed handler per Method, so annotations are read once per method. Because the
     * map is concurrent, loadServiceMethod can read it without taking a lock.
     */
    public final Map<Method, InterfaceMethodHandler<?>> serviceMethodCache = new ConcurrentHashMap<>();
    /** The call factory (the HTTP client) that the calls go through. */
    public final ConverterFactory converterFactory;
    public final HttpUrl baseUrl;
    public final List<ConverterFactory2> converterFactories;
    public final List<CallAdapterFactory> callAdapterFactories;
    public final Executor callbackExecutor;
    public final boolean validateEagerly;

    /**
     * The lists are stored as given; RetrofitBuilder.build passes immutable copies.
     */
    public Retrofit(ConverterFactory callFactory, HttpUrl baseUrl, List<ConverterFactory2> converterFactories,
            List<CallAdapterFactory> callAdapterFactories, Executor callbackExecutor, boolean validateEagerly) {
        this.converterFactory = callFactory;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.callbackExecutor = callbackExecutor;
        this.validateEagerly = validateEagerly;
    }

    /** An implementation of the API endpoints that {@code service} declares. */
    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        // Validates before the proxy exists, so a class or generic interface fails here and not on
        // its first call.
        validateServiceInterface(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> {
                    // Methods such as equals, hashCode and toString run on this Retrofit instance,
                    // not on the proxy.
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    if (method.isDefault()) {
                        throw new UnsupportedOperationException("Default methods of service interfaces: " + method);
                    }
                    // A method with no parameters gets null args from the proxy, so an empty array
                    // is passed instead.
                    return loadServiceMethod(method).invoke(args != null ? args : new Object[0]);
                });
    }

    private void validateServiceInterface(Class<?> service) {
        if (!service.isInterface()) throw new IllegalArgumentException("API declarations must be interfaces.");
        if (service.getTypeParameters().length != 0) {
            throw new IllegalArgumentException("Type parameters are unsupported on " + service.getName());
        }
        if (validateEagerly) {
            // With validateEagerly, every abstract method is parsed now and a bad annotation fails
            // at create time; default and static methods are skipped because they never reach a
            // handler.
            for (Method method : service.getDeclaredMethods()) {
                if (!method.isDefault() && !Modifier.isStatic(method.getModifiers())) loadServiceMethod(method);
            }
        }
    }

    public InterfaceMethodHandler<?> loadServiceMethod(Method method) {
        InterfaceMethodHandler<?> result = serviceMethodCache.get(method);
        if (result != null) return result;
        // Double-checked: a second read under the lock makes sure two threads that miss together
        // parse only once, and both get the same handler.
        synchronized (serviceMethodCache) {
            result = serviceMethodCache.get(method);
            if (result == null) {
                result = InterfaceMethodHandler.parseAnnotations(this, method);
                serviceMethodCache.put(method, result);
            }
        }
        return result;
    }

    public HttpUrl baseUrl() {
        return baseUrl;
    }

    /** The call adapter for {@code returnType} from the first factory that makes one. */
    public CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        // Order decides the outcome: build() puts the user's factories first, then the
        // CompletableFuture and executor adapters.
        for (CallAdapterFactory factory : callAdapterFactories) {
            CallAdapter<?, ?> adapter = factory.get(returnType, annotations, this);
            if (adapter != null) return adapter;
        }
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType + ".\n  Tried:\n   * "
                + callAdapterFactories);
    }

    @SuppressWarnings("unchecked")
    public <T> ResponseConverter<T, RequestContent> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations) {
        // The list starts with BuiltInConverters, then the user's factories, and ends with
        // OptionalTypeAdapterFactory, so the built-ins win for the types they handle.
        for (ConverterFactory2 factory : converterFactories) {
            ResponseConverter<?, RequestContent> converter =
                    factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) return (ResponseConverter<T, RequestContent>) converter;
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type + ".\n  Tried:\n   * "
                + converterFactories);
    }

    @SuppressWarnings("unchecked")
    public <T> ResponseConverter<ContentBody, T> responseConverter(Type type, Annotation[] annotations) {
        for (ConverterFactory2 factory : converterFactories) {
            ResponseConverter<ContentBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) return (ResponseConverter<ContentBody, T>) converter;
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type + ".\n  Tried:\n   * "
                + converterFactories);
    }

    /** The converter of {@code type} to strings (for path, query and header values); toString() by default. */
    @SuppressWarnings("unchecked")
    public <T> ResponseConverter<T, String> stringConverter(Type type, Annotation[] annotations) {
        for (ConverterFactory2 factory : converterFactories) {
            ResponseConverter<?, String> converter = factory.stringConverter(type, annotations, this);
            if (converter != null) return (ResponseConverter<T, String>) converter;
        }
        // If no factory claims the type, the value is converted with ToStringConverter.INSTANCE
        // rather than failing.
        return (ResponseConverter<T, String>) ToStringConverter.INSTANCE;
    }

    public RetrofitBuilder newBuilder() {
        return new RetrofitBuilder(this);
    }
}
