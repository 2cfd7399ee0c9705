/*
 * Turns a reflected service-interface method into a callable that performs an HTTP request and
 * adapts its result. The static create method resolves a call adapter and a response converter for
 * the method's declared type and rejects response types it cannot serve. It then picks one of
 * three subclasses, depending on whether the method is a Kotlin suspend function and whether its
 * continuation expects the whole ApiResult. Each invoke wraps the stored config, converter factory
 * and response converter, together with the call arguments, in a new OkHttpCall and passes it to
 * the subclass's adapt.
 */
package app.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public abstract class HttpServiceMethod<ResponseT, ReturnT> extends InterfaceMethodHandler<ReturnT> {

    public static <ResponseT, ReturnT> HttpServiceMethod<ResponseT, ReturnT> create(
            Retrofit retrofit, Method method, MethodConfig methodConfig) {
        // Suspend functions need their result type rebuilt from their parameters, because their
        // JVM signature does not carry the Kotlin result type.
        boolean isKotlinSuspendFunction = methodConfig.isKotlinSuspendFunction;

        Annotation[] annotations = method.getAnnotations();
        Type adapterType;
        boolean continuationWantsResponse = false;


        if (isKotlinSuspendFunction) {
            // The result type of a suspend function is taken from its trailing continuation parameter.
            Type[] parameterTypes = method.getGenericParameterTypes();

            // The last parameter is the continuation; the lower bound of its first type argument
            // is the declared result type.
            adapterType = ParameterException.getParameterLowerBound(0, (ParameterizedType) parameterTypes[parameterTypes.length - 1]);

            // A parameterized ApiResult result means the caller wants the full response: its inner
            // type becomes the body type, and the flag later selects AwaitCallAdapter.
            if (ParameterException.getRawType(adapterType) == ApiResult.class && adapterType instanceof ParameterizedType) {
                adapterType = ParameterException.getParameterUpperBound(0, (ParameterizedType) adapterType);
                continuationWantsResponse = true;
            }

            // Wrapping the type in CallHandle lets the same adapter lookup used for ordinary
            // methods serve the suspend case.
            adapterType = new ParameterizedTypeImpl2(null, CallHandle.class, adapterType);

            // Only the annotation array passed to the adapter lookup is adjusted here; the
            // converter lookup later reads the method's own annotations.
            annotations = AnnotationMarker.ensurePresent(annotations);
        }
        else {
            adapterType = method.getGenericReturnType();
        }

        // A failed adapter lookup is rethrown as a method error naming the type, so create stops
        // before any request is built.
        CallAdapter<ResponseT, ReturnT> callAdapter = createCallAdapter(retrofit, method, adapterType, annotations);

        Type responseType = callAdapter.responseType();

        // Declaring Response itself as the body type is refused, and the error message names the
        // raw class of the offending type.
        if (responseType == Response.class) {
            StringBuilder builder = new StringBuilder();
            short prefixKey = (short) (SeedProvider.seedValue() ^ 0x7af9);
            int[] prefixCodes = new int["".length()];
            CodePointCursor prefixCursor = new CodePointCursor("");
            int prefixLength = 0;
            while (prefixCursor.hasNext()) {
                int codePoint = prefixCursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                prefixCodes[prefixLength] = mapper.fromInt(mapper.toInt(codePoint) - (prefixKey ^ prefixLength));
                prefixLength++;
            }
            StringBuilder messageBuilder = builder.append(new String(prefixCodes, 0, prefixLength))
                    .append(ParameterException.getRawType(responseType).getName());
            short suffixKey = (short) (SeededRandom.nextInt() ^ 0xfffffd7d);
            short suffixStep = (short) (SeededRandom.nextInt() ^ 0xffffcb0b);
            int[] suffixCodes = new int["".length()];
            CodePointCursor suffixCursor = new CodePointCursor("");
            int suffixLength = 0;
            while (suffixCursor.hasNext()) {
                int codePoint = suffixCursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                suffixCodes[suffixLength] = mapper.fromInt(mapper.toInt(codePoint) - (suffixLength * suffixStep ^ suffixKey));
                suffixLength++;
            }
            throw ParameterException.methodError(method,
                    messageBuilder.append(new String(suffixCodes, 0, suffixLength)).toString());
        }
        // ApiResult as the body type is refused as well, and this check comes after any suspend
        // unwrapping.
        if (responseType == ApiResult.class) {
            Object[] formatArgs = new Object[0];
            short key = (short) (SeedSource.next() ^ 0xffffdb94);
            short step = (short) (SeedSource.next() ^ 0xffffb7bb);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                int value = mapper.toInt(codePoint);
                short[] table = ShortTable.table;
                codes[length] = mapper.fromInt(value - (table[length % table.length] ^ length * step + key));
                length++;
            }
            throw ParameterException.methodError(method, new String(codes, 0, length), formatArgs);
        }

        String httpMethod = methodConfig.httpMethod;
        short methodKey = (short) (RandomBits.getSeed() ^ 0xffff8f29);
        short methodOffset = (short) (RandomBits.getSeed() ^ 0xfffff358);
        int[] methodCodes = new int["".length()];
        CodePointCursor methodCursor = new CodePointCursor("");
        int methodLength = 0;
        while (methodCursor.hasNext()) {
            int codePoint = methodCursor.next();
            CharCodec mapper = CharCodec.of(codePoint);
            methodCodes[methodLength] = mapper.fromInt(methodKey + methodLength + mapper.toInt(codePoint) - methodOffset);
            methodLength++;
        }
        // For one particular HTTP method name taken from methodConfig, any response type other
        // than Void is an error, so such methods must declare Void as their body type.
        if (httpMethod.equals(new String(methodCodes, 0, methodLength))
                && !Void.class.equals(responseType)) {
            Object[] formatArgs = new Object[0];
            short key = (short) (SeedMask.value() ^ 0xffffccb1);
            short offset = (short) (SeedMask.value() ^ 0xfffff471);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codes[length] = mapper.fromInt(mapper.toInt(codePoint) - (key + length) - offset);
                length++;
            }
            throw ParameterException.methodError(method, new String(codes, 0, length), formatArgs);
        }


        // The converter is looked up only after validation, so a rejected method never triggers a
        // converter lookup.
        ResponseConverter<ContentBody, ResponseT> responseConverter = createResponseConverter(retrofit, method, responseType);

        ConverterFactory converterFactory = retrofit.converterFactory;

        // Choice of subclass: plain methods get CallAdaptedMethod, suspend methods that want the
        // full ApiResult get AwaitCallAdapter, and other suspend methods get SuspendBodyMethod
        // with its final flag false.
        if (!isKotlinSuspendFunction) {
            return new CallAdaptedMethod<>(methodConfig, converterFactory, responseConverter, callAdapter);
        }

        else {
            if (continuationWantsResponse) {
                return new AwaitCallAdapter(methodConfig, converterFactory, responseConverter, callAdapter);
            }
            else {
                return new SuspendBodyMethod(methodConfig, converterFactory, responseConverter, callAdapter, false);
            }
        }
    }


    /**
     * The cast is unchecked: the adapter returned for the requested type is assumed to match the
     * caller's generic parameters. Any RuntimeException from the lookup becomes a method error
     * that keeps it as the cause and passes returnType as the format argument.
     */
    @SuppressWarnings("unchecked")
    public static <ResponseT, ReturnT> CallAdapter<ResponseT, ReturnT> createCallAdapter(
            Retrofit retrofit, Method method, Type returnType, Annotation[] annotations) {
        try {
            return (CallAdapter<ResponseT, ReturnT>) retrofit.callAdapter(returnType, annotations);
        } catch (RuntimeException e) {
            Object[] formatArgs = {returnType};
            short key = (short) (SeedSource.next() ^ 0xffff9458);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codes[length] = mapper.fromInt(mapper.toInt(codePoint) - (key + length));
                length++;
            }
            throw ParameterException.methodErrorWithCause(method, e, new String(codes, 0, length), formatArgs);
        }
    }


    /**
     * Looks up a converter from response bodies to ResponseT using the method's annotations. A
     * RuntimeException from the lookup becomes a method error that keeps the original as its cause
     * and passes responseType as the format argument.
     */
    public static <ResponseT> ResponseConverter<ContentBody, ResponseT> createResponseConverter(
            Retrofit retrofit, Method method, Type responseType) {

        Annotation[] annotations = method.getAnnotations();

        try {
            return retrofit.responseConverter(responseType, annotations);
        } catch (RuntimeException e) {
            Object[] formatArgs = {responseType};
            short key = (short) (RandomBits.getSeed() ^ 0xffffaae8);
            short step = (short) (RandomBits.getSeed() ^ 0xffffc685);
            int[] codes = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.of(codePoint);
                codes[length] = mapper.fromInt((length * step ^ key) + mapper.toInt(codePoint));
                length++;
            }
            throw ParameterException.methodErrorWithCause(method, e, new String(codes, 0, length), formatArgs);
        }
    }


    /**
     * These fields are shared by every invoke, and each call builds a fresh OkHttpCall from them,
     * so one instance serves repeated calls.
     */
    public final MethodConfig config;

    public final ConverterFactory converterFactory;

    public final ResponseConverter<ContentBody, ResponseT> responseConverter;




    /**
     * Subclasses pass in unchanged the values that create resolved.
     */
    public HttpServiceMethod(MethodConfig methodConfig,
                      ConverterFactory callFactory,
                      ResponseConverter<ContentBody, ResponseT> responseConverter) {
        this.config = methodConfig;
        this.converterFactory = callFactory;
        this.responseConverter = responseConverter;

    }


    /**
     * Declared final so every subclass goes through the same OkHttpCall construction; only adapt
     * differs between them.
     */
    @Override
    @Nullable
    final public ReturnT invoke(Object[] args) {
        return adapt(new OkHttpCall<>(config, args, converterFactory, responseConverter), args);
    }



    /**
     * Receives the fresh call plus the raw invocation arguments, which a subclass may need beyond
     * the call itself.
     */
    @Nullable
    public abstract ReturnT adapt(CallHandle<ResponseT> call, Object[] args);
}
