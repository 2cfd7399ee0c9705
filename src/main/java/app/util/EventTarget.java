package app.util;

/** Where events are sent: a backend by name, with the extras it takes. */
public interface EventTarget {

    String getName();

    byte[] getAttributes();
}
