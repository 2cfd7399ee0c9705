/*
 * Exposes the pieces of a character sequence, split by a Pattern2, as an Iterable; each iterator
 * call starts a new split over the same sequence.
 */
package app.util;

import java.util.Iterator;

public class SplitIterable implements Iterable<String>
{
    public final Pattern2 pattern;
    public final CharSequence sequence;
    
    public SplitIterable(final Pattern2 pattern, final CharSequence sequence) {
        this.pattern = pattern;
        this.sequence = sequence;
    }
    
    @Override
    public Iterator<String> iterator() {
        return Pattern2.splitIterator(this.pattern, this.sequence);
    }
    
    @Override
    public String toString() {
        // Joins the pieces between square brackets, using a new iterator from this Iterable.
        return Joiner.onString(SingleKeyCipher.decode("", (short) (SeedPool.value() ^ 0xffffa71c))).joinTo(new StringBuilder().append('['), this)
                .append(']').toString();
    }
}
