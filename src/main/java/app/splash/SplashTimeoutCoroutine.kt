package app.splash

import com.valvivia.translateapp.ui.splash.SplashActivity
import kotlinx.coroutines.delay

/**
 * Waits 5 seconds, then leaves the splash screen.
 */
suspend fun SplashActivity.splashTimeoutCoroutine() {
    delay(5000L)
    SplashActivity.navigateNext(this)
}
