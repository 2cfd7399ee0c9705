/*
 * Records start and end offsets for a fixed number of spans over one text source, which may be a
 * CharacterIterator, a String or a char array. allocate sizes the offset arrays and resets them to
 * -1, setStart and setEnd fill them in, and getSpanText cuts a span out of whichever source was
 * set last. The getters throw when allocate has not run or the index is outside [0, count). clone
 * builds a new tracker with the same count, source and offsets.
 */
package app.util;

import java.text.CharacterIterator;

public class SpanTracker implements Cloneable {

    /**
     * starts and ends are parallel arrays, and -1 in either means that span is unset.
     */
    public int[] starts = null;

    public int[] ends = null;

    /**
     * The number of live spans. It can be smaller than the array length, because allocate may keep
     * larger arrays.
     */
    public int count = 0;

    /**
     * Each source setter clears the other two fields, so at most one of cit, str and chars is
     * non-null.
     */
    public CharacterIterator cit = null;

    public String str = null;

    public char[] chars = null;

    /**
     * New arrays are made when there were none, when the count grows, or when it drops below half.
     * With an old count of 10, allocate(4) reallocates because 8 < 10, but allocate(6) keeps the
     * arrays because 12 >= 10.
     */
    public void allocate( int count ) {
        int oldCount = this.count;
        this.count = count;
        if( oldCount <= 0 || oldCount < count || (count*2 < oldCount) ) {
            starts = new int[count];
            ends = new int[count];
        }
        // Only the first count entries are reset. Slots beyond that in kept arrays keep old
        // values, but the getters' bounds checks stop them from being read.
        for( int i=0; i<count; ++i ) {
            starts[i] = -1;
            ends[i] = -1;
        }
    }

    public void setText( String text ) {
        cit = null;
        str = text;
        chars = null;
    }

