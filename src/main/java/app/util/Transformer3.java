/*
 * Single-method conversion of a Source value into a Target value.
 */
package app.util;

public interface Transformer3<Source, Target> {
    Target transform(Source object);
}
