/*
 * Three constants naming a dialog's placement and its entrance animation.
 */
package app.flow

/**
 * Where a dialog sits and how it enters: NORMAL as the window places it, CENTER with a bounce,
 * BOTTOM sliding up.
 */
enum class DialogPosition {
    NORMAL, CENTER, BOTTOM
}
