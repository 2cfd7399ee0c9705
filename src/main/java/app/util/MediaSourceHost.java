package app.util;

/** What hands a byte buffer to a media retriever. */
public interface MediaSourceHost {
}
