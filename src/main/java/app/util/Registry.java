package app.util;

public interface Registry {

    void registerHandler(
            ErrorHandler4 manager,
            String nsData,
            TypedBundle typedBundle
    );

    Metadata decorate(Metadata dataPatch);

    void flush();
}
