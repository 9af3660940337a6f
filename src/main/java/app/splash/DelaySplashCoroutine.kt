package app.splash

import com.valvivia.translateapp.ui.splash.SplashActivity
import kotlinx.coroutines.delay

/**
 * Waits 1.5 seconds, then leaves the splash screen.
 */
suspend fun SplashActivity.delaySplashCoroutine() {
    // Cancelling the caller's coroutine during this delay skips the navigation.
    delay(1500L)
    SplashActivity.navigateNext(this)
}
