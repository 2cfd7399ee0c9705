/*
 * Resolver that ignores the request and returns a result fixed at construction from the right side
 * of an Either. toString reports that cached result through a formatter tied to this class.
 */
package app.util;

public final class TypedValueWrapper extends Resolver3 {
    public final TPl parent;
    public final Either source;
    public final EmptyResult cachedValue;

    public TypedValueWrapper(TPl parent, Either source) {
        this.parent = parent;
        this.source = source;
        // The right value is wrapped once here, and resolve never reads source or parent again.
        this.cachedValue = EmptyResult.of(source.getRight());
    }

    @Override
    public EmptyResult resolve(Request params) {
        // params is unused, and every call returns the same instance.
        return this.cachedValue;
    }

    @Override
    public String toString() {
        FormattedSink forClass = ContextHolder2.forClass(TypedValueWrapper.class);
        EmptyResult emptyResult = this.cachedValue;
        short s = (short) (RandomBits.getSeed() ^ 0x4785);
        short s2 = (short) (RandomBits.getSeed() ^ 0x69d3);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(nextChar);
            iArr[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (s + i) - s2);
            i++;
        }
        // The built format string and the cached result go to the class-specific formatter, and
        // its output becomes this object's text.
        return forClass.format(new String(iArr, 0, i), emptyResult).toString();
    }
}
