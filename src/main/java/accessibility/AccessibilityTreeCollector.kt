/*
 * Pairs the accessibility service whose front window is read with the list of text nodes that
 * DispatchRunnable kind 27 appends to. hierarchyView stays null until it is assigned.
 */
package accessibility

import android.view.accessibility.AccessibilityNodeInfo
import com.valvivia.translateapp.services.CopiedService
import com.valvivia.translateapp.services.HierarchyView

/** The text nodes of the window in front of [service], gathered for one screen translation. */
class AccessibilityTreeCollector(@JvmField val service: CopiedService) {
    @JvmField
    val nodes: MutableList<AccessibilityNodeInfo?> = ArrayList()

    @JvmField
    var hierarchyView: HierarchyView? = null
}
