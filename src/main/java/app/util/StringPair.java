/*
 * Holds two final strings; the three-argument constructor ignores its third argument and delegates
 * to the two-argument one.
 */
package app.util;

public class StringPair
{
    public final String first;
    public final String second;
    
    public StringPair(final String first, final String second) {
        this.first = first;
        this.second = second;
    }
    
    public StringPair(final String s, final String s2, final UnusedStub unusedStub) {
        this(s, s2);
    }
}
