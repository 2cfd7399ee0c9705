package app.util;

/** Finds the backend of a destination for the uploader. */
public interface JobStore {

    NetworkRequest findRequest(String name);
}
