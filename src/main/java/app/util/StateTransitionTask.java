/*
 * Runnable that moves a connection from PENDING to RUNNING. In any other state it returns with no
 * effect. Otherwise it calls beginRun, logs an error event with a message built at runtime, sets
 * RUNNING, and finally calls finishRun.
 */
package app.util;

public class StateTransitionTask implements Runnable {

  public final Connection3 connection;

  public StateTransitionTask(Connection3 connection) {
    this.connection = connection;
  }

  @Override
  public void run() {
    // This guard makes a repeated run harmless: once the state is RUNNING, a second call returns
    // here without logging or calling beginRun again.
    if (Connection3.getState(connection).state() != ConnectionState.PENDING) {
      return;
    }
    Connection3.beginRun(connection);
    EventLog events = Connection3.getEvents(connection);
    // Decodes the obfuscated event message.
    short key = (short) (KeyProvider.getKeyValue() ^ 0x6562);
    short offset = (short) (KeyProvider.getKeyValue() ^ 0x50e4);
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      // Each code point is shifted within its glyph range by key + offset + index; both shorts
      // come from KeyProvider.
      codes[i] = mapper.fromOffset(key + i + mapper.toOffset(codePoint) + offset);
      i++;
    }
    events.logError(EventSource.ERROR_EVENT, new String(codes, 0, i));

    // The state changes only after the event is logged and before finishRun, so finishRun already
    // sees RUNNING.
    Connection3.setState(connection, ConnectionState.RUNNING);

    Connection3.finishRun(connection);
  }
}
