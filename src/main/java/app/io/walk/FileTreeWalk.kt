package app.io.walk

import java.io.File
import java.io.IOException
import kotlin.io.FileWalkDirection

/**
 * Class implementing the file tree walk.
 *
 * @constructor Creates file traversal instance with given [start] directory and
 * parameters.
 *
 * @property start Initial directory for the traversal.
 * @property direction Direction of the traversal: either [BOTTOM_UP] or [TOP_DOWN].
 * @property onEnter A function to be called on entering a directory during the traversal.
 *   Function returns a `Boolean` value: `true` to continue traversal, `false` to stop.
 * @property onLeave A function to be called on leaving a directory during the traversal.
 * @property onFail A function that will be called when an I/O error occurs while traversing.
 * It has two arguments: a directory where an error occurred and the thrown exception.
 *   Function returns `Unit`
 * @property maxDepth Limits the maximum number of directory levels to traverse.
 * Default value is `Int.MAX_VALUE`, which means no limit.
 */
class FileTreeWalk private constructor(
    val start: File,
    val direction: FileWalkDirection,
    val onEnter: ((File) -> Boolean)?,
    val onLeave: ((File) -> Unit)?,
    val onFail: ((File, IOException) -> Unit)?,
    val maxDepth: Int
) : Sequence<File> {

    /**
     * The only public constructor, so every walk has no callbacks and no depth limit.
     */
    constructor(
        start: File,
        direction: FileWalkDirection = FileWalkDirection.TOP_DOWN
    ) : this(start, direction, null, null, null, Int.MAX_VALUE)

    /** Returns an iterator walking through files. */
    override fun iterator(): Iterator<File> {
        // Each call starts a fresh walk from start, so the sequence can be iterated more than
        // once.
        return FileTreeIterator(
            this
        )
    }
}

class FileTreeIterator(
    val options: FileTreeWalk
) : AbstractIterator<File>() {

    // Stack of directory states, beginning from the start directory
    private val state = ArrayDeque<WalkState>().apply {

        // A start that is neither a directory nor a file ends the iteration immediately.
        if (options.start.isDirectory) {
            addLast(directoryState(options.start))
        } else if (options.start.isFile) {
            addLast(SingleFileState(this@FileTreeIterator, options.start))
        } else {
            done() // Nothing to traverse if start doesn't exist or is not a file/directory
        }
    }

    /**
     * The direction decides whether a directory is returned before or after its contents.
     */
    private fun directoryState(root: File): WalkState {
        return when (options.direction) {
            FileWalkDirection.TOP_DOWN -> TopDownDirectoryState(this, root)
            FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryState(this, root)
        }
    }

    /**
     * Calculates next file on a particular visit step
     */
    override fun computeNext() {
        // Take next file from the top of stack or finish if stack is empty
        val nextFile = state.lastOrNull()?.next()
        // The root check stops a directory from being pushed again when its own state returns it.
        // state.size is the current depth, so with maxDepth 1 subdirectories are returned as plain
        // entries. Descending and popping recurse into computeNext, so the stack depth grows with
        // the tree depth.
        if (nextFile != null) {
            // If there is unvisited file, it could be either a directory or just a file
            if (nextFile != state.last().root && nextFile.isDirectory && state.size < options.maxDepth) {
                // If its a directory, then walk deeper into it
                state.addLast(directoryState(nextFile))

                // Immediately pick first file from there
                computeNext()
            } else {
                // If its just file, then hurray!
                setNext(nextFile)
            }
        } else if (state.isNotEmpty()) {
            // If no more files, then step above, directory has ended
            state.removeLast()

            // Continue from higher level
            computeNext()
        } else {
            // Reached only when the stack is empty and no state has a file left.
            done()
        }
    }
}
