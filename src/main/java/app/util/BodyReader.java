package app.util;

/** {@link StreamBody}'s stream: reads the snapshot's body entry and closes the snapshot with it. */
final class BodyReader extends SnapshotSource {
    BodyReader(StreamBody body, InnerStream delegate, BufferedSource snapshot) {
        super(body, delegate, snapshot);
    }
}
