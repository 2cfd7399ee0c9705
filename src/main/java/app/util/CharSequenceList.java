/*
 * Presents a String as an immutable list of Character that reads through to the string on every
 * lookup. Element and search methods map straight onto String methods, and size is the string
 * length.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CharSequenceList extends ImmutableList<Character> {
    public final String source;

    public CharSequenceList(String source) {
        this.source = source;
    }

    
    @Override
    public int indexOf(@NullableDecl Object o) {
        // Only a Character can match; any other type, including null, yields -1 without searching.
        return (o instanceof Character) ? source.indexOf((Character) o) : -1;
    }

    
    @Override
    public int lastIndexOf(@NullableDecl Object o) {
        return (o instanceof Character) ? source.lastIndexOf((Character) o) : -1;
    }

    
    @Override
    public ImmutableList<Character> subList(int fromIndex, int toIndex) {
        Preconditions6.checkPositionIndexes(fromIndex, toIndex, size());
        // The result is built from the substring, e.g. source "hello" with (1, 3) gives a list
        // over "el".
        return Lists.charactersOf(source.substring(fromIndex, toIndex));
    }

    @Override
    public Character get(int index) {
        Preconditions6.checkElementIndex(index, size());
        return source.charAt(index);
    }

    /** Returns the number of chars in this sequence. */
    @Override
    public int size() {
        return source.length();
    }

    @Override
    public boolean isPartialView() {
        return false;
    }
}
