/*
 * Reports fatal, warning and note diagnostics by printing them to a PrintWriter, which is standard
 * error by default. Each report method builds a style string from keys read at call time and
 * passes it, with the LocatedError, to writeMessage. writeMessage prints the style, the file's
 * base name, line and column, a separator and the message, then flushes. Only reportFatal ends by
 * throwing the diagnostic; the other two return normally.
 */
package app.util;

import java.io.PrintWriter;

public class ErrorReporter implements ErrorHandler2 {
  /**
   * The field is public and mutable, so output can be redirected between calls.
   */
  public PrintWriter writer;

  public ErrorReporter() {
    this( new PrintWriter( System.err ) );
  }

  public ErrorReporter( PrintWriter writer ) {
    this.writer = writer;
  }

  @Override
  public void reportFatal( String assemblyName, String detail, LocatedError diag )
      throws ProcessingException {
    short key = (short) ( SeedKeys.current() ^ 0xffffb037 );
    // The array is sized to the input's char count, which is never less than its code point count,
    // so the index stays in bounds.
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader( "" );
    int i = 0;
    // decode the message style one code point at a time
    while( reader.hasNext() ) {
      int codePoint = reader.next();
      GlyphMapper mapper = GlyphMapper.forCodePoint( codePoint );
      // Each code point's offset is reduced by twice the key plus its position before being mapped
      // back.
      codes[i] = mapper.fromOffset( mapper.toOffset( codePoint ) - ( key + key + i ) );
      i++;
    }
    writeMessage( new String( codes, 0, i ), diag );
    // The message is written first, so output appears before the exception propagates.
    throw diag;
  }

  @Override
  public void reportWarning( String assemblyName, String detail, LocatedError diag )
      throws ProcessingException {
    writeMessage( StringDecoderC.decodeWithDoubleKey( "", (short) ( CipherKeys.current() ^ 0xffffd309 ) ), diag );
  }

  @Override
  public void reportNote( String assemblyName, String detail, LocatedError diag )
      throws ProcessingException {
    short key = (short) ( CipherKeys.current() ^ 0xffffd11f );
    short shift = (short) ( CipherKeys.current() ^ 0xffffa797 );
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader( "" );
    int i = 0;
    // decode the message style one code point at a time
    while( reader.hasNext() ) {
      int codePoint = reader.next();
      GlyphMapper mapper = GlyphMapper.forCodePoint( codePoint );
      // The note style subtracts the key plus the position and then adds a second shift value.
      codes[i] = mapper.fromOffset( mapper.toOffset( codePoint ) - ( key + i ) + shift );
      i++;
    }
    writeMessage( new String( codes, 0, i ), diag );
  }

  /**
   * Prints the message style and the location of the error as file:line:column, followed by its message.
   */
  private void writeMessage( String messageStyle, LocatedError diag ) {
    writer.print( StringDecoderD.decodeStringKeyed( "", (short) ( CipherKeys.current() ^ 0xfffff722 ), (short) ( CipherKeys.current() ^ 0xfffffce6 ) ) );
    writer.print(messageStyle);
    writer.print( StringDecoderA2.decodeStringOffset( "", (short) ( MaskKeys.current() ^ 0x3c1a ) ) );
    String fileName = diag.getFileName();
    // A null file name prints nothing here, but the colons, line and column still follow.
    if( fileName != null ) {
      int sep = fileName.lastIndexOf( '/' );
      if( sep != -1 ) {
        // Only the part after the last slash is kept, so "src/a/B.txt" prints as "B.txt".
        fileName = fileName.substring( sep + 1 );
      }
      writer.print( fileName );
    }
    writer.print( ':' );
    writer.print( diag.getLine() );
    writer.print( ':' );
    writer.print( diag.getColumn() );
    short key = (short) ( MaskKeys.current() ^ 0x5fd );
    short step = (short) ( MaskKeys.current() ^ 0x67 );
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader( "" );
    int i = 0;
    // decode the separator before the message
    while( reader.hasNext() ) {
      int codePoint = reader.next();
      GlyphMapper mapper = GlyphMapper.forCodePoint( codePoint );
      // Multiplication binds tighter than xor, so the offset is (i * step) ^ key, e.g. i = 0
      // leaves just key.
      codes[i] = mapper.fromOffset( mapper.toOffset( codePoint ) - ( i * step ^ key ) );
      i++;
    }
    writer.print( new String( codes, 0, i ) );
    writer.print( diag.getMessage() );
    writer.println();
    // Flushing makes each diagnostic visible at once even if the writer buffers.
    writer.flush();
  }


}
