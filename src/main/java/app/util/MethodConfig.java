/*
 * Turns a service interface method's Retrofit annotations into a reusable request template, then
 * turns each call's arguments into a request. parse runs a Builder once per method. Method
 * annotations fix the HTTP method, relative URL, static headers, content type and encoding first.
 * Then each parameter's annotations yield one TypeAdapter2 handler, and final cross-checks reject
 * contradictory combinations by throwing ParameterException errors. create copies the stored
 * template into a new FormRequestBuilder, lets handler p write argument p, and tags the built
 * request with the Method.
 */
package app.util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.OPTIONS;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.QueryName;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/**
 * What a service method's annotations say about its requests (HTTP method, relative URL, headers, body kind) and
 * the handler of each parameter; {@link #create} builds the request of one call from its arguments.
 */
public final class MethodConfig {

    /**
     * A name starts with a letter, followed by any letters, digits, underscores or hyphens.
     */
    private static final String PARAM = "[a-zA-Z][a-zA-Z0-9_-]*";
    /**
     * Finds {name} blocks in a URL, with the name in group 1; "users/{id}/repos" yields "id".
     */
    private static final Pattern PARAM_URL_REGEX = Pattern.compile("\\{(" + PARAM + ")\\}");
    private static final Pattern PARAM_NAME_REGEX = Pattern.compile(PARAM);

    public final Method method;
    public final HttpUrl baseUrl;
    public final String httpMethod;
    public final String relativeUrl;
    public final Metadata3 headers;
    public final MediaType contentType;
    public final boolean hasBody;
    public final boolean isFormEncoded;
    public final boolean isMultipart;
    /**
     * One entry per declared parameter, in order; the entry of a trailing Continuation parameter
     * is null.
     */
    public final TypeAdapter2<?>[] parameterHandlers;
    /**
     * True when the last parameter is an unannotated Continuation, which parseParameter detects.
     */
    public final boolean isKotlinSuspendFunction;

    /**
     * The handler array and header set are assigned by reference from the builder, so a builder
     * must not be reused after build.
     */
    private MethodConfig(Builder builder) {
        method = builder.method;
        baseUrl = builder.retrofit.baseUrl;
        httpMethod = builder.httpMethod;
        relativeUrl = builder.relativeUrl;
        headers = builder.headers;
        contentType = builder.contentType;
        hasBody = builder.hasBody;
        isFormEncoded = builder.isFormEncoded;
        isMultipart = builder.isMultipart;
        parameterHandlers = builder.parameterHandlers;
        isKotlinSuspendFunction = builder.isKotlinSuspendFunction;
    }

    /**
     * All annotation checks run here, so a malformed method fails when it is parsed rather than at
     * call time.
     */
    public static MethodConfig parse(Retrofit retrofit, Method method) {
        return new Builder(retrofit, method).build();
    }

    /** The request for a call with {@code args}. */
    @SuppressWarnings("unchecked")
    public Timeout2 create(Object[] args) throws IOException {
        TypeAdapter2<Object>[] handlers = (TypeAdapter2<Object>[]) parameterHandlers;
        // A null args array counts as zero arguments, which matches a method without parameters.
        int argumentCount = args != null ? args.length : 0;
        // The count includes a Continuation argument, since handlers also has an entry for it.
        if (argumentCount != handlers.length) {
            throw new IllegalArgumentException("Argument count (" + argumentCount
                    + ") doesn't match expected count (" + handlers.length + ")");
        }
        FormRequestBuilder requestBuilder = new FormRequestBuilder(httpMethod, baseUrl, relativeUrl, headers,
                contentType, hasBody, isFormEncoded, isMultipart);
        // The Continuation is always the final argument and its handler is null, so it is left out
        // of the writing loop.
        if (isKotlinSuspendFunction) argumentCount--;
        for (int p = 0; p < argumentCount; p++) {
            // Each handler writes its own argument into the shared builder, in parameter order.
            handlers[p].write(requestBuilder, args[p]);
        }
        // The Method is stored as a tag under the Method.class key, so the built request carries
        // the method that produced it.
        return requestBuilder.get().tag(Method.class, method).build();
    }

