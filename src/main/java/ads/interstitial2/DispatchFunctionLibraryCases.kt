// The unidentified case of ads.interstitial2.DispatchFunction, moved here intact and left out of
// the build (build-excludes.txt): index 28 builds `preview.PreviewAdapter`, a class the tree
// doesn't hold (elsewhere the renamer's `preview` package is CameraX's view internals); nothing
// in the tree constructs DispatchFunction.
package ads.interstitial2

import preview.PreviewAdapter

/**
 * Returns a new PreviewAdapter for index 28 and null for every other index.
 */
internal fun DispatchFunction.invokeLibraryCase(): Any? {
    when (index) {
            28 -> return PreviewAdapter()
    }
    return null
}
