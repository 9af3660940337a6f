package app.flow

/**
 * mode is fixed at construction, while the four flags can change afterwards. By default the flags
 * are retained and animated but not lazy or cached. A bottom sheet opens collapsed and can be
 * dragged unless isExpanded / isDraggable say otherwise.
 */
class ModeFlags(
    val mode: DialogPosition = DialogPosition.NORMAL,
    var isLazy: Boolean = false,
    var isCached: Boolean = false,
    var isRetained: Boolean = true,
    var isAnimated: Boolean = true,
    var isExpanded: Boolean = false,
    var isDraggable: Boolean = true
)