    /**
     * Mutable and one-shot: parseMethodAnnotation and parseParameterAnnotation fill the fields and
     * got* flags, which build reads for its final checks.
     */
    static final class Builder {
        final Retrofit retrofit;
        final Method method;
        final Annotation[] methodAnnotations;
        final Annotation[][] parameterAnnotationsArray;
        final Type[] parameterTypes;
        boolean gotField;
        boolean gotPart;
        boolean gotBody;
        boolean gotPath;
        boolean gotQuery;
        boolean gotQueryName;
        boolean gotQueryMap;
        boolean gotUrl;
        String httpMethod;
        boolean hasBody;
        boolean isFormEncoded;
        boolean isMultipart;
        String relativeUrl;
        Metadata3 headers;
        MediaType contentType;
        Set<String> relativeUrlParamNames;
        TypeAdapter2<?>[] parameterHandlers;
        boolean isKotlinSuspendFunction;

        Builder(Retrofit retrofit, Method method) {
            this.retrofit = retrofit;
            this.method = method;
            this.methodAnnotations = method.getAnnotations();
            this.parameterTypes = method.getGenericParameterTypes();
            this.parameterAnnotationsArray = method.getParameterAnnotations();
        }

        MethodConfig build() {
            // Annotations that are not Retrofit method annotations fall through
            // parseMethodAnnotation without effect.
            for (Annotation annotation : methodAnnotations) parseMethodAnnotation(annotation);
            if (httpMethod == null) {
                throw ParameterException.methodError(method, "HTTP method annotation is required (e.g., @GET, @POST, etc.).");
            }
            // Checked after every method annotation has been read, because @Multipart or
            // @FormUrlEncoded may come before or after the HTTP method annotation.
            if (!hasBody) {
                if (isMultipart) {
                    throw ParameterException.methodError(method,
                            "Multipart can only be specified on HTTP methods with request body (e.g., @POST).");
                }
                if (isFormEncoded) {
                    throw ParameterException.methodError(method, "FormUrlEncoded can only be specified on HTTP "
                            + "methods with request body (e.g., @POST).");
                }
            }
            // getParameterAnnotations has one entry per parameter, even for parameters without
            // annotations, so this is the parameter count.
            int parameterCount = parameterAnnotationsArray.length;
            parameterHandlers = new TypeAdapter2<?>[parameterCount];
            // Only the last parameter may be a bare Continuation; with three parameters,
            // lastParameter is 2.
            for (int p = 0, lastParameter = parameterCount - 1; p < parameterCount; p++) {
                parameterHandlers[p] = parseParameter(p, parameterTypes[p], parameterAnnotationsArray[p], p == lastParameter);
            }
            // Checked after the parameters, because an @Url parameter can stand in for a URL
            // missing from the method annotation.
            if (relativeUrl == null && !gotUrl) {
                throw ParameterException.methodError(method, "Missing either @%s URL or @Url parameter.", httpMethod);
            }
            // Form and multipart already require a body method, so in practice this rejects @Body
            // on GET, DELETE, HEAD, OPTIONS or an @HTTP without hasBody.
            if (!isFormEncoded && !isMultipart && !hasBody && gotBody) {
                throw ParameterException.methodError(method, "Non-body HTTP method cannot contain @Body.");
            }
            // Form and multipart methods must have at least one field or part parameter; @FieldMap
            // and @PartMap also set these flags.
            if (isFormEncoded && !gotField) {
                throw ParameterException.methodError(method, "Form-encoded method must contain at least one @Field.");
            }
            if (isMultipart && !gotPart) {
                throw ParameterException.methodError(method, "Multipart method must contain at least one @Part.");
            }
            return new MethodConfig(this);
        }

