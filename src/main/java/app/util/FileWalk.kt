package app.util

import java.io.File

/** The files of the tree under [start] in [direction] order, no deeper than [maxDepth] levels below it. */
class FileWalk(
    private val start: File,
    private val direction: WalkOrder = WalkOrder.PARENT_FIRST,
    private val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {
    override fun iterator(): Iterator<File> = FileTreeIterator(this)

    companion object {
        @JvmStatic
        fun rootOf(walk: FileWalk): File = walk.start

        @JvmStatic
        fun orderOf(walk: FileWalk): WalkOrder = walk.direction

        @JvmStatic
        fun maxDepthOf(walk: FileWalk): Int = walk.maxDepth
    }
}