    public int getStart(int index) {
        // Calling this before any allocate fails here.
        if( starts == null )
          throw new IllegalStateException(StringDecoderC.decode(
    "",
    (short) (SeedGenerator.getSeed() ^ 0xffff9d7a),
    (short) (SeedGenerator.getSeed() ^ 0xffffe08c)
));

        // The message is a text piece, then count, then a second piece, then the index.
        if( (count <= index) || (index < 0) ) {
            // decode the two parts of the message
            short key = (short) (XorShiftState.seedValue() ^ 0xffffedca);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                // The shift is key added three times plus the position: at position 1 it is 3*key
                // + 1.
                codes[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + length));
                length++;
            }
            StringBuffer buffer = new StringBuffer().append(new String(codes, 0, length)).append(count);
            short key2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffb782);
            int[] codes2 = new int["".length()];
            CodePointIterator iterator2 = new CodePointIterator("");
            int length2 = 0;
            while (iterator2.hasNext()) {
                int codePoint = iterator2.next();
                CharCodec codec = CharCodec.of(codePoint);
                codes2[length2] = codec.fromValue(codec.toValue(codePoint) - (key2 + length2));
                length2++;
            }
            throw new IllegalArgumentException(
                buffer.append(new String(codes2, 0, length2)).append(index).toString());
        }
        // Returns -1 for a span that has not been set since the last allocate.
        return starts[index];
    }

    public int getEnd(int index) {
        if( ends == null )
          throw new IllegalStateException(StringDecoderC.decodeWithSeed(
    "",
    (short) (SeededRandom.nextInt() ^ 0xffffe118),
    (short) (SeededRandom.nextInt() ^ 0xffffca57)
));

        if( (count <= index) || (index < 0) ) {
            // decode the two parts of the message
            short key = (short) (KeyProviderE.getKey() ^ 0x2b7c);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Here the shift is key XOR position, so it changes only in the low bits as the
                // position grows.
                codes[length] = codec.fromValue(codec.toValue(codePoint) - (key ^ length));
                length++;
            }
            StringBuffer buffer = new StringBuffer().append(new String(codes, 0, length)).append(count);
            short key1 = (short) (SeededRandom.nextInt() ^ 0xffff8022);
            short key2 = (short) (SeededRandom.nextInt() ^ 0xfffff356);
            int[] codes2 = new int["".length()];
            CodePointIterator iterator2 = new CodePointIterator("");
            int length2 = 0;
            while (iterator2.hasNext()) {
                int codePoint = iterator2.next();
                CharCodec codec = CharCodec.of(codePoint);
                // Precedence makes this (length2 * key2) ^ key1.
                codes2[length2] = codec.fromValue(codec.toValue(codePoint) - (length2 * key2 ^ key1));
                length2++;
            }
            throw new IllegalArgumentException(
                buffer.append(new String(codes2, 0, length2)).append(index).toString());
        }
        return ends[index];
    }

    public void setEnd( int index, int pos ) {
        // There is no check against count. An index at or past count but inside a kept larger
        // array is stored, and one past the array's length throws ArrayIndexOutOfBoundsException.
        ends[index] = pos;
    }

    public void setIterator( CharacterIterator cit ) {
        this.cit = cit;
        str = null;
        chars = null;
    }

    public void setStart( int index, int pos ) {
        starts[index] = pos;
    }

    /**
     * This throws both before any allocate and after allocate(0).
     */
    public int getCount() {
        if( count <= 0 )
            throw new IllegalStateException(LegacyUtils.decodeStringShift(
    "",
    (short) (SeedGenerator.getSeed() ^ 0xffffdd1b)
));
        else
            return count;
    }

    public String getSpanText( int index ) {
        // The same two checks as the getters, with their own message texts.
        if( starts == null ) {
            // decode the message
            short key1 = (short) (SeedGenerator.getSeed() ^ 0xffffe4c7);
            short key2 = (short) (SeedGenerator.getSeed() ^ 0xffff976d);
            int[] codes = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.toValue(codePoint);
                short[] masks = MaskTable.masks;
                codes[length] = codec.fromValue(value - (masks[length % masks.length] ^ length * key2 + key1));
                length++;
            }
            throw new IllegalStateException(new String(codes, 0, length));
        }

        if( (count <= index) || (index < 0) )
            throw new IllegalArgumentException(
    new StringBuffer()
        .append(
    
    CryptoUtils.decodeString(
        
        "",
        (short) (RandomBits.getSeed() ^ 0x226),
        (short) (RandomBits.getSeed() ^ 0x602e)
    )
).append(count)
        .append(
    
    ApkPathResolver.decodeTextWithKey(
        
        "",
        (short) (MersenneTwister.getSeedInt() ^ 0xffffd830),
        (short) (MersenneTwister.getSeedInt() ^ 0xfffff9ca)
    )
).append(
    index)
        .toString());

        int start = starts[index];
        int end = ends[index];
        // If either offset is still -1, the span was never fully set, so the result is null.
        if( (start < 0) || (end < 0) )
        return null;        
        // The source is chosen in the order iterator, then String, then char array. For example,
        // with the text "hello world", start 6 and end 11 give "world".
        if( cit != null )
        return CharacterIterators.substring( cit, start, end );
        if( str != null ) //String
        return str.substring( start, end );
        //Array
        return new String( chars, start, end - start );
    }

    @Override
    public synchronized Object clone() {
        SpanTracker copy = new SpanTracker();
        if( count > 0 ) {
            copy.allocate( count );
            if( cit != null )
                copy.setIterator( cit );
            if( str != null )
                copy.setText( str );
            if( chars != null )
                copy.setChars( chars );
            for( int i=0; i<count; ++i ) {
                // The reads go through getStart and getEnd, whose checks always pass here because
                // i stays below count.
                copy.setStart( i, getStart(i) );
                copy.setEnd( i, getEnd(i) );
            }
        }
        return copy;
    }

    public void setChars( char[] chars ) {
        cit = null;
        str = null;
        this.chars = chars;
    }
}
