/*
 * Common base for walk states rooted at a directory rather than a single file.
 */
package app.io.walk

import java.io.File

abstract class DirectoryWalkState(rootDir: File) : WalkState(rootDir)
