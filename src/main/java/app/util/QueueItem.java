package app.util;

/** An item of a media session's queue, as its {@link MediaSessionImpl} takes it (no file in the build reads it). */
public class QueueItem {
}