        private void parseMethodAnnotation(Annotation annotation) {
            // The third argument tells whether the method carries a request body: true only for
            // PATCH, POST and PUT here.
            if (annotation instanceof DELETE) {
                parseHttpMethodAndPath("DELETE", ((DELETE) annotation).value(), false);
            } else if (annotation instanceof GET) {
                parseHttpMethodAndPath("GET", ((GET) annotation).value(), false);
            } else if (annotation instanceof HEAD) {
                parseHttpMethodAndPath("HEAD", ((HEAD) annotation).value(), false);
            } else if (annotation instanceof PATCH) {
                parseHttpMethodAndPath("PATCH", ((PATCH) annotation).value(), true);
            } else if (annotation instanceof POST) {
                parseHttpMethodAndPath("POST", ((POST) annotation).value(), true);
            } else if (annotation instanceof PUT) {
                parseHttpMethodAndPath("PUT", ((PUT) annotation).value(), true);
            } else if (annotation instanceof OPTIONS) {
                parseHttpMethodAndPath("OPTIONS", ((OPTIONS) annotation).value(), false);
            } else if (annotation instanceof HTTP) {
                HTTP http = (HTTP) annotation;
                // @HTTP names its own method string, path and body flag, so any verb can be used.
                parseHttpMethodAndPath(http.method(), http.path(), http.hasBody());
            } else if (annotation instanceof Headers) {
                String[] headersToParse = ((Headers) annotation).value();
                if (headersToParse.length == 0) throw ParameterException.methodError(method, "@Headers annotation is empty.");
                // As a side effect, parseHeaders may also set contentType.
                headers = parseHeaders(headersToParse);
            } else if (annotation instanceof Multipart) {
                // The exclusivity check sits in both branches, so it holds whichever encoding
                // annotation comes first.
                if (isFormEncoded) throw ParameterException.methodError(method, "Only one encoding annotation is allowed.");
                isMultipart = true;
            } else if (annotation instanceof FormUrlEncoded) {
                if (isMultipart) throw ParameterException.methodError(method, "Only one encoding annotation is allowed.");
                isFormEncoded = true;
            }
        }

        private void parseHttpMethodAndPath(String httpMethod, String value, boolean hasBody) {
            // A second HTTP method annotation, including @HTTP, is rejected and both names are
            // reported.
            if (this.httpMethod != null) {
                throw ParameterException.methodError(method, "Only one HTTP method is allowed. Found: %s and %s.",
                        this.httpMethod, httpMethod);
            }
            this.httpMethod = httpMethod;
            this.hasBody = hasBody;
            // An empty path leaves relativeUrl and relativeUrlParamNames null, so an @Url
            // parameter must then supply the URL.
            if (value.isEmpty()) return;
            int question = value.indexOf('?');
            // Only text after a '?' that is followed by something is checked; "users?sort={order}"
            // is rejected, while "users?" passes.
            if (question != -1 && question < value.length() - 1) {
                String queryParams = value.substring(question + 1);
                if (PARAM_URL_REGEX.matcher(queryParams).find()) {
                    throw ParameterException.methodError(method, "URL query string \"%s\" must not have replace block. "
                            + "For dynamic query parameters use @Query.", queryParams);
                }
            }
            this.relativeUrl = value;
            // The set of {name} blocks is kept so that validatePathName can check each @Path
            // against it.
            this.relativeUrlParamNames = parsePathParameters(value);
        }

        private Metadata3 parseHeaders(String[] headers) {
            HeadersBuilder3 builder = new HeadersBuilder3();
            for (String header : headers) {
                int colon = header.indexOf(':');
                // A colon at either end is rejected: "X-A:" fails, while "X-A: " passes and gives
                // an empty value after trimming.
                if (colon == -1 || colon == 0 || colon == header.length() - 1) {
                    throw ParameterException.methodError(method, "@Headers value must be in the form \"Name: Value\". Found: \"%s\"", header);
                }
                // The name is not trimmed, but the value is, so "X-A:  b" gives the value "b".
                String headerName = header.substring(0, colon);
                String headerValue = header.substring(colon + 1).trim();
                // Matched case-insensitively; when several Content-Type entries appear, the last
                // one wins.
                if ("Content-Type".equalsIgnoreCase(headerName)) {
                    try {
                        contentType = MediaType.parse(headerValue);
                    } catch (IllegalArgumentException e) {
                        throw ParameterException.methodErrorWithCause(method, e, "Malformed content type: %s", headerValue);
                    }
                } else {
                    builder.addPair(headerName, headerValue);
                }
            }
            return builder.build();
        }

