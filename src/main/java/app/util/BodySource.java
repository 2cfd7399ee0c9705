package app.util;

/** The older client generation's name for a response body: a {@link ContentBody}. */
public abstract class BodySource extends ContentBody {
}
