package app.util

import java.io.File

/** The walk of a tree that is one file: the file itself, once. */
class SingleFileFrame(private val owner: FileTreeIterator, root: File) : WalkFrame(root) {
    private var visited = false

    override fun next(): File? {
        if (visited) return null
        visited = true
        return root()
    }
}
