/*
 * Walks an accessibility node tree depth first and keeps the nodes that carry text.
 */
package accessibility

import android.view.accessibility.AccessibilityNodeInfo

object AccessibilityTreeUtils {
    /** Adds to [out] every node under [root] that shows text, children before their parent. */
    @JvmStatic
    fun collect(root: AccessibilityNodeInfo?, out: MutableList<AccessibilityNodeInfo?>) {
        if (root == null) return
        for (i in 0 until root.childCount) {
            collect(root.getChild(i), out)
        }
        // Blank means null, empty or only whitespace. Because children are visited first, a root
        // "A" with children "B" and "C" yields B, C, A.
        if (!root.text.isNullOrBlank()) out.add(root)
    }
}
