/*
 * Routes interning by membership: strings the primary resolver already holds are interned there,
 * and all others go into this instance's own inherited table. Both hash overloads delegate to the
 * primary, so hashes match whichever table holds a string.
 */
package app.util;

/**
 * Uses the wrapped {@link Resolver2} for entries it already contains and falls back on its own
 * table otherwise.
 */
public final class FallbackEscaper extends Resolver2 {

    public Resolver2 primary;

    public FallbackEscaper(Resolver2 primary) {
        super();
        this.primary = primary;
    }

    @Override
    public String intern(char[] cbuf, int start, int len) {
        // Testing contains first means only entries the primary already holds are interned through
        // it.
        if (primary.contains(cbuf, start, len)) {
            return primary.intern(cbuf, start, len);
        } else {
            return super.intern(cbuf, start, len);
        }
    }

    @Override
    public String intern(String str) {
        if (primary.contains(str)) {
            return primary.intern(str);
        } else {
            return super.intern(str);
        }
    }

    @Override
    public int hash(String atext) {
        return primary.hash(atext);
    }

    @Override
    public int hash(char[] cbuf, int start, int len) {
        return primary.hash(cbuf, start, len);
    }
}
