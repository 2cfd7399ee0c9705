/*
 * Hands the same wrapped ByteBuffer to whatever parser newCall receives and returns that parser's
 * result.
 */
package app.util;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferSource2 implements CallFactory2 {

   public final ByteBuffer buffer;


   public ByteBufferSource2(ByteBuffer buffer) {
      this.buffer = buffer;
   }


   @Override
   public ParserResult newCall(ImageHeaderParser parser) throws IOException {
      return parser.parse(buffer);
   }

}
