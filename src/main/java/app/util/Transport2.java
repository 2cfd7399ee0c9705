/*
 * Declares three methods. Two take a buffer-typed argument and a boolean and return a Channel or a
 * Decoder2, and the third returns ContentTypes.
 */
package app.util;

public interface Transport2 {
  Channel openConnection(Buffer2 requestHeaders, boolean outFinished);

  Decoder2 openStream(BufferSink responseContent, boolean inFinished);

  ContentTypes getHeaders();
}
