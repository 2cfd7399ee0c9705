/*
 * When run, logs an error message under EventSource.DEFAULT through the connection's event sink,
 * and then disconnects the connection through its disconnector, in that order.
 */
package app.util;

public class UpdateTask2 implements Runnable {
  public final Connection3 connection;

  public UpdateTask2(Connection3 connection) {
    this.connection = connection;
  }

  @Override
  public void run() {
    short key = (short) (SeedProvider.seedValue() ^ 0xffffdb42);
    int[] codePoints = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int c = cursor.next();
      CharCodec codec = CharCodec.of(c);
      codePoints[i] = codec.encode(codec.decode(c) - (key + key + key + i));
      i++;
    }
    Connection3.getEventSink(connection).logError(EventSource.DEFAULT, new String(codePoints, 0, i));
    Connection3.getDisconnector(connection).disconnect(connection);
  }
}
