/*
 * Walk state that yields a directory's direct children first and the directory itself last. The
 * first call runs onEnter, which can veto the directory by returning false, and then lists the
 * children once. A failed listing is reported to onFail, but the root is still yielded. onLeave
 * runs when next finally returns null.
 */
package app.io.walk

import java.io.File

class BottomUpDirectoryState(private val walk: FileTreeIterator, rootDir: File) :
    DirectoryWalkState(rootDir) {

    private var rootVisited: Boolean = false
    private var fileList: Array<File>? = null
    private var fileIndex: Int = 0
    /**
     * Set after a listing failure so that listFiles and onFail are not repeated on later calls.
     */
    private var failed: Boolean = false

    override fun next(): File? {
        if (!failed && fileList == null) {
            walk.options.onEnter?.let {
                if (!it(root)) {
                    return null
                }
            }
            fileList = root.listFiles()
            if (fileList == null) {
                walk.options.onFail?.invoke(
                    root,
                    AccessDeniedFileException(root, reason = "Cannot list files in a directory")
                )
                failed = true
            }
        }
        if (fileList != null && fileIndex < fileList!!.size) {
            return fileList!![fileIndex++]
        }
        if (!rootVisited) {
            rootVisited = true
            return root
        }
        walk.options.onLeave?.invoke(root)
        return null
    }
}
