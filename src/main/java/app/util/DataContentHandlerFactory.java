package app.util;

/**
 * Factory for creating {@link DataTransferHandler} instances.
 */
public interface DataContentHandlerFactory {

    /**
     * Creates a DataTransferHandler for the given type.
     *
     * @param  mimeType the type to create the handler for
     * @return the handler to use for the given type
     */
     DataTransferHandler createDataContentHandler(String mimeType);

}
