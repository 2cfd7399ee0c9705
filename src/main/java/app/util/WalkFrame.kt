package app.util

import java.io.File

/** A step of a file-tree walk: the files of [root] still to visit. */
abstract class WalkFrame(private val rootFile: File) {
    fun root(): File = rootFile

    /** The next file of this step, or null when it has none left. */
    abstract fun next(): File?
}
