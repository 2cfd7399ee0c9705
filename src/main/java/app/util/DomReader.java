package app.util;

/** A reader of abstract schema models that a DOM implementation hands out. */
public interface DomReader extends ChannelReader {
}
