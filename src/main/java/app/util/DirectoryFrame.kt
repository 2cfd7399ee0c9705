package app.util

import java.io.File

/** A step of a file-tree walk over a directory. */
abstract class DirectoryFrame(root: File) : WalkFrame(root) {
    init {
        require(root.isDirectory) { root }
    }

    /** The files the directory holds; none where it can't be read. */
    protected fun listRoot(): Array<File> = root().listFiles() ?: emptyArray()
}
