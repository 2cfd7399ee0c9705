package app.util;

/** A child element of an XmlDocument2 group is neither a group nor an item. */
public class XmlStructureException extends Exception {
}
