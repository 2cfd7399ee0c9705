/*
 * Ready-made adapters for booleans, integral numbers, big numbers, URLs, URIs, UUIDs and locales,
 * plus a factory for collections and helpers that put one adapter in a factory. Every read first
 * peeks at the next token: a JSON null is consumed with nextNull and yields null, and only
 * otherwise is a value read. Parse failures from the JDK constructors are rethrown as
 * ChainedRuntimeException, most of them quoting the offending text and the reader's path. The
 * collection factory looks up its element adapter once per create call and reuses it for every
 * element it reads or writes.
 */
package app.util;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collection;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.UUID;

/** Type adapters for the JDK types that no other adapter of the JSON engine covers, and their factories. */
public final class TypeAdapters {

    private TypeAdapters() {
    }

    public static final TypeAdapter<Boolean> BOOLEAN = new TypeAdapter<Boolean>() {
        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            if (peek == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else if (peek == JsonToken.STRING) {
                // A quoted value is accepted too; Boolean.parseBoolean gives true only for the
                // text true in any letter case, so the text yes or 1 reads as false.
                return Boolean.parseBoolean(in.nextString());
            }
            return in.nextBoolean();
        }

        @Override
        public void write(JsonWriter2 out, Boolean value) throws IOException {
            out.value(value);
        }
    };

    /** Booleans written as strings, for map keys. */
    public static final TypeAdapter<Boolean> BOOLEAN_AS_STRING = new TypeAdapter<Boolean>() {
        @Override
        public Boolean read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Boolean.valueOf yields true only for the text true in any letter case, and false for
            // every other text.
            return Boolean.valueOf(in.nextString());
        }

