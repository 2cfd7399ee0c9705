package app.util;

import java.io.Serializable;
import java.nio.charset.Charset;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** Puts a text into a sink as its bytes in the given charset. */
public final class CharsetAction implements ValueAction<CharSequence>, Serializable {

    public final Charset charset;

    public CharsetAction(Charset charset) {
        this.charset = Preconditions6.checkNotNull(charset);
    }

    @Override
    public void accept(CharSequence from, PrimitiveSink into) {
        into.putStringCharset(from, charset);
    }

    @Override
    public boolean equals(@NullableDecl Object o) {
        return o instanceof CharsetAction && charset.equals(((CharsetAction) o).charset);
    }

    @Override
    public int hashCode() {
        return CharsetAction.class.hashCode() ^ charset.hashCode();
    }

    /** Serialized by the charset's name. */
    public Object writeReplace() {
        return new SerializableCharset(charset);
    }
}
