/*
 * Sealed base for requests sent to AppOpenAdHelper.requests and dispatched in requestAdCoroutine.
 */
package app.openad

sealed class AppOpenAdRequest
