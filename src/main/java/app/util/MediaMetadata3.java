package app.util;

/** A media session's metadata, as its {@link MediaSessionImpl} takes it (no file reads its fields). */
public class MediaMetadata3 {
}
