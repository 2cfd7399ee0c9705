/*
 * Holds a call's method descriptor, header bundle and options as the Request a picker reads. The
 * constructor rejects a null for any of the three, and the Request getters return them unchanged.
 */
package app.util;

/** The method, headers and options of a call, as handed to a picker. */
public final class TypedTriple extends Request {
    public final MethodDescriptor<?, ?> method;
    public final TypedBundle headers;
    public final BooleanSource options;

    public TypedTriple(MethodDescriptor<?, ?> method, TypedBundle headers, BooleanSource options) {
        this.method = java.util.Objects.requireNonNull(method);
        this.headers = java.util.Objects.requireNonNull(headers);
        this.options = java.util.Objects.requireNonNull(options);
    }

    @Override
    public MethodDescriptor<?, ?> getMethod() {
        return method;
    }

    @Override
    public TypedBundle getHeaders() {
        return headers;
    }

    @Override
    public BooleanSource getOptions() {
        return options;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TypedTriple)) {
            return false;
        }
        TypedTriple that = (TypedTriple) o;
        // TypedBundle declares no equals of its own, so headers match only when both triples hold
        // the same bundle object.
        return method.equals(that.method) && headers.equals(that.headers) && options.equals(that.options);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(method, headers, options);
    }

    @Override
    public String toString() {
        // The fields are appended in method, headers, options order.
        return ContextHolder2.toStringHelper(this).append(method).append(headers).append(options).toString();
    }
}
