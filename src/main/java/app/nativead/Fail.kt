/*
 * Ad state for a slot that may not show, or whose load failed.
 */
package app.nativead

data object Fail : AdState()
