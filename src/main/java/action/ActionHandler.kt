/*
 * Row-click callback for list screens. target and realActivity each default to reading the other,
 * so an implementation must override at least one of them.
 */
package action

import android.app.Activity
import base.BaseViewHolder

/**
 * A list screen's row listener: [target] (or [realActivity]) is the screen that owns the list,
 * and [onClickItem] takes the tapped row's holder. Each screen overrides the members it uses.
 */
interface ActionHandler {
    val target: Any?
        get() = realActivity

    val realActivity: Activity
        get() = target as Activity

    fun onClickItem(holder: BaseViewHolder) {}
}