        @Override
        public void write(JsonWriter2 out, Boolean value) throws IOException {
            // A null value is written as the four-letter text null, not through nullValue, so a
            // key position always gets a string.
            out.value(value == null ? "null" : value.toString());
        }
    };

    /** An integral number of at most {@code bits} bits. */
    static final class IntegralAdapter extends TypeAdapter<Number> {
        /**
         * The width in bits of the target type: 8 and 16 are range-checked and narrowed, 32 is
         * narrowed, and any other width returns the long.
         */
        private final int bits;

        IntegralAdapter(int bits) {
            this.bits = bits;
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            long value;
            try {
                // Only the 64-bit adapter reads through nextLong; the others read through nextInt,
                // whose result already fits an int, so the 32-bit case needs no check of its own.
                value = bits == 64 ? in.nextLong() : in.nextInt();
            } catch (NumberFormatException e) {
                // A NumberFormatException from the reader is rethrown wrapped, without the path
                // that the range errors below carry.
                throw new ChainedRuntimeException(e);
            }
            switch (bits) {
                case 8:
                    // The upper bound is 255, not Byte.MAX_VALUE, so unsigned byte values pass:
                    // 200 is accepted and cast to the byte -56, while 256 or -129 is rejected.
                    if (value > 255 || value < Byte.MIN_VALUE) {
                        throw new ChainedRuntimeException("Lossy conversion from " + value + " to byte; at path " + in.getPath());
                    }
                    return (byte) value;
                case 16:
                    // Likewise, 16-bit values up to 65535 pass: 40000 is cast to the short -25536,
                    // while 65536 or -32769 is rejected.
                    if (value > 65535 || value < Short.MIN_VALUE) {
                        throw new ChainedRuntimeException("Lossy conversion from " + value + " to short; at path " + in.getPath());
                    }
                    return (short) value;
                case 32:
                    return (int) value;
                default:
                    // Any width other than 8, 16 or 32 returns the long unchanged; in this file
                    // only LONG uses such a width.
                    return value;
            }
        }

        @Override
        public void write(JsonWriter2 out, Number value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // Every Number is written through longValue, so a Double of 2.7 is written as 2.
                out.value(value.longValue());
            }
        }
    }

    /**
     * The boxed result follows the width: BYTE reads give a Byte, SHORT a Short, INTEGER an
     * Integer and LONG a Long, all typed as Number.
     */
    public static final TypeAdapter<Number> BYTE = new IntegralAdapter(8);
    public static final TypeAdapter<Number> SHORT = new IntegralAdapter(16);
    public static final TypeAdapter<Number> INTEGER = new IntegralAdapter(32);
    public static final TypeAdapter<Number> LONG = new IntegralAdapter(64);

    /** Longs as strings, for {@link SerializationPolicy#STRING}. */
    public static final TypeAdapter<Number> LONG_AS_STRING = new TypeAdapter<Number>() {
        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return in.nextLong();
        }

        @Override
        public void write(JsonWriter2 out, Number value) throws IOException {
            // The number's toString goes to the writer's string overload, so 12 is written as the
            // text 12; a null value passes null to that same overload.
            out.value(value == null ? null : value.toString());
        }
    };

    public static final TypeAdapter<BigDecimal> BIG_DECIMAL = new TypeAdapter<BigDecimal>() {
        @Override
        public BigDecimal read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // The text is taken with nextString and parsed here, so that a failure message can
            // quote it together with the reader path.
            String s = in.nextString();
            try {
                return new BigDecimal(s);
            } catch (NumberFormatException e) {
                throw new ChainedRuntimeException("Failed parsing '" + s + "' as BigDecimal; at path " + in.getPath(), e);
            }
        }

        @Override
        public void write(JsonWriter2 out, BigDecimal value) throws IOException {
            out.value(value);
        }
    };

    public static final TypeAdapter<BigInteger> BIG_INTEGER = new TypeAdapter<BigInteger>() {
        @Override
        public BigInteger read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Same scheme as BIG_DECIMAL, parsed by the BigInteger string constructor.
            String s = in.nextString();
            try {
                return new BigInteger(s);
            } catch (NumberFormatException e) {
                throw new ChainedRuntimeException("Failed parsing '" + s + "' as BigInteger; at path " + in.getPath(), e);
            }
        }

        @Override
        public void write(JsonWriter2 out, BigInteger value) throws IOException {
            out.value(value);
        }
    };

    /** A value written as its string form and read back through {@code parse}. */
    abstract static class StringFormAdapter<T> extends TypeAdapter<T> {
        /**
         * Turns the read text into a value; whatever it throws, checked or unchecked, read
         * rethrows wrapped with the text and the path.
         */
        abstract T parse(String s) throws Exception;

        @Override
        public T read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String s = in.nextString();
            try {
                return parse(s);
            } catch (Exception e) {
                throw new ChainedRuntimeException("Failed parsing '" + s + "'; at path " + in.getPath(), e);
            }
        }

        @Override
        public void write(JsonWriter2 out, T value) throws IOException {
            // Writing uses toString, so a value reads back only when parse accepts what toString
            // of the same type produces.
            out.value(value == null ? null : value.toString());
        }
    }

    public static final TypeAdapter<URL> URL_ADAPTER = new StringFormAdapter<URL>() {
        @Override
        URL parse(String s) throws Exception {
            // The literal text null reads as a null URL instead of reaching the URL constructor;
            // URI_ADAPTER below does the same.
            return "null".equals(s) ? null : new URL(s);
        }
    };

    public static final TypeAdapter<URI> URI_ADAPTER = new StringFormAdapter<URI>() {
        @Override
        URI parse(String s) throws URISyntaxException {
            return "null".equals(s) ? null : new URI(s);
        }
    };

    public static final TypeAdapter<UUID> UUID_ADAPTER = new StringFormAdapter<UUID>() {
        @Override
        UUID parse(String s) {
            // An invalid text makes UUID.fromString throw IllegalArgumentException, which read
            // wraps like any other parse failure.
            return UUID.fromString(s);
        }
    };

    public static final TypeAdapter<Locale> LOCALE = new StringFormAdapter<Locale>() {
        @Override
        Locale parse(String locale) {
            // StringTokenizer skips empty tokens, so en__POSIX gives language en and country
            // POSIX, and any token after the third is ignored.
            StringTokenizer tokenizer = new StringTokenizer(locale, "_");
            String language = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
            String country = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
            String variant = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
            // A lone language such as en gives Locale("en"); an empty text leaves language null,
            // and the constructor's NullPointerException is wrapped by read.
            if (country == null && variant == null) return new Locale(language);
            // en_US gives language en and country US; en_US_POSIX falls through to the three-part
            // constructor.
            if (variant == null) return new Locale(language, country);
            return new Locale(language, country, variant);
        }
    };

    /** Collections: each element through the element type's adapter; instances from the constructor finder. */
    public static final class CollectionAdapterFactory implements TypeAdapterFactory {
        /**
         * Finds how to create the collection instance for a requested type, once per create call.
         */
        public final ConstructorConstructor constructorConstructor;

        public CollectionAdapterFactory(ConstructorConstructor constructorConstructor) {
            this.constructorConstructor = constructorConstructor;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> TypeAdapter<T> create(FloatSink gson, TypeToken<T> typeToken) {
            Type type = typeToken.getType();
            Class<? super T> rawType = typeToken.getRawType();
            // A raw type that is no Collection gets null, the factory's sign that it does not
            // support the type.
            if (!Collection.class.isAssignableFrom(rawType)) return null;
            Type elementType = TypeUtils.getCollectionElementType(type, rawType);
            // The element adapter is looked up once here and captured by the returned adapter, so
            // each element of every later read and write goes through the same one.
            TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.fromType(elementType));
            final TypeAdapter elementAdapter = new RuntimeTypeAdapter(gson, elementTypeAdapter, elementType);
            final ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);
            return new TypeAdapter<T>() {
                @Override
                public T read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    // Each read builds a fresh collection; construct must produce a Collection, or
                    // this cast throws ClassCastException.
                    Collection<Object> collection = (Collection<Object>) constructor.construct();
                    in.beginArray();
                    // Elements are added in array order until hasNext is false, so an empty array
                    // gives an empty collection, not null.
                    while (in.hasNext()) {
                        collection.add(elementAdapter.read(in));
                    }
                    in.endArray();
                    return (T) collection;
                }

                @Override
                public void write(JsonWriter2 out, T collection) throws IOException {
                    // A null collection goes through nullValue rather than being written as an
                    // empty array.
                    if (collection == null) {
                        out.nullValue();
                        return;
                    }
                    out.beginArray();
                    // Elements are written in the collection's own iteration order, each through
                    // the shared element adapter.
                    for (Object element : (Collection<?>) collection) {
                        elementAdapter.write(out, element);
                    }
                    out.endArray();
                }
            };
        }
    }

    /** A factory for exactly {@code type}. */
    public static <TT> TypeAdapterFactory newFactory(final Class<TT> type, final TypeAdapter<TT> typeAdapter) {
        // The same class is passed in both the unboxed and the boxed place, so the factory is
        // given one class.
        return new SingleTypeAdapterFactory(type, type, typeAdapter);
    }

    /** A factory for a primitive and its wrapper. */
    public static <TT> TypeAdapterFactory newFactory(Class<TT> unboxed, Class<TT> boxed, TypeAdapter<? super TT> typeAdapter) {
        // For example, int.class and Integer.class with INTEGER, whose type Number is a supertype
        // of Integer, as ? super TT allows.
        return new SingleTypeAdapterFactory(unboxed, boxed, typeAdapter);
    }
}
