/*
 * Drives the tap-to-speak screen under Robolectric. A faked speech-recognizer result is sent to
 * the local TranslateServer for translation, lands as a row in the adapter and is spoken through
 * TtsHelper's engine. TtsHelper.tts is shared static state, so both setUp and tearDown reset it.
 * tearDown also stops the server and clears the ApiSettings base-URL property so later tests don't
 * point at a stopped server. Robolectric's shadow engine doesn't report readiness by itself, so
 * each speaking test fires the engine's init callback by hand before checking the last spoken
 * text.
 */
package com.valvivia.translateapp.ui.tts

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import app.support.LanguagePrefs
import app.support.TtsHelper
import com.eztg.all.translator.R
import java.util.Locale
import network.ApiSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowTextToSpeech
import stubserver.TranslateServer

/** Tap to speak: what is said is translated, listed and spoken; "delete all" empties the list. */
@RunWith(RobolectricTestRunner::class)
class TapToSpeakActivityTest {
    /**
     * Nullable because only the first test starts a server; the ?. call in tearDown skips stop
     * when it stays null.
     */
    private var server: TranslateServer? = null

    @Before
    fun setUp() {
        // Fixes the pair to English to French so the expected "[fr] ..." text holds whatever an
        // earlier test stored.
        LanguagePrefs.setFromCode("en")
        LanguagePrefs.setToCode("fr")
        // Clearing the shared engine makes each test's activity create its own, so
        // shadowOf(TtsHelper.tts) sees this test's engine.
        TtsHelper.tts = null
    }

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty(ApiSettings.BASE_URL_PROPERTY)
        TtsHelper.tts = null
    }

    @Test
    fun speaksTheTranslationOfWhatWasSaid() {
        // Started before the activity is built, so the translation request has a server to reach.
        server = TranslateServer.start()
        val app = RuntimeEnvironment.getApplication()
        // Makes the package manager report the speech engine package as installed, and French as
        // an available TTS language, before the activity is created so it sees both.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.tts" })
        ShadowTextToSpeech.addLanguageAvailability(Locale("fr"))
        val activity = Robolectric.buildActivity(TapToSpeakActivity::class.java).setup().get()

        // The mic tap must launch a speech-recognition request; the test then hands back one
        // phrase as if the recognizer heard it.
        activity.findViewById<View>(R.id.ivMic).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("thank you"))
        )

        // Translation finishes off the main thread, so the loop alternates idling the main looper
        // (running posted callbacks) with short sleeps, giving up after 10 s and letting the
        // assertion report the miss.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.adapter.items.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Expects exactly one row, whose result is the phrase with the "[fr] " prefix.
        assertEquals(listOf("[fr] thank you"), activity.adapter.items.map { it.result })
        // The engine reports that it started, as the system's speech service would.
        shadowOf(TtsHelper.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("[fr] thank you", shadowOf(TtsHelper.tts).lastSpokenText)
    }

    @Test
    fun aRowSpeaksInItsRegionalLanguage() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.tts" })
        // Only Traditional Chinese is made available, so the row must speak with its own "zh-TW"
        // code rather than the pair's French target.
        ShadowTextToSpeech.addLanguageAvailability(Locale.TRADITIONAL_CHINESE)
        val activity = Robolectric.buildActivity(TapToSpeakActivity::class.java).setup().get()
        // The row is added directly instead of going through recognition; notifyDataSetChanged
        // plus idle binds it so its speak button exists.
        activity.adapter.items.add(TapToSpeakAdapter.Item("thank you", "[zh-TW] thank you", "zh-TW"))
        activity.adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()

        // findViewById returns the first bt_speak_result in the hierarchy, which is the only row's
        // button.
        activity.findViewById<View>(R.id.bt_speak_result).performClick()
        shadowOf(TtsHelper.tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("[zh-TW] thank you", shadowOf(TtsHelper.tts).lastSpokenText)
    }

    @Test
    fun deleteAllEmptiesTheList() {
        // No server is needed because nothing is translated; two rows make the emptying visible.
        val activity = Robolectric.buildActivity(TapToSpeakActivity::class.java).setup().get()
        activity.adapter.items.add(TapToSpeakAdapter.Item("one", "[fr] one", "fr"))
        activity.adapter.items.add(TapToSpeakAdapter.Item("two", "[fr] two", "fr"))
        activity.adapter.notifyDataSetChanged()

        // Delete all asks first; clicking the dialog's positive button must empty the list and
        // dismiss the dialog.
        activity.findViewById<View>(R.id.tvDeleteAll).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(0, activity.adapter.itemCount)
        assertFalse(dialog.isShowing)
    }
}
