package app.util;

public interface CodecFactory3 {
   CodecOptions getOptions();

   Decoder newDecoder(Buffer2 source, boolean enabled);

   Encoder newEncoder(BufferSink sink, boolean enabled);
}
