/*
 * Walk state for a start path that is a plain file: yields it once, then null.
 */
package app.io.walk

import java.io.File

class SingleFileState(walk: FileTreeIterator, rootFile: File) : WalkState(rootFile) {
    private var rootVisited = false
    override fun next(): File? {
        if (rootVisited) return null
        rootVisited = true
        return root
    }
}
