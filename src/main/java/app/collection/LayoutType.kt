/*
 * Five choices of item layout: linear or grid, in either direction, or vertical staggered.
 */
package app.collection

/** How a CollectionView lays out its items. */
enum class LayoutType {
    LINEARLAYOUT_VERTICAL,
    LINEARLAYOUT_HORIZONTAL,
    GRIDLAYOUT_VERTICAL,
    GRIDLAYOUT_HORIZONTAL,
    STAGGERED_VERTICAL
}
