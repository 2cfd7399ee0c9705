/*
 * Lazy iterator over the files under a FileWalk root, using a stack of frames. Each frame yields
 * the entries of one directory, or a single file. A subdirectory gets its own frame pushed on top,
 * so it is walked before its siblings continue. Once the stack reaches the walk's maximum depth,
 * subdirectories are returned as plain entries instead.
 */
package app.util

import java.io.File
import java.util.ArrayDeque

class FileTreeIterator(
    @JvmField val source: FileWalk
) : LazyIterator<File>() {
    @JvmField
    val stack = ArrayDeque<WalkFrame>()

    init {
        // A directory root gets an ordered directory frame and a regular file gets a single-file
        // frame. Anything else, such as a missing path, ends the iteration at once.
        if (FileWalk.rootOf(source).isDirectory) {
            stack.push(createStep(FileWalk.rootOf(source)))
        } else if (FileWalk.rootOf(source).isFile) {
            stack.push(SingleFileFrame(this, FileWalk.rootOf(source)))
        } else {
            done()
        }
    }

    override fun computeNext() {
        val nextFile = nextFile()
        // A null result means every frame is used up, so iteration is marked finished.
        if (nextFile != null) {
            setNext(nextFile)
        } else {
            done()
        }
    }

    /**
     * The two WalkOrder values choose whether a directory is yielded before or after its children.
     */
    private fun createStep(file: File): DirectoryFrame = when (FileWalk.orderOf(source)) {
        WalkOrder.PARENT_FIRST -> ParentFirstFrame(this, file)
        WalkOrder.CHILDREN_FIRST -> ChildrenFirstFrame(this, file)
    }

    private fun nextFile(): File? {
        while (true) {
            val step = stack.peek() ?: return null
            val file = step.next()
            if (file == null) {
                // An exhausted frame is dropped, and the loop continues with the frame beneath it.
                stack.pop()
                continue
            }
            // A file is returned as is when it is its frame's own root, when it is not a
            // directory, or when the depth limit is reached. With a maximum depth of 1, the root
            // frame alone fills the stack, so subdirectories are returned without being entered.
            if (file == step.root() || !file.isDirectory || stack.size >= FileWalk.maxDepthOf(source)) {
                return file
            } else {
                // The new frame sits on top, so the next loop pass draws from it first.
                stack.push(createStep(file))
            }
        }
    }
}
