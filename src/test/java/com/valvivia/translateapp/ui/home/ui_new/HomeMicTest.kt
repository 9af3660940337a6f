/*
 * Drives the new home screen's voice input end to end. A recognizer result is fed back to the
 * activity, and the test then waits for the translated result screen to start. The androidx
 * startup provider is set up first so ProcessLifecycleOwner is running, and LanguagePrefs fixes
 * the pair as English to Italian. The server that returns translations is always stopped in
 * finally.
 */
package com.valvivia.translateapp.ui.home.ui_new

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import androidx.startup.InitializationProvider
import app.support.LanguagePrefs
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.TranslateServer

/** Home's mic: the spoken phrase is translated by the stand-in server and shown on the new result screen. */
@RunWith(RobolectricTestRunner::class)
class HomeMicTest {

    @Test
    fun spokenPhraseReachesTheResultScreen() {
        // As on a device, the startup provider starts ProcessLifecycleOwner: the ad layer shows its interstitial only in the foreground.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eztg.all.translator.androidx-startup")
        // The translate server's responses put the target code in brackets before the text, so
        // "[it] good night" is expected below.
        val server = TranslateServer.start()
        try {
            LanguagePrefs.setFromCode("en")
            LanguagePrefs.setToCode("it")
            val activity = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()
            activity.binding.voiceIcon.performClick()
            // The mic tap starts the recognizer for a result; that request is kept so the answer
            // can be matched to it.
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(activity).nextStartedActivity.action)
            // Returns RESULT_OK with one recognized phrase, as the speech recognizer would hand it
            // back.
            shadowOf(activity).receiveResult(
                request.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good night"))
            )

            // Translation is not finished on the main thread, so the loop drains the looper and
            // checks for a started activity every 10 ms, for at most 10 seconds.
            var next: Intent? = null
            val deadline = System.currentTimeMillis() + 10_000
            while (next == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(activity).nextStartedActivity
                Thread.sleep(10)
            }
            // The comparison runs through null-safe calls, so a timeout fails the assertion here
            // and does not end in a null-pointer error.
            assertEquals(ResultNewActivity::class.java.name, next?.component?.className)
            assertEquals("good night", next!!.getStringExtra("textInput"))
            assertEquals("[it] good night", next.getStringExtra("result"))
        } finally {
            server.stop()
        }
    }
}
