/*
 * Runs TranslateTextRunnable on its own thread against a local TranslateServer and records what
 * reaches its ResultCallback on the main looper. The expected result is the translated text when
 * the server is up and a token was generated, and null when the server has stopped. System
 * properties named by ApiSettings carry the base URL and the signing key; the after hook clears
 * both.
 */
package app.support

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.translate.ResultCallback
import com.applovin.impl.TranslateTextRunnable
import java.util.UUID
import network.ApiSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.TranslateServer
import support.JwtGenerator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TranslateInBackgroundTest {
    private var server: TranslateServer? = null

    @After
    fun stopServer() {
        // server is null when a test failed before starting one.
        server?.stop()
        System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
        System.clearProperty(ApiSettings.JWT_KEY_PROPERTY)
        // The token outlives its key; a later test's request would carry it and be refused.
        JwtGenerator.lastToken = ""
    }

    /** Runs the translation as LanguagePrefs.translateInBackground starts it; returns what reached the callback. */
    private fun translate(text: String, from: String, to: String): Pair<Boolean, Any?> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var called = false
        var result: Any? = null
        val callback = ResultCallback {
            assertTrue(Looper.myLooper() == Looper.getMainLooper())
            called = true
            result = it
        }
        // The runnable runs on a plain thread, and its callback must come back on the main looper,
        // as asserted above.
        Thread(TranslateTextRunnable(activity, text, from, to, callback)).start()
        // On a 10 second timeout called stays false, and the returned pair shows it.
        val deadline = System.currentTimeMillis() + 10_000
        while (!called && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return called to result
    }

    @Test
    fun translatesThroughTheServiceWithASignedToken() {
        // The key is set before generateJwt, so the token is signed with this test's own random
        // key.
        System.setProperty(ApiSettings.JWT_KEY_PROPERTY, UUID.randomUUID().toString())
        JwtGenerator.generateJwt(RuntimeEnvironment.getApplication())
        server = TranslateServer.start()

        // The expected answer is the target code in brackets, followed by the original text.
        assertEquals(true to "[fr] good morning", translate("good morning", "en", "fr"))
    }

    @Test
    fun unreachableServiceGivesNullToTheCallback() {
        // Started and stopped at once, so requests to it cannot connect.
        server = TranslateServer.start().apply { stop() }

        // The callback still runs on failure, with null as its value.
        assertEquals(true to null, translate("good morning", "en", "fr"))
    }
}