        /**
         * Returns the parameter's single handler, or null for a trailing Continuation;
         * allowContinuation is true only for the last parameter.
         */
        private TypeAdapter2<?> parseParameter(int p, Type parameterType, Annotation[] annotations, boolean allowContinuation) {
            TypeAdapter2<?> result = null;
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    TypeAdapter2<?> annotationAction = parseParameterAnnotation(p, parameterType, annotations, annotation);
                    // Null means the annotation is not a Retrofit one, so other annotations on the
                    // parameter are allowed.
                    if (annotationAction == null) continue;
                    if (result != null) {
                        throw ParameterException.parameterError(method, p, "Multiple Retrofit annotations found, only one allowed.");
                    }
                    result = annotationAction;
                }
            }
            if (result == null) {
                // ParameterException.getRawType is compared to Continuation, and the flag this
                // sets makes create skip the last argument.
                if (allowContinuation && ParameterException.getRawType(parameterType) == Continuation.class) {
                    isKotlinSuspendFunction = true;
                    return null;
                }
                // Every other parameter needs exactly one Retrofit annotation.
                throw ParameterException.parameterError(method, p, "No Retrofit annotation found.");
            }
            return result;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private TypeAdapter2<?> parseParameterAnnotation(int p, Type type, Annotation[] annotations, Annotation annotation) {
            // The @Url checks depend on the flags of earlier parameters and on the relativeUrl
            // already set by the method annotations.
            if (annotation instanceof Url) {
                validateResolvableType(p, type);
                if (gotUrl) throw ParameterException.parameterError(method, p, "Multiple @Url method annotations found.");
                if (gotPath) throw ParameterException.parameterError(method, p, "@Path parameters may not be used with @Url.");
                if (relativeUrl != null) {
                    throw ParameterException.parameterError(method, p, "@Url cannot be used with @%s URL", httpMethod);
                }
                gotUrl = true;
                return new NonNullValidator(method, p);
            } else if (annotation instanceof Path) {
                validateResolvableType(p, type);
                // @Path parameters must come before any @Query parameter in the parameter list.
                if (gotQuery) throw ParameterException.parameterError(method, p, "A @Path parameter must not come after a @Query.");
                if (gotUrl) throw ParameterException.parameterError(method, p, "@Path parameters may not be used with @Url.");
                // Method annotations are parsed before parameters, so relativeUrl is already final
                // here.
                if (relativeUrl == null) {
                    throw ParameterException.parameterError(method, p, "@Path can only be used with relative url on @%s", httpMethod);
                }
                gotPath = true;
                Path path = (Path) annotation;
                String name = path.value();
                // relativeUrlParamNames is set whenever relativeUrl is, so the lookup inside
                // validatePathName has a set to search.
                validatePathName(p, name);
                return new FieldParameterHandler(method, p, name, retrofit.stringConverter(type, annotations), path.encoded());
            } else if (annotation instanceof Query) {
                validateResolvableType(p, type);
                Query query = (Query) annotation;
                gotQuery = true;
                // The string converter is chosen for the element type; for List<Integer> it
                // converts each Integer, and iterableOrArray adapts the handler to the collection.
                return iterableOrArray(type, new QueryParameter<>(query.value(),
                        retrofit.stringConverter(elementType(p, type), annotations), query.encoded()));
            } else if (annotation instanceof QueryName) {
                validateResolvableType(p, type);
                gotQueryName = true;
                return iterableOrArray(type, new FieldAdapter<>(retrofit.stringConverter(elementType(p, type), annotations),
                        ((QueryName) annotation).encoded()));
            } else if (annotation instanceof QueryMap) {
                validateResolvableType(p, type);
                gotQueryMap = true;
                // mapValueType also enforces String keys, and its value type picks the converter.
                Type valueType = mapValueType(p, type);
                return new QueryMapParameter<>(method, p, retrofit.stringConverter(valueType, annotations),
                        ((QueryMap) annotation).encoded());
            } else if (annotation instanceof Header) {
                validateResolvableType(p, type);
                return iterableOrArray(type, new KeyedFieldWriter<>(((Header) annotation).value(),
                        retrofit.stringConverter(elementType(p, type), annotations)));
            } else if (annotation instanceof HeaderMap) {
                // A parameter declared exactly as Metadata3 skips the Map checks and adds its
                // whole header set.
                if (type == Metadata3.class) return new HeadersParameter(method, p);
                validateResolvableType(p, type);
                Type valueType = mapValueType(p, type);
                return new HeaderMapParameter<>(method, p, retrofit.stringConverter(valueType, annotations));
            } else if (annotation instanceof Field) {
                validateResolvableType(p, type);
                // isFormEncoded comes from the method annotations, which are all read before any
                // parameter.
                if (!isFormEncoded) throw ParameterException.parameterError(method, p, "@Field parameters can only be used with form encoding.");
                gotField = true;
                Field field = (Field) annotation;
                return iterableOrArray(type, new FormField<>(field.value(),
                        retrofit.stringConverter(elementType(p, type), annotations), field.encoded()));
            } else if (annotation instanceof FieldMap) {
                validateResolvableType(p, type);
                if (!isFormEncoded) throw ParameterException.parameterError(method, p, "@FieldMap parameters can only be used with form encoding.");
                Type valueType = mapValueType(p, type);
                gotField = true;
                return new FieldMapHandler<>(method, p, retrofit.stringConverter(valueType, annotations),
                        ((FieldMap) annotation).encoded());
            } else if (annotation instanceof Part) {
                validateResolvableType(p, type);
                if (!isMultipart) throw ParameterException.parameterError(method, p, "@Part parameters can only be used with multipart encoding.");
                Part part = (Part) annotation;
                gotPart = true;
                String partName = part.value();
                // Unlike @PartMap, each @Part must carry its own name, since that name goes into
                // the part's headers.
                if (partName.isEmpty()) {
                    throw ParameterException.parameterError(method, p, "@Part annotation must supply a name.");
                }
                // For a part named "photo" this gives Content-Disposition form-data; name="photo",
                // plus the annotation's transfer encoding.
                Metadata3 headers = Metadata3.of("Content-Disposition", "form-data; name=\"" + partName + "\"",
                        "Content-Transfer-Encoding", part.encoding());
                // Part values go through a request-body converter rather than a string converter,
                // looked up with both parameter and method annotations.
                ResponseConverter<?, RequestContent> converter =
                        retrofit.requestBodyConverter(elementType(p, type), annotations, methodAnnotations);
                return iterableOrArray(type, new PartParameter<>(method, p, headers, converter));
            } else if (annotation instanceof PartMap) {
                validateResolvableType(p, type);
                if (!isMultipart) throw ParameterException.parameterError(method, p, "@PartMap parameters can only be used with multipart encoding.");
                gotPart = true;
                Type valueType = mapValueType(p, type);
                ResponseConverter<?, RequestContent> valueConverter =
                        retrofit.requestBodyConverter(valueType, annotations, methodAnnotations);
                // The part name for each entry is not known yet at this point; the handler is
                // given only the value converter and the encoding.
                return new MapValueConverter(method, p, valueConverter, ((PartMap) annotation).encoding());
            } else if (annotation instanceof Body) {
                validateResolvableType(p, type);
                if (isFormEncoded || isMultipart) {
                    throw ParameterException.parameterError(method, p, "@Body parameters cannot be used with form or multi-part encoding.");
                }
                if (gotBody) throw ParameterException.parameterError(method, p, "Multiple @Body method annotations found.");
                ResponseConverter<?, RequestContent> converter;
                // A failure to create the converter is rethrown with the parameter index and type
                // attached.
                try {
                    converter = retrofit.requestBodyConverter(type, annotations, methodAnnotations);
                } catch (RuntimeException e) {
                    throw ParameterException.parameterError(method, e, p, "Unable to create @Body converter for %s", type);
                }
                // gotBody is set only after a converter has been found, so a failed lookup does
                // not count as a body.
                gotBody = true;
                return new BodyParameter<>(method, p, converter);
            } else if (annotation instanceof Tag) {
                validateResolvableType(p, type);
                // The tag key is the raw class, so List<String> is stored under List.class.
                return new TagParameter<>(ParameterException.getRawType(type));
            }
            // Returning null tells parseParameter that this was not a Retrofit annotation.
            return null;
        }

