package app.util;

/** A rating a controller gives the playing item, handed to {@link MediaSessionCallback3#onSetRating}. */
public class MediaRating {
}
