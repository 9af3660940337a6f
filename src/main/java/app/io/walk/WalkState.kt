/*
 * One frame of the walk's stack: next yields files under root, then null.
 */
package app.io.walk

import java.io.File

abstract class WalkState(val root: File) {
    abstract fun next(): File?
}
