package app.util;

/** The media a style sheet applies to. */
public interface MediaList extends org.w3c.dom.stylesheets.MediaList {
}
