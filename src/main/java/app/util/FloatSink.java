/*
 * Objects become JSON text and back through one factory chain that the constructor builds.
 * getAdapter asks the factories in order, caches the first adapter it gets, and guards recursive
 * types with a per-thread map of placeholder adapters. The toJson overloads end in the JsonWriter2
 * variant, which overrides leniency, HTML escaping and null writing for one write and then
 * restores them. The fromJson overloads end in the JsonReader variant, which does the same with
 * leniency; the Reader variant also rejects trailing content. newJsonWriter and newJsonReader
 * apply the configured flags to fresh streams.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The JSON engine: converts objects to and from JSON through type adapters, which its factories make on demand
 * (standard types, collections, maps, enums, arrays, and any other class field by field). Configure it with
 * {@link GsonConfigBuilder}; the no-argument constructor gives the defaults.
 */
public class FloatSink {

    /**
     * The htmlEscaping value that the no-argument constructor passes.
     */
    public static final boolean DEFAULT_ESCAPE_HTML = true;

    public final SerializationOptions excluder;
    /**
     * Given to the Object factory at the head of the chain.
     */
    public final NumberStrategy objectConstructorFactory;
    public final Map<Type, InstanceCreator<?>> instanceCreators;
    /**
     * Given to MapTypeAdapterFactory.
     */
    public final boolean complexMapKeys;
    public final boolean serializeNulls;
    /**
     * When true, newJsonWriter writes a fixed prefix line before any JSON.
     */
    public final boolean nonExecutableJson;
    public final boolean htmlEscaping;
    public final boolean serializeSpecialFloats;
    /** Lenient reading and writing. */
    public final boolean innerClassSerialization;
    public final boolean prettyPrinting;
    public final FieldNaming fieldNamingStrategy;
    public final String datePattern;
    public final int dateStyle;
    public final int timeStyle;
    /**
     * Stored as given; the chain built in the constructor takes only factoriesToBeAdded.
     */
    public final List<TypeAdapterFactory> factories;
    public final List<TypeAdapterFactory> hierarchyFactories;
    /**
     * SerializationPolicy.STRING selects LONG_AS_STRING for long and Long; any other policy
     * selects LONG.
     */
    public final SerializationPolicy longSerializationPolicy;
    public final SerializationPolicy doubleSerializationPolicy;
    /**
     * Built from instanceCreators and shared by the collection, map and reflective factories.
     */
    public final ConstructorConstructor constructorConstructor;
    /** Every factory in the order they are asked. */
    public final List<TypeAdapterFactory> allFactories;

    /**
     * Maps each type being resolved on this thread to a placeholder that recursive lookups
     * receive. It exists only while an outermost getAdapter call runs.
     */
    private final ThreadLocal<Map<TypeToken<?>, DelegatingTypeAdapter<?>>> calls = new ThreadLocal<>();
    /**
     * Adapters that resolved successfully, shared by all threads.
     */
    private final Map<TypeToken<?>, TypeAdapter<?>> typeTokenCache = new ConcurrentHashMap<>();

    /**
     * Defaults: no instance creators, no extra factories, HTML escaping on, the other flags off,
     * no date pattern, and the double strategy for untyped numbers.
     */
    public FloatSink() {
        this(SerializationOptions.DEFAULT, ToNumberPolicy.DOUBLE, Collections.emptyMap(), false, false, false,
                DEFAULT_ESCAPE_HTML, false, false, false, FieldNaming.DEFAULT, null, 2, 2,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                SerializationPolicy.DEFAULT, SerializationPolicy.DEFAULT);
    }

