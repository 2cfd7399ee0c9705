/*
 * A CipherInputStream that reports availability from the underlying stream, not from decrypted
 * bytes already buffered.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class SafeCipherInputStream extends CipherInputStream {

   public SafeCipherInputStream(InputStream in , Cipher c) {
      super(in, c);
   }


   @Override
   public int available() throws IOException {
      // This count refers to the raw input, so it can differ from what the next read returns.
      return in.available();
   }

}