        /** Lists and arrays send one value per element. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private TypeAdapter2<?> iterableOrArray(Type type, TypeAdapter2 handler) {
            // Iterable types get the handler's asIterable() form and arrays its asNullable() form;
            // any other type uses the handler as is.
            Class<?> rawParameterType = ParameterException.getRawType(type);
            if (Iterable.class.isAssignableFrom(rawParameterType)) return handler.asIterable();
            if (rawParameterType.isArray()) return handler.asNullable();
            return handler;
        }

        private Type elementType(int p, Type type) {
            Class<?> rawParameterType = ParameterException.getRawType(type);
            if (Iterable.class.isAssignableFrom(rawParameterType)) {
                // A raw Iterable is rejected because its element type, and therefore the
                // converter, cannot be known.
                if (!(type instanceof ParameterizedType)) {
                    throw ParameterException.parameterError(method, p, rawParameterType.getSimpleName()
                            + " must include generic type (e.g., " + rawParameterType.getSimpleName() + "<String>)");
                }
                return ParameterException.getParameterUpperBound(0, (ParameterizedType) type);
            }
            // For arrays, the component type is passed through TypeUtils.wrap before the converter
            // lookup.
            if (rawParameterType.isArray()) return TypeUtils.wrap(rawParameterType.getComponentType());
            return type;
        }

        /**
         * Returns the value type of a Map<String, V> parameter; Map<String, Integer> yields
         * Integer.
         */
        private Type mapValueType(int p, Type type) {
            Class<?> rawParameterType = ParameterException.getRawType(type);
            if (!Map.class.isAssignableFrom(rawParameterType)) {
                throw ParameterException.parameterError(method, p, "Map parameter type must be Map.");
            }
            Type mapType = ParameterException.getSupertype(type, rawParameterType, Map.class);
            if (!(mapType instanceof ParameterizedType)) {
                throw ParameterException.parameterError(method, p, "Map must include generic types (e.g., Map<String, String>)");
            }
            ParameterizedType parameterizedType = (ParameterizedType) mapType;
            Type keyType = ParameterException.getParameterUpperBound(0, parameterizedType);
            // An identity comparison, so any key type other than exactly String, including Object,
            // is rejected.
            if (String.class != keyType) {
                throw ParameterException.parameterError(method, p, "Map keys must be of type String: " + keyType);
            }
            return ParameterException.getParameterUpperBound(1, parameterizedType);
        }

