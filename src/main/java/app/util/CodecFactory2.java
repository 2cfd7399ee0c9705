/*
 * Declares a factory that builds a codec handle from a config factory.
 */
package app.util;

public interface CodecFactory2 {
    CodecHandle createCodec(ConfigFactory configFactory);
}
