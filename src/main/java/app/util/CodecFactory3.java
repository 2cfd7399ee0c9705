/*
 * Contract for creating a decoder over a Buffer2 source and an encoder over a BufferSink, each
 * with an enabled flag, plus access to its ContentTypes options.
 */
package app.util;

public interface CodecFactory3 {
   ContentTypes getOptions();

   Decoder newDecoder(Buffer2 source, boolean enabled);

   Encoder newEncoder(BufferSink sink, boolean enabled);
}