    /**
     * Stores the options and builds the factory chain once. The lenient argument is stored in
     * innerClassSerialization.
     */
    public FloatSink(SerializationOptions excluder, NumberStrategy objectToNumberStrategy,
            Map<Type, InstanceCreator<?>> instanceCreators, boolean complexMapKeys, boolean serializeNulls,
            boolean nonExecutableJson, boolean htmlEscaping, boolean serializeSpecialFloats, boolean lenient,
            boolean prettyPrinting, FieldNaming fieldNamingStrategy, String datePattern, int dateStyle,
            int timeStyle, List<TypeAdapterFactory> builderFactories,
            List<TypeAdapterFactory> builderHierarchyFactories, List<TypeAdapterFactory> factoriesToBeAdded,
            SerializationPolicy longSerializationPolicy, SerializationPolicy doubleSerializationPolicy) {
        this.excluder = excluder;
        this.objectConstructorFactory = objectToNumberStrategy;
        this.instanceCreators = instanceCreators;
        this.constructorConstructor = new ConstructorConstructor(instanceCreators);
        this.complexMapKeys = complexMapKeys;
        this.serializeNulls = serializeNulls;
        this.nonExecutableJson = nonExecutableJson;
        this.htmlEscaping = htmlEscaping;
        this.serializeSpecialFloats = serializeSpecialFloats;
        this.innerClassSerialization = lenient;
        this.prettyPrinting = prettyPrinting;
        this.fieldNamingStrategy = fieldNamingStrategy;
        this.datePattern = datePattern;
        this.dateStyle = dateStyle;
        this.timeStyle = timeStyle;
        this.factories = builderFactories;
        this.hierarchyFactories = builderHierarchyFactories;
        this.longSerializationPolicy = longSerializationPolicy;
        this.doubleSerializationPolicy = doubleSerializationPolicy;

        // Order decides the result, because getAdapter takes the first factory that answers. The
        // Object factory and the excluder come first, then the added factories, which therefore
        // win over every built-in type below them. The reflective factory comes last and takes any
        // class that no earlier factory answered.
        List<TypeAdapterFactory> factories = new ArrayList<>();
        factories.add(ObjectTypeAdapter.getFactory(objectToNumberStrategy));
        factories.add(excluder);
        factories.addAll(factoriesToBeAdded);
        factories.add(TypeAdapters.newFactory(String.class, new StringTypeAdapter2()));
        factories.add(TypeAdapters.newFactory(int.class, Integer.class, TypeAdapters.INTEGER));
        factories.add(TypeAdapters.newFactory(boolean.class, Boolean.class, TypeAdapters.BOOLEAN));
        factories.add(TypeAdapters.newFactory(byte.class, Byte.class, TypeAdapters.BYTE));
        factories.add(TypeAdapters.newFactory(short.class, Short.class, TypeAdapters.SHORT));
        // Example: under SerializationPolicy.STRING, a long field is handled by LONG_AS_STRING
        // instead of LONG.
        TypeAdapter<Number> longAdapter = longSerializationPolicy == SerializationPolicy.STRING
                ? TypeAdapters.LONG_AS_STRING : TypeAdapters.LONG;
        factories.add(TypeAdapters.newFactory(long.class, Long.class, longAdapter));
        factories.add(TypeAdapters.newFactory(double.class, Double.class, new NumberTypeAdapter(this)));
        factories.add(TypeAdapters.newFactory(float.class, Float.class, new FloatTypeAdapter(this)));
        factories.add(NumberTypeAdapter2.getFactory(ToNumberPolicy.LAZILY_PARSED_NUMBER));
        factories.add(TypeAdapters.newFactory(char.class, Character.class, new CharacterTypeAdapter()));
        factories.add(TypeAdapters.newFactory(StringBuilder.class, new StringBuilderAdapter()));
        factories.add(TypeAdapters.newFactory(BigDecimal.class, TypeAdapters.BIG_DECIMAL));
        factories.add(TypeAdapters.newFactory(BigInteger.class, TypeAdapters.BIG_INTEGER));
        factories.add(TypeAdapters.newFactory(URL.class, TypeAdapters.URL_ADAPTER));
        factories.add(TypeAdapters.newFactory(URI.class, TypeAdapters.URI_ADAPTER));
        factories.add(TypeAdapters.newFactory(UUID.class, TypeAdapters.UUID_ADAPTER));
        factories.add(TypeAdapters.newFactory(Locale.class, TypeAdapters.LOCALE));
        factories.add(ArrayTypeAdapter.FACTORY);
        factories.add(new TypeAdapters.CollectionAdapterFactory(constructorConstructor));
        factories.add(new MapTypeAdapterFactory(constructorConstructor, complexMapKeys));
        factories.add(new EnumTypeAdapterFactory());
        factories.add(new ReflectiveTypeAdapterFactory(constructorConstructor, fieldNamingStrategy, excluder,
                new JsonAnnotationFactory(constructorConstructor)));
        // Unmodifiable, so the order is fixed after construction; getAdapter and
        // getDelegateAdapter both walk it.
        this.allFactories = Collections.unmodifiableList(factories);
    }

    /**
     * A builder started from this engine's settings.
     */
    public GsonConfigBuilder newBuilder() {
        return new GsonConfigBuilder(this);
    }

    public SerializationOptions excluder() {
        return excluder;
    }

    public FieldNamer fieldNamingStrategy() {
        return fieldNamingStrategy;
    }

    public boolean serializeNulls() {
        return serializeNulls;
    }

    public boolean htmlSafe() {
        return htmlEscaping;
    }

