/*
 * Walks an in-memory JsonElement tree through the pull-style JsonReader interface, keeping its own
 * stack in place of a character stream. Once a container is begun, an iterator over its children
 * sits directly above it. peek inspects the top entry to report the next token, pulling the next
 * array element onto the stack when needed, while nextName pushes an object member's value. Each
 * value read pops its entry and advances the count at the parent iterator's slot, and endArray or
 * endObject pops both the iterator and the container. pathNames and pathIndices run parallel to
 * stack and feed getPath, and close replaces the stack with SENTINEL so later reads throw.
 */
package app.util;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

/**
 * A {@link JsonReader} specialized for reading instances of JsonElement.
 */
public final class TreeJsonReader extends JsonReader {
    /** Placeholder reader handed to the superclass. */
    public static final Reader EMPTY_READER = new UnsupportedReader();

    /** Sentinel left on the stack once the reader is closed. */
    public static final Object SENTINEL = new Object();

    /** Uses a stack. Top of the stack is the current element. */
    public Object[] stack;
    /**
     * Number of live entries. The top is stack[stackSize - 1], and 0 means the root value has been
     * fully consumed.
     */
    public int stackSize;
    /** Object member names along the current path. */
    public String[] pathNames;
    /**
     * Per stack slot, the number of values consumed from the array whose iterator sits in that
     * slot; getPath prints it for arrays.
     */
    public int[] pathIndices;

    public TreeJsonReader(JsonElement element) {
        super(EMPTY_READER);

        // All three arrays start at 32 slots and grow together in pushStack, so one index
        // addresses the same level in each.
        stack = new Object[32];
        stackSize = 0;
        pathNames = new String[32];
        pathIndices = new int[32];
        // The root element is the first entry, so the first peek reports the root's own token.
        pushStack(element);
    }

    @Override
    public void beginArray() throws IOException {
        expect(JsonToken.BEGIN_ARRAY);

        // The iterator goes directly above the array, which is why peek looks for the container at
        // stackSize - 2.
        pushStack(((JsonArray) peekStack()).iterator());
        // popStack never clears pathIndices, so this slot may still hold a count from an earlier
        // level and must be reset.
        pathIndices[stackSize - 1] = 0;
    }

    @Override
    public void endArray() throws IOException {
        expect(JsonToken.END_ARRAY);
        // The first pop removes the exhausted iterator and the second removes the array. The
        // finished array then counts as one consumed value of its parent, unless it was the root.
        popStack();
        popStack();
        if (stackSize > 0) {
            pathIndices[stackSize - 1]++;
        }
    }

    @Override
    public void beginObject() throws IOException {
        expect(JsonToken.BEGIN_OBJECT);
        pushStack(((JsonObject) peekStack()).entrySet().iterator());
    }

    @Override
    public void endObject() throws IOException {
        expect(JsonToken.END_OBJECT);
        popStack();
        popStack();
        if (stackSize > 0) {
            pathIndices[stackSize - 1]++;
        }
    }

    @Override public boolean hasNext() throws IOException {
        // Calling peek may push the next array element; this is harmless, because later peeks find
        // that element on top.
        JsonToken token = peek();
        return token != JsonToken.END_OBJECT && token != JsonToken.END_ARRAY;
    }

