package app.util;

public interface Registry {

    void registerHandler(
            ErrorHandler4 manager,
            String nsData,
            TypedBundle typedBundle
    );

    /** {@link #registerHandler} under the name an in-process transport calls it. */
    default void streamCreated(ErrorHandler4 stream, String method, TypedBundle headers) {
        registerHandler(stream, method, headers);
    }

    Metadata decorate(Metadata dataPatch);

    void flush();
}