        private void validateResolvableType(int p, Type type) {
            if (ParameterException.hasUnresolvedType(type)) {
                throw ParameterException.parameterError(method, p, "Parameter type must not include a type variable or wildcard: %s", type);
            }
        }

        private void validatePathName(int p, String name) {
            if (!PARAM_NAME_REGEX.matcher(name).matches()) {
                throw ParameterException.parameterError(method, p, "@Path parameter name must match %s. Found: %s",
                        PARAM_URL_REGEX.pattern(), name);
            }
            // The name must appear as {name} in the relative URL; @Path("id") on "users/{userId}"
            // fails.
            if (!relativeUrlParamNames.contains(name)) {
                throw ParameterException.parameterError(method, p, "URL \"%s\" does not contain \"{%s}\".", relativeUrl, name);
            }
        }

        /**
         * A LinkedHashSet keeps the first-seen order and drops repeats: "{a}/{b}/{a}" gives a, b.
         */
        static Set<String> parsePathParameters(String path) {
            Matcher m = PARAM_URL_REGEX.matcher(path);
            Set<String> patterns = new LinkedHashSet<>();
            while (m.find()) patterns.add(m.group(1));
            return patterns;
        }
    }

    /** {@code @Query}: a query parameter, skipped when null. */
    static final class QueryParameter<T> extends TypeAdapter2<T> {
        private final String name;
        private final ResponseConverter<T, String> valueConverter;
        private final boolean encoded;

        QueryParameter(String name, ResponseConverter<T, String> valueConverter, boolean encoded) {
            this.name = name;
            this.valueConverter = valueConverter;
            this.encoded = encoded;
        }

        @Override
        public void write(FormRequestBuilder builder, T value) throws IOException {
            // A null argument, or a value that converts to null, adds no query parameter at all.
            if (value == null) return;
            String queryValue = valueConverter.convert(value);
            if (queryValue == null) return;
            builder.addQueryParam(name, queryValue, encoded);
        }
    }

    /** {@code @QueryMap}: one query parameter per entry; null keys and values are refused. */
    static final class QueryMapParameter<T> extends TypeAdapter2<Map<String, T>> {
        private final Method method;
        private final int p;
        private final ResponseConverter<T, String> valueConverter;
        private final boolean encoded;

        QueryMapParameter(Method method, int p, ResponseConverter<T, String> valueConverter, boolean encoded) {
            this.method = method;
            this.p = p;
            this.valueConverter = valueConverter;
            this.encoded = encoded;
        }

        @Override
        public void write(FormRequestBuilder builder, Map<String, T> value) throws IOException {
            // Unlike @Query, a null map, a null key or a null value is an error here rather than
            // being skipped.
            if (value == null) throw ParameterException.parameterError(method, p, "Query map was null");
            for (Map.Entry<String, T> entry : value.entrySet()) {
                String entryKey = entry.getKey();
                if (entryKey == null) throw ParameterException.parameterError(method, p, "Query map contained null key.");
                T entryValue = entry.getValue();
                if (entryValue == null) {
                    throw ParameterException.parameterError(method, p, "Query map contained null value for key '" + entryKey + "'.");
                }
                // A value that converts to null is also rejected, and the converter class is named
                // in the message.
                String convertedEntryValue = valueConverter.convert(entryValue);
                if (convertedEntryValue == null) {
                    throw ParameterException.parameterError(method, p, "Query map value '" + entryValue + "' converted to null by "
                            + valueConverter.getClass().getName() + " for key '" + entryKey + "'.");
                }
                builder.addQueryParam(entryKey, convertedEntryValue, encoded);
            }
        }
    }

    /** {@code @HeaderMap}: one header per entry. */
    static final class HeaderMapParameter<T> extends TypeAdapter2<Map<String, T>> {
        private final Method method;
        private final int p;
        private final ResponseConverter<T, String> valueConverter;

        HeaderMapParameter(Method method, int p, ResponseConverter<T, String> valueConverter) {
            this.method = method;
            this.p = p;
            this.valueConverter = valueConverter;
        }

        @Override
        public void write(FormRequestBuilder builder, Map<String, T> value) throws IOException {
            if (value == null) throw ParameterException.parameterError(method, p, "Header map was null.");
            for (Map.Entry<String, T> entry : value.entrySet()) {
                String headerName = entry.getKey();
                if (headerName == null) throw ParameterException.parameterError(method, p, "Header map contained null key.");
                T headerValue = entry.getValue();
                if (headerValue == null) {
                    throw ParameterException.parameterError(method, p, "Header map contained null value for key '" + headerName + "'.");
                }
                // The converted value is passed straight to addHeader.
                builder.addHeader(headerName, valueConverter.convert(headerValue));
            }
        }
    }

    /** {@code @HeaderMap} of a whole header set. */
    static final class HeadersParameter extends TypeAdapter2<Metadata3> {
        private final Method method;
        private final int p;

        HeadersParameter(Method method, int p) {
            this.method = method;
            this.p = p;
        }

        @Override
        public void write(FormRequestBuilder builder, Metadata3 headers) {
            if (headers == null) throw ParameterException.parameterError(method, p, "Headers parameter must not be null.");
            builder.addHeaders(headers);
        }
    }

    /** {@code @Part}: a multipart part converted to a body. */
    static final class PartParameter<T> extends TypeAdapter2<T> {
        private final Method method;
        private final int p;
        private final Metadata3 headers;
        private final ResponseConverter<T, RequestContent> converter;

        PartParameter(Method method, int p, Metadata3 headers, ResponseConverter<T, RequestContent> converter) {
            this.method = method;
            this.p = p;
            this.headers = headers;
            this.converter = converter;
        }

        @Override
        public void write(FormRequestBuilder builder, T value) throws IOException {
            // A null part argument is skipped, so the request simply has no such part.
            if (value == null) return;
            RequestContent body;
            try {
                body = converter.convert(value);
            } catch (IOException e) {
                // A conversion IOException is rethrown as a parameter error that carries the
                // parameter index.
                throw ParameterException.parameterError(method, e, p, "Unable to convert " + value + " to RequestBody");
            }
            builder.addPart(headers, body);
        }
    }

    /** {@code @Body}: the request body, converted. */
    static final class BodyParameter<T> extends TypeAdapter2<T> {
        private final Method method;
        private final int p;
        private final ResponseConverter<T, RequestContent> converter;

        BodyParameter(Method method, int p, ResponseConverter<T, RequestContent> converter) {
            this.method = method;
            this.p = p;
            this.converter = converter;
        }

        @Override
        public void write(FormRequestBuilder builder, T value) {
            // Unlike a part, a null body is never skipped.
            if (value == null) throw ParameterException.parameterError(method, p, "Body parameter value must not be null.");
            RequestContent body;
            try {
                body = converter.convert(value);
            } catch (IOException e) {
                throw ParameterException.parameterError(method, e, p, "Unable to convert " + value + " to RequestBody");
            }
            builder.setBody(body);
        }
    }

    /** {@code @Tag}: a tag of the request, under the parameter's type. */
    static final class TagParameter<T> extends TypeAdapter2<T> {
        private final Class<T> cls;

        @SuppressWarnings("unchecked")
        TagParameter(Class<?> cls) {
            // The cast matches because cls is the raw type of this same parameter, taken in
            // parseParameterAnnotation.
            this.cls = (Class<T>) cls;
        }

        @Override
        public void write(FormRequestBuilder builder, T value) {
            // The value is passed to addTag as is, null included.
            builder.addTag(cls, value);
        }
    }
}
