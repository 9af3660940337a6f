package accessibility

import android.view.accessibility.AccessibilityNodeInfo
import com.valvivia.translateapp.services.CopiedService
import com.valvivia.translateapp.services.HierarchyView
import java.util.Collections

/** The text nodes of the window in front of [service], gathered for one screen translation. */
class AccessibilityTreeCollector(@JvmField val service: CopiedService) {
    @JvmField
    val nodes: MutableList<AccessibilityNodeInfo?> = ArrayList()

    @JvmField
    var hierarchyView: HierarchyView? = null

    fun collect() {
        val nodeList: MutableList<AccessibilityNodeInfo?> = ArrayList()
        AccessibilityTreeUtils.collect(service.rootInActiveWindow, nodeList)
        Collections.reverse(nodeList)
        nodes.addAll(nodeList)
    }
}
