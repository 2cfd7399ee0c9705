/*
 * Contract for transferable data: it lists the supported DataFlavors, reads an object from a
 * StorageEntry with or without a requested flavor, and writes an object with a content type to a
 * stream.
 */
package app.util;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.OutputStream;

public interface DataTransferHandler {

    DataFlavor[] getTransferFlavors();

    Object readData(StorageEntry raf) throws IOException;

    Object readTransferData(DataFlavor flavor, StorageEntry raf) throws UnsupportedFlavorException, IOException;

    void writeData(Object data, String contentType, OutputStream output) throws IOException;
}
