/*
 * Runnable that reports a failure for a PlayerState. It logs an error-sourced message through the
 * state's event sink, then sets the player to the ERROR playback state.
 */
package app.util;

public final class TaskRunnable2 implements Runnable {
    public final PlayerState host;

    public TaskRunnable2(PlayerState playerState) {
        this.host = playerState;
    }

    @Override
    public void run() {
        EventSink2 eventSink = PlayerState.getEventSink(this.host);
        EventSource source = EventSource.ERROR;
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffab54);
        short offset = (short) (MersenneTwister.getSeedInt() ^ 0xffffebdc);
        // Decode the obfuscated log message code point by code point.
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codePoints[count] = mapper.fromValue(key + count + mapper.toValue(codePoint) - offset);
            count++;
        }
        eventSink.logError(source, new String(codePoints, 0, count));
        // Runs after the log call, so the message is recorded before the player's state becomes
        // ERROR.
        PlayerState.getPlayer(this.host).setState(PlaybackState.ERROR);
    }
}
