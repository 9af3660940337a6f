/*
 * Sealed base for the load and show states that AppOpenAdHelper.adState holds.
 */
package app.openad

sealed class AdState
