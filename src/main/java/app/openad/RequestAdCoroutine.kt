/*
 * Handles one request from the requests flow. A SplashRequest saves its callback for onNextAction,
 * then starts the load or skips it after a delay.
 */
package app.openad

internal suspend fun AppOpenAdHelper.requestAdCoroutine(request: AppOpenAdRequest) {
    log("requestAd(${request.javaClass.simpleName})")
    when (request) {
        is SplashRequest -> {
            canceled.compareAndSet(false, true)
            onNextAction = request.onNextAction
            AppOpenAdHelper.ensureLoaded(this)
        }
    }
}
