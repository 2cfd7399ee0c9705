package app.util;

/** Makes new instances of one type. */
public interface Instantiator {

    Object newInstance();
}
