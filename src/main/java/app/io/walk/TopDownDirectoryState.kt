/*
 * Walk state that yields a directory before its children. The first call runs onEnter, which can
 * veto the directory, and then yields the root. The second call lists the children once, and later
 * calls return them in listing order. A failed listing reports AccessDeniedFileException to
 * onFail. An empty or failed listing, or running out of children, calls onLeave and ends with
 * null.
 */
package app.io.walk

import java.io.File

class TopDownDirectoryState(private val walk: FileTreeIterator, rootDir: File) :
    DirectoryWalkState(rootDir) {

    private var rootVisited: Boolean = false
    private var fileList: Array<File>? = null
    private var fileIndex: Int = 0

    override fun next(): File? {
        if (!rootVisited) {
            walk.options.onEnter?.let {
                if (!it(root)) {
                    return null
                }
            }
            rootVisited = true
            return root
        } else if ((fileList == null || fileIndex < fileList!!.size)) {
            if (fileList == null) {
                fileList = root.listFiles()
                if (fileList == null) {
                    walk.options.onFail?.invoke(
                        root,
                        AccessDeniedFileException(root, reason = "Cannot list files in a directory")
                    )
                }

                // One check covers both a failed listing (null) and an empty one.
                if (fileList.isNullOrEmpty()) {
                    walk.options.onLeave?.invoke(root)
                    return null
                }
            }
            return fileList!![fileIndex++]
        } else {
            walk.options.onLeave?.invoke(root)
            return null
        }
    }
}
