/*
 * Collects name and value pairs into two parallel lists, passing each string through
 * HttpUrl.canonicalize with the builder's optional charset, then builds an EncodedForm from the
 * lists. add and addEncoded differ only in the third canonicalize flag. Both throw
 * NullPointerException for a null name or value before adding anything, so the two lists always
 * stay the same length.
 */
package app.util;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public final class HeadersBuilder2 {
    /**
     * Index i in names and index i in values together form one pair, in the order the pairs were
     * added.
     */
    public final List<String> names = new ArrayList<String>();
    public final List<String> values = new ArrayList<String>();
    @Nullable
    public final Charset charset;

    public HeadersBuilder2() {
        // Leaves the charset null; that null is passed unchanged to every canonicalize call.
        this(null);
    }

    public HeadersBuilder2(@Nullable Charset charset) {
        this.charset = charset;
    }

    public HeadersBuilder2 add(String name, String value) {
        if (name != null) {
            if (value != null) {
                this.names.add(HttpUrl.canonicalize(name, "", false, false, true, true, this.charset));
                this.values.add(HttpUrl.canonicalize(value, "", false, false, true, true, this.charset));
                return this;
            } else {
                throw new NullPointerException("");
            }
        } else {
            throw new NullPointerException("");
        }
    }

    public HeadersBuilder2 addEncoded(String name, String value) {
        if (name == null) {
            throw new NullPointerException("");
        } else if (value != null) {
            this.names.add(HttpUrl.canonicalize(name, "", true, false, true, true, this.charset));
            this.values.add(HttpUrl.canonicalize(value, "", true, false, true, true, this.charset));
            return this;
        } else {
            throw new NullPointerException("");
        }
    }

    public EncodedForm build() {
        return new EncodedForm(this.names, this.values);
    }
}