    @Override
    public JsonToken peek() throws IOException {
        if (stackSize == 0) {
            return JsonToken.END_DOCUMENT;
        }

        Object o = peekStack();
        if (o instanceof Iterator) {
            // A begin call pushed the iterator directly above its container, so the slot below
            // tells an object from an array.
            boolean isObject = stack[stackSize - 2] instanceof JsonObject;
            Iterator<?> iterator = (Iterator<?>) o;
            if (iterator.hasNext()) {
                if (isObject) {
                    // An object's entry is not taken here; nextName, promoteNameToValue or
                    // skipValue advances the iterator.
                    return JsonToken.NAME;
                } else {
                    // The element is pushed so the recursive call reports its own token. For
                    // example, after beginArray on [1, 2] the stack is [array, iterator]; peek
                    // pushes 1 and returns NUMBER, and a repeated peek sees 1 on top without
                    // advancing again.
                    pushStack(iterator.next());
                    return peek();
                }
            } else {
                return isObject ? JsonToken.END_OBJECT : JsonToken.END_ARRAY;
            }
        } else if (o instanceof JsonObject) {
            return JsonToken.BEGIN_OBJECT;
        } else if (o instanceof JsonArray) {
            return JsonToken.BEGIN_ARRAY;
        } else if (o instanceof PrimitiveValue) {
            PrimitiveValue primitive = (PrimitiveValue) o;
            if (primitive.isString()) {
                return JsonToken.STRING;
            } else if (primitive.isBoolean()) {
                return JsonToken.BOOLEAN;
            } else if (primitive.isNumber()) {
                return JsonToken.NUMBER;
            } else {
                throw new AssertionError();
            }
        } else if (o instanceof EmptyRangeSet) {
            return JsonToken.NULL;
        } else if (o == SENTINEL) {
            // Only close puts SENTINEL on the stack, so any read after close ends here with an
            // IllegalStateException.
            short key = (short) (SeedPool.seed() ^ 0xffffed26);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNextCodePoint()) {
                int codePoint = reader.nextCodePoint();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + key + count));
                count++;
            }
            throw new IllegalStateException(new String(codePoints, 0, count));
        } else {
            // Any other kind of stack entry is treated as impossible.
            throw new AssertionError();
        }
    }

    private Object peekStack() {
        return stack[stackSize - 1];
    }

    private Object popStack() {
        Object result = stack[--stackSize];
        // Clearing the slot keeps the stack from holding on to elements that have already been
        // read.
        stack[stackSize] = null;
        return result;
    }

    private void expect(JsonToken expected) throws IOException {
        // peek may push an array element, so a caller's following peekStack sees exactly the value
        // that was checked.
        JsonToken p = peek();
        if (p != expected) {
            StringBuilder message = new StringBuilder()
                    .append(LabelDecoder.decode("", (short) (SeedBank.seed() ^ 0xffffc60a))).append(expected);
            short key = (short) (SeedPool.seed() ^ 0xffffcce9);
            short key2 = (short) (SeedPool.seed() ^ 0xffffda11);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNextCodePoint()) {
                int codePoint = reader.nextCodePoint();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromOffset(key + count + mapper.toOffset(codePoint) + key2);
                count++;
            }
            // The message combines the expected token, the actual token from a second peek, and
            // the current path. That second peek finds the same top entry and changes nothing.
            throw new IllegalStateException(message.append(new String(codePoints, 0, count)).append(peek())
                    .append(getLocationString()).toString());
        }
    }

    @Override
    public String nextName() throws IOException {
        expect(JsonToken.NAME);
        Iterator<?> i = (Iterator<?>) peekStack();
        // Takes the next member and records its key at the iterator's slot, so getPath shows it
        // while the value is being read.
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
        String result = (String) entry.getKey();
        pathNames[stackSize - 1] = result;
        // The member's value goes on top, where the next value read, begin call or skip consumes
        // it.
        pushStack(entry.getValue());
        return result;
    }

    @Override
    public String nextString() throws IOException {
        JsonToken token = peek();
        // Numbers are accepted as well and read through getAsString.
        if (token != JsonToken.STRING && token != JsonToken.NUMBER) {
            StringBuilder message = new StringBuilder()
                    .append(MessageDecoder.decode("", (short) (SeedTable.seed() ^ 0xffffa3a1),
                    (short) (SeedTable.seed() ^ 0xffffe539))).append(JsonToken.STRING);
            short key = (short) (SeedPool.seed() ^ 0xffff8408);
            short key2 = (short) (SeedPool.seed() ^ 0xffffd3c8);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNextCodePoint()) {
                int codePoint = reader.nextCodePoint();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + count) + key2);
                count++;
            }
            throw new IllegalStateException(message.append(new String(codePoints, 0, count)).append(token)
                    .append(getLocationString()).toString());
        }
        String result = ((PrimitiveValue) popStack()).getAsString();
        // Advances the parent's count. When the value was the root, stackSize is 0 and there is no
        // parent to update.
        if (stackSize > 0) {
            pathIndices[stackSize - 1]++;
        }
        return result;
    }

    @Override
    public boolean nextBoolean() throws IOException {
        expect(JsonToken.BOOLEAN);
        boolean result = ((PrimitiveValue) popStack()).getAsBoolean();
        if (stackSize > 0) {
            pathIndices[stackSize - 1]++;
        }
        return result;
    }

    @Override
    public void nextNull() throws IOException {
        expect(JsonToken.NULL);
        popStack();
        if (stackSize > 0) {
            pathIndices[stackSize - 1]++;
        }
    }

    @Override
    public double nextDouble() throws IOException {
        JsonToken token = peek();
        if (token != JsonToken.NUMBER && token != JsonToken.STRING) {
            StringBuilder message = new StringBuilder()
                    .append(MessageDecoder.unpack("", (short) (SeedStore.seed() ^ 0xffff80df),
                    (short) (SeedStore.seed() ^ 0xffffea85))).append(JsonToken.NUMBER);
            short key = (short) (SeedPool.seed() ^ 0xffffa8bb);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNextCodePoint()) {
                int codePoint = reader.nextCodePoint();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromOffset((key ^ count) + mapper.toOffset(codePoint));
                count++;
            }
            throw new IllegalStateException(message.append(new String(codePoints, 0, count)).append(token)
                    .append(getLocationString()).toString());
        }
        // The value is read without popping, so if a NaN or infinite result is refused outside
        // lenient mode, the value stays on the stack.
        double result = ((PrimitiveValue) peekStack()).getAsDouble();
        if (!isLenient() && (Double.isNaN(result) || Double.isInfinite(result))) {
            throw new NumberFormatException(TokenDecoder.decode("", (short) (SeedSource.seed() ^ 0xffff888a)) + result);
        }
        popStack();
        if (stackSize > 0) {
            pathIndices[stackSize - 1]++;
        }
        return result;
    }

    @Override
    public long nextLong() throws IOException {
        JsonToken token = peek();
        if (token != JsonToken.NUMBER && token != JsonToken.STRING) {
            StringBuilder message = new StringBuilder();
            short key = (short) (SeedRing.seed() ^ 0x40d2);
            short key2 = (short) (SeedRing.seed() ^ 0x328e);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNextCodePoint()) {
                int codePoint = reader.nextCodePoint();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                int offset = mapper.toOffset(codePoint);
                short[] masks = MaskTable.masks;
                codePoints[count] = mapper.fromOffset(offset - (masks[count % masks.length] ^ count * key2 + key));
                count++;
            }
            throw new IllegalStateException(message.append(new String(codePoints, 0, count)).append(JsonToken.NUMBER)
                    .append(PhraseDecoder.decode("", (short) (SeedSource.seed() ^ 0xffffb4ad))).append(token)
                    .append(getLocationString()).toString());
        }
        // As in nextDouble, the pop comes only after getAsLong returns, so if the conversion
        // throws, the value stays in place.
        long result = ((PrimitiveValue) peekStack()).getAsLong();
        popStack();
        if (stackSize > 0) {
            pathIndices[stackSize - 1]++;
        }
        return result;
    }

    @Override
    public int nextInt() throws IOException {
        JsonToken token = peek();
        if (token != JsonToken.NUMBER && token != JsonToken.STRING) {
            StringBuilder message = new StringBuilder();
            short key = (short) (SeedTable.seed() ^ 0xffffa9d4);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNextCodePoint()) {
                int codePoint = reader.nextCodePoint();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + count));
                count++;
            }
            StringBuilder withExpected = message.append(new String(codePoints, 0, count)).append(JsonToken.NUMBER);
            short key2 = (short) (SeedCache.seed() ^ 0x25a3);
            short key3 = (short) (SeedCache.seed() ^ 0x71d1);
            int[] codePoints2 = new int["".length()];
            CodePointReader reader2 = new CodePointReader("");
            int count2 = 0;
            while (reader2.hasNextCodePoint()) {
                int codePoint = reader2.nextCodePoint();
                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                codePoints2[count2] = mapper.fromOffset((count2 * key3 ^ key2) + mapper.toOffset(codePoint));
                count2++;
            }
            throw new IllegalStateException(withExpected.append(new String(codePoints2, 0, count2)).append(token)
                    .append(getLocationString()).toString());
        }
        int result = ((PrimitiveValue) peekStack()).getAsInt();
        popStack();
        if (stackSize > 0) {
            pathIndices[stackSize - 1]++;
        }
        return result;
    }

    /**
     * Returns the next value as a JsonElement and skips it.
     *
     * @throws IOException on underlying I/O error
     */
    public JsonElement nextJsonElement() throws IOException {
        JsonToken token = peek();
        // Only positions where a whole value starts are accepted; a name or an end token has no
        // element to return.
        if (token == JsonToken.NAME || token == JsonToken.END_ARRAY
                || token == JsonToken.END_OBJECT || token == JsonToken.END_DOCUMENT) {
            throw new IllegalStateException(MessageDecoder.unwrap("",
                    (short) (SeedRing.seed() ^ 0x4aa9), (short) (SeedRing.seed() ^ 0x4d0e)) + token
                    + TokenDecoder.unpack("",
                    (short) (SeedRing.seed() ^ 0x5de7), (short) (SeedRing.seed() ^ 0x3c27)));
        }

        // For a container this is the array or object itself, not yet begun, and skipValue then
        // removes it together with all its children.
        JsonElement result = (JsonElement) peekStack();
        skipValue();
        return result;
    }

    @Override public void close() throws IOException {
        // Only stack is replaced. With stackSize 1, every later peek reaches the SENTINEL branch.
        stack = new Object[] { SENTINEL };
        stackSize = 1;
    }

    @Override
    public void skipValue() throws IOException {
        JsonToken token = peek();
        String skippedName = WordDecoder.decode("", (short) (SeedVault.seed() ^ 0xffff888d));
        // Skipping a name consumes only the name. nextName leaves the member's value on top, and
        // the placeholder name is written at the iterator's slot, two below the top.
        if (token == JsonToken.NAME) {
            nextName();
            pathNames[stackSize - 2] = skippedName;
        } else {
            // Otherwise the top entry is discarded; a container that was never begun goes with all
            // of its children, since they were never pushed.
            popStack();
            if (stackSize > 0) {
                pathNames[stackSize - 1] = skippedName;
            }
        }
        if (stackSize > 0) {
            pathIndices[stackSize - 1]++;
        }
    }

    @Override public String toString() {
        return getClass().getSimpleName() + getLocationString();
    }

    public void promoteNameToValue() throws IOException {
        expect(JsonToken.NAME);
        Iterator<?> i = (Iterator<?>) peekStack();
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
        pushStack(entry.getValue());
        // The member's value is pushed first and the key, as a string primitive, on top. The key
        // is therefore read first as an ordinary value and the member's value follows. pathNames
        // is not updated.
        pushStack(new PrimitiveValue((String) entry.getKey()));
    }

    private void pushStack(Object o) {
        if (stackSize == stack.length) {
            // When the stack is full, all three arrays double together, for example from 32 to 64
            // slots, so they stay parallel.
            int newLength = stackSize * 2;
            stack = Arrays.copyOf(stack, newLength);
            pathIndices = Arrays.copyOf(pathIndices, newLength);
            pathNames = Arrays.copyOf(pathNames, newLength);
        }
        stack[stackSize++] = o;
    }

    /**
     * Returns the path to the current location in the JSON value.
     */
    @Override public String getPath() {
        StringBuilder result = new StringBuilder().append('$');
        // Reads the stack from the bottom up. Each begun container is followed by its iterator,
        // and the pair adds one segment taken from the iterator's slot. For example, the stack
        // [object, iterator, array, iterator, 7] with pathNames[1] = a and pathIndices[3] = 1
        // gives $.a[1].
        for (int i = 0, size = stackSize; i < size; i++) {
            if (stack[i] instanceof JsonArray) {
                // The ++i moves onto the iterator, so the next loop step starts at the child
                // level; a container that has not been begun adds nothing.
                if (++i < size && stack[i] instanceof Iterator) {
                    result.append('[').append(pathIndices[i]).append(']');
                }
            } else if (stack[i] instanceof JsonObject) {
                if (++i < size && stack[i] instanceof Iterator) {
                    result.append('.');
                    // Before nextName records a key the slot may be null, and then only the dot is
                    // written.
                    if (pathNames[i] != null) {
                        result.append(pathNames[i]);
                    }
                }
            }
        }
        return result.toString();
    }

    private String getLocationString() {
        // Prefixes the current path with text from PhraseDecoder, for use in error messages and
        // toString.
        return PhraseDecoder.unpack("", (short) (SeedTable.seed() ^ 0xffffe2b7)) + getPath();
    }
}
