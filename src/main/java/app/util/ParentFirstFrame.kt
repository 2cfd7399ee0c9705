/*
 * Yields the directory itself on the first call, then its listed files one per call, and null once
 * they run out.
 */
package app.util

import java.io.File

/** A directory, then each of its files. */
class ParentFirstFrame(private val owner: FileTreeIterator, root: File) : DirectoryFrame(root) {
    private var rootVisited = false
    private var files: Array<File>? = null
    private var index = 0

    override fun next(): File? {
        if (!rootVisited) {
            rootVisited = true
            return root()
        }
        // The listing is fetched only on the second call and reused by every later call.
        val list = files ?: listRoot().also { files = it }
        return if (index < list.size) list[index++] else null
    }
}
