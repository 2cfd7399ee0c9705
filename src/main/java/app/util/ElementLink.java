package app.util;

/** One entry of a schema document's list of annotations, newest first. */
public class ElementLink {
    public ElementLink next;
}
