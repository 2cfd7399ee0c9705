package app.util;

/** Makes a shared resource when it is first needed, and disposes of it when its last user lets go. */
public interface ResourceFactory<T> {
    T create();

    void destroy(T instance);
}