    /** Rejects NaN and infinities, which JSON can't represent. */
    public static void validate(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification. To "
                    + "override this behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
        }
    }

    /**
     * Widens the float to double so the same NaN and infinity check applies.
     */
    public static void record(float value) {
        validate(value);
    }

    /** The adapter for {@code type}, from the first factory that supports it; cached. */
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
        // Fast path: once any thread has resolved a type, every thread reuses that adapter.
        TypeAdapter<?> cached = typeTokenCache.get(type);
        if (cached != null) return (TypeAdapter<T>) cached;
        // The outermost lookup on this thread creates the map and removes it again in finally, so
        // no per-thread state outlives the call.
        Map<TypeToken<?>, DelegatingTypeAdapter<?>> threadCalls = calls.get();
        boolean requiresThreadLocalCleanup = false;
        if (threadCalls == null) {
            threadCalls = new HashMap<>();
            calls.set(threadCalls);
            requiresThreadLocalCleanup = true;
        }
        // A type already being resolved on this thread, such as a class with a field of its own
        // type, gets the placeholder. The placeholder delegates once the outer lookup sets the
        // real adapter.
        DelegatingTypeAdapter<T> ongoingCall = (DelegatingTypeAdapter<T>) threadCalls.get(type);
        if (ongoingCall != null) return ongoingCall;
        try {
            // The placeholder is registered before the factories are asked, because a factory may
            // call getAdapter for the same type while it builds.
            DelegatingTypeAdapter<T> call = new DelegatingTypeAdapter<>();
            threadCalls.put(type, call);
            // The first non-null result wins. For String, for example, the added factories are
            // asked first, and the String factory answers only if none of them did.
            for (TypeAdapterFactory factory : allFactories) {
                TypeAdapter<T> candidate = factory.create(this, type);
                if (candidate != null) {
                    call.setDelegate(candidate);
                    // Only the real adapter is cached, never the placeholder.
                    typeTokenCache.put(type, candidate);
                    return candidate;
                }
            }
            // Nothing is cached on failure, so a later call asks every factory again.
            throw new IllegalArgumentException("GSON cannot handle " + type);
        } finally {
            // Runs on success and failure alike, so a failed lookup leaves no stale placeholder.
            threadCalls.remove(type);
            if (requiresThreadLocalCleanup) calls.remove();
        }
    }

    public <T> TypeAdapter<T> getAdapter(Class<T> type) {
        return getAdapter(TypeToken.fromClass(type));
    }

    /** The adapter that the factories after {@code skipPast} give for {@code type}. */
    public <T> TypeAdapter<T> getDelegateAdapter(TypeAdapterFactory skipPast, TypeToken<T> type) {
        // A skipPast that isn't in the chain is treated as null, so every factory is asked from
        // the start.
        if (!allFactories.contains(skipPast)) skipPast = null;
        // Example: with the chain [A, B, C] and skipPast B, A and B are skipped and only C is
        // asked. With skipPast null the loop never skips, so A is asked first.
        boolean skipPastFound = false;
        for (TypeAdapterFactory factory : allFactories) {
            if (!skipPastFound) {
                if (factory == skipPast) skipPastFound = true;
                if (skipPast != null) continue;
            }
            // Unlike getAdapter, this neither caches results nor registers a placeholder.
            TypeAdapter<T> candidate = factory.create(this, type);
            if (candidate != null) return candidate;
        }
        throw new IllegalArgumentException("GSON cannot serialize " + type);
    }

    public String toJson(Object src) {
        // A null object gives the JSON literal null without consulting any adapter.
        if (src == null) return "null";
        // Uses the runtime class, so the type arguments of a generic object are not known; pass a
        // Type for those.
        return toJson(src, src.getClass());
    }

    public String toJson(Object src, Type typeOfSrc) {
        StringWriter writer = new StringWriter();
        toJson(src, typeOfSrc, writer);
        return writer.toString();
    }

    public void toJson(Object src, Type typeOfSrc, Appendable writer) {
        try {
            // A Writer is used directly, and any other Appendable is wrapped in AppendableWriter.
            // newJsonWriter may write the prefix line here, which is why this step can throw
            // IOException.
            JsonWriter2 jsonWriter = newJsonWriter(writer instanceof Writer ? (Writer) writer : new AppendableWriter(writer));
            toJson(src, typeOfSrc, jsonWriter);
        } catch (IOException e) {
            throw new ChainedRuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public void toJson(Object src, Type typeOfSrc, JsonWriter2 writer) {
        // The adapter is fetched before the writer's settings change, so a failed lookup leaves
        // the writer as it was.
        TypeAdapter<Object> adapter = (TypeAdapter<Object>) getAdapter(TypeToken.fromType(typeOfSrc));
        boolean oldLenient = writer.isLenient();
        // Writing is always lenient here, whatever newJsonWriter set. HTML escaping and null
        // writing take this engine's values for this one write, and finally restores all three
        // settings, so the caller's writer keeps its own.
        writer.setLenient(true);
        boolean oldHtmlSafe = writer.isHtmlSafe();
        writer.setHtmlSafe(htmlEscaping);
        boolean oldSerializeNulls = writer.getSerializeNulls();
        writer.setSerializeNulls(serializeNulls);
        try {
            adapter.write(writer, src);
        } catch (IOException e) {
            throw new ChainedRuntimeException(e);
        } catch (AssertionError e) {
            // Rethrown with a prefixed message, keeping the original as the cause.
            throw new AssertionError("AssertionError (GSON): " + e.getMessage(), e);
        } finally {
            writer.setLenient(oldLenient);
            writer.setHtmlSafe(oldHtmlSafe);
            writer.setSerializeNulls(oldSerializeNulls);
        }
    }

    public JsonWriter2 newJsonWriter(Writer writer) throws IOException {
        // Written to the raw writer before JsonWriter2 wraps it, so the prefix comes before the
        // JSON text.
        if (nonExecutableJson) writer.write(")]}'\n");
        JsonWriter2 jsonWriter = new JsonWriter2(writer);
        // Two-space indent when pretty printing; otherwise the writer's own default.
        if (prettyPrinting) jsonWriter.setIndent("  ");
        jsonWriter.setHtmlSafe(htmlEscaping);
        jsonWriter.setLenient(innerClassSerialization);
        jsonWriter.setSerializeNulls(serializeNulls);
        return jsonWriter;
    }

    public JsonReader newJsonReader(Reader reader) {
        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.setLenient(innerClassSerialization);
        return jsonReader;
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        Object object = fromJson(json, (Type) classOfT);
        return TypeUtils.wrap(classOfT).cast(object);
    }

    @SuppressWarnings("unchecked")
    public <T> T fromJson(String json, Type typeOfT) {
        // A null string gives null without reading anything.
        if (json == null) return null;
        return (T) fromJson(new StringReader(json), typeOfT);
    }

    public <T> T fromJson(Reader json, Class<T> classOfT) {
        Object object = fromJson(json, (Type) classOfT);
        return TypeUtils.wrap(classOfT).cast(object);
    }

    public <T> T fromJson(Reader json, Type typeOfT) {
        JsonReader jsonReader = newJsonReader(json);
        T object = fromJson(jsonReader, typeOfT);
        try {
            // A non-null result followed by more input fails. For example, reading "1 2" as an
            // Integer returns 1 and then finds a second value, which fails either here or inside
            // peek. A null result skips this check.
            if (object != null && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new ChainedRuntimeException("JSON document was not fully consumed.");
            }
        } catch (JsonReader.MalformedJsonException e) {
            throw new ChainedRuntimeException(e);
        } catch (IOException e) {
            throw new ChainedRuntimeException(e);
        }
        return object;
    }

    /** Reads the next value of {@code reader} as {@code typeOfT}; leniently, as the JSON engine always does. */
    @SuppressWarnings("unchecked")
    public <T> T fromJson(JsonReader reader, Type typeOfT) {
        // isEmpty stays true only when the first peek reaches end of input.
        boolean isEmpty = true;
        boolean oldLenient = reader.isLenient();
        // Forced lenient for this read; finally restores the caller's setting.
        reader.setLenient(true);
        try {
            reader.peek();
            isEmpty = false;
            TypeAdapter<T> typeAdapter = (TypeAdapter<T>) getAdapter(TypeToken.fromType(typeOfT));
            return typeAdapter.read(reader);
        } catch (EOFException e) {
            // Example: an empty document gives null, but input that ends in the middle of a value
            // throws.
            if (isEmpty) return null;
            throw new ChainedRuntimeException(e);
        } catch (IllegalStateException e) {
            throw new ChainedRuntimeException(e);
        } catch (IOException e) {
            throw new ChainedRuntimeException(e);
        } finally {
            reader.setLenient(oldLenient);
        }
    }

    @Override
    public String toString() {
        return "{serializeNulls:" + serializeNulls + ",factories:" + allFactories
                + ",instanceCreators:" + constructorConstructor + "}";
    }

    /** Writes to an {@link Appendable}. */
    static final class AppendableWriter extends Writer {
        private final Appendable appendable;

        AppendableWriter(Appendable appendable) {
            this.appendable = appendable;
        }

        @Override
        public void write(char[] chars, int offset, int length) throws IOException {
            // The given range is turned into a String for Appendable.append.
            appendable.append(new String(chars, offset, length));
        }

        @Override
        public void write(int i) throws IOException {
            // The cast keeps the low 16 bits, matching Writer.write(int).
            appendable.append((char) i);
        }

        /**
         * Nothing to flush or close: the Appendable stays open and belongs to the caller.
         */
        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }
}
