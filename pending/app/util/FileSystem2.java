/*
 * Declares the file operations that callers use through an injectable interface rather than
 * through java.io directly; DEFAULT is a shared StandardFileSystem for callers that supply none.
 */
package app.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * An injectable service for reading and writing the file system.
 */
public interface FileSystem2 {
    FileSystem2 DEFAULT = new StandardFileSystem();

    Sink openForRead(File file) throws FileNotFoundException;

    Source3 openForAppend(File file) throws FileNotFoundException;

    Sink openForWrite(File file) throws FileNotFoundException;

    boolean isFile(File file) throws IOException;

    void ensureDirectory(File directory) throws IOException;

    void deleteFile(File file) throws IOException;

    void move(File source, File target) throws IOException;

    /**
     * Unlike the other operations, this one declares no checked exception.
     */
    long length(File file);
}
