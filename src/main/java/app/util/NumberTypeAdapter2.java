/*
 * Adapter that reads JSON numbers through a pluggable NumberStrategy and writes Number values as
 * they are. create wraps a new adapter in a factory bound to Number. getFactory returns the shared
 * NUMBER_FACTORY for the lazily parsed policy and builds a fresh factory for any other.
 */
package app.util;

import java.io.IOException;

public final class NumberTypeAdapter2
        extends TypeAdapter<Number> {
    public static final TypeAdapterFactory NUMBER_FACTORY = create(ToNumberPolicy.LAZILY_PARSED_NUMBER);
    public final NumberStrategy numberPolicy;

    public NumberTypeAdapter2(NumberStrategy numberPolicy) {
        this.numberPolicy = numberPolicy;
    }

    public static TypeAdapterFactory create(NumberStrategy policy) {
        final NumberTypeAdapter2 adapter = new NumberTypeAdapter2(policy);
        return TypeAdapters.newFactory(Number.class, adapter);
    }

    public static TypeAdapterFactory getFactory(NumberStrategy numberPolicy) {
        // This is an identity check, so only the LAZILY_PARSED_NUMBER constant gets the cached
        // factory.
        if (numberPolicy == ToNumberPolicy.LAZILY_PARSED_NUMBER) {
            return NUMBER_FACTORY;
        }
        return NumberTypeAdapter2.create(numberPolicy);
    }

    @Override
    public Number read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        switch (jsonToken) {
            case NULL: {
                // The null token is consumed before null is returned, so the reader moves past it.
                in.nextNull();
                return null;
            }
            case NUMBER:
            // String tokens also go to the policy, which decides whether a quoted value such as
            // "12" becomes a number.
            case STRING: {
                return this.numberPolicy.readNumber(in);
            }
        }
        // Any other token type ends in ChainedRuntimeException whose message ends with the token.
        StringBuilder m = new StringBuilder();
        short s = (short) (KeyProviderE.getKey() ^ 24496);
        int[] codePoints = new int["".length()];
        int n = 0;
        CharCursor charCursor = new CharCursor("");
        while (charCursor.hasNext()) {
            int c = charCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(c);
            int encoded = kind.encodeValue(c);
            codePoints[n] = kind.decodeValue(encoded - (s + n));
            ++n;
        }
        String command = new String(codePoints, 0, n);
        throw new ChainedRuntimeException(m.append(command).append(jsonToken).toString());
    }

    @Override
    public void write(JsonWriter2 out, Number value) throws IOException {
        out.value(value);
    }
}
