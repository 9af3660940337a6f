package action

import base.BaseViewHolder

/**
 * A list screen's row listener: [target] is the screen that owns the list, and [onClickItem] takes
 * the tapped row's holder.
 */
interface ActionHandler {
    val target: Any?

    fun onClickItem(holder: BaseViewHolder)
}
