/*
 * Walks one directory children first: successive next calls return each listed file in order, then
 * the directory itself, then null.
 */
package app.util

import java.io.File

/** Each file of a directory, then the directory. */
class ChildrenFirstFrame(private val owner: FileTreeIterator, root: File) : DirectoryFrame(root) {
    private var files: Array<File>? = null
    private var index = 0
    private var rootVisited = false

    override fun next(): File? {
        // The directory is listed only on the first call, and that array is reused afterwards.
        val list = files ?: listRoot().also { files = it }
        if (index < list.size) return list[index++]
        if (rootVisited) return null
        rootVisited = true
        return root()
    }
}
