/*
 * Adds four app-open events to the full-screen callback. ResumeAdState calls onNextAction when it
 * has no fresh ad to show.
 */
package app.ads.resume

import ads.callbacks.AppResumeAd
import ads.callbacks.FullScreenAdCallback

/**
 * Events of an app-open ad (splash and resume): the full-screen events plus shown, closed,
 * requested, and the screen's next step.
 */
interface FullScreenAdListener : FullScreenAdCallback<AppResumeAd> {
    fun onNextAction()
    fun onAdShowed()
    fun onAdClose()
    fun onAdRequested()
}
