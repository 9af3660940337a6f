/*
 * Drives ConversionActivity under Robolectric as a user would. Speech recognition is answered by
 * hand, and translations come from a local TranslateServer started for each test. Each test opens
 * the screen with open() and reaches the side-by-side ConversionFragment, or the
 * OppositeConversionFragment that Face to face puts in the same container. Bubbles are read
 * straight from the RecyclerView adapters. The shared state is LanguagePrefs: setUp wipes it and
 * sets the talk pair to en→fr, and the restart and tutorial tests rely on what it keeps between
 * activity instances.
 */
package com.valvivia.translateapp.ui.conversion

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.conversion.ConversionAdapter
import app.conversion.ConversionFragment
import app.permission.ConfirmDeleteDialog
import app.support.LanguagePrefs
import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.ConversionInfo
import com.valvivia.translateapp.domain.models.LanguageInfo
import conversation.OppositeConversionFragment
import languagepicker.LanguageSelectDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowTextToSpeech
import stubserver.TranslateServer
import support.tapOnScreen

/**
 * The conversation screen: each microphone's words come back from the recogniser through
 * onActivityResult, are translated by the stand-in server and shown as a bubble, in both layouts;
 * a bubble copies and speaks; the broom clears after the confirm; the language pair and the
 * tutorial's visit count outlive the screen; the face-to-face swap trades the pair; the tutorial's OK
 * hides it for the visit.
 */
@RunWith(RobolectricTestRunner::class)
class ConversionActivityTest {
    private lateinit var server: TranslateServer

    @Before
    fun setUp() {
        server = TranslateServer.start()
        // Clearing first removes the stored tutorial visits and any pair a previous test saved, so
        // the tutorial tests count visits from zero.
        LanguagePrefs.preferences.edit().clear().commit()
        LanguagePrefs.setFromCodeTalk("en")
        LanguagePrefs.setToCodeTalk("fr")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * setup() takes the activity through create, start and resume, so its fragment is attached
     * when the controller returns.
     */
    private fun open(): ActivityController<ConversionActivity> =
        Robolectric.buildActivity(ConversionActivity::class.java).setup()

    /**
     * This cast fails if the container holds the face-to-face fragment at that moment.
     */
    private fun parallel(activity: ConversionActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.flConversion) as ConversionFragment

    /** Taps the side-by-side screen's Face to face and gives the fragment it shows. */
    private fun faceToFace(activity: ConversionActivity): OppositeConversionFragment {
        parallel(activity).binding.tvSymmetrical.performClick()
        // Idling commits the fragment replacement before the container is read back.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.flConversion) as OppositeConversionFragment
    }

    /** Taps [mic], answers the recogniser with [words] and waits until [done] holds. */
    private fun say(activity: ConversionActivity, mic: View, words: String, done: () -> Boolean) {
        mic.performClick()
        // Takes the request the mic started; no recogniser runs, so the test plays its part.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        // Answers with a one-entry results list, as a recogniser would for one recognised phrase.
        shadowOf(activity).receiveResult(
            started.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(words))
        )
        // The translation arrives from another thread, so the main looper is idled in a loop until
        // done() holds. After 10 seconds the loop stops, and the assertions that follow decide the
        // test.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the background request time to finish between idles.
            Thread.sleep(10)
        }
    }

    /**
     * Reads the adapter's items rather than its views, so counting bubbles needs no layout.
     */
    private fun bubbles(list: RecyclerView) =
        (list.adapter as adapters.BaseListAdapter).items.map { it as ConversionInfo }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out. The exact
     * 1080×1920 area is enough for rows 0 and 1 to exist for findViewHolderForAdapterPosition.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun eachMicrophoneAddsItsTranslatedBubble() {
        val activity = open().get()
        val binding = parallel(activity).binding
        // With no bubbles yet, the broom is hidden.
        assertFalse(binding.tvBroom.isShown)

        // Each say waits for its own bubble count, so the second phrase is only sent once the
        // first bubble is in.
        say(activity, binding.ivMicFrom, "good morning") { bubbles(binding.listContent).size == 1 }
        say(activity, binding.ivMicTo, "bonsoir") { bubbles(binding.listContent).size == 2 }

        val (first, second) = bubbles(binding.listContent)
        // The From mic (en) gives an fr translation drawn on the right, with isChatLeft false. The
        // To mic reverses both codes and the side.
        assertEquals(listOf("good morning", "en", "[fr] good morning", "fr", false),
            listOf(first.messageSource, first.languageCodeSource, first.messageDes, first.languageCodeDes, first.isChatLeft))
        assertEquals(listOf("bonsoir", "fr", "[en] bonsoir", "en", true),
            listOf(second.messageSource, second.languageCodeSource, second.messageDes, second.languageCodeDes, second.isChatLeft))
        // The adapter's view type follows isChatLeft: false maps to RIGHT_MESSAGE and true maps to
        // LEFT_MESSAGE.
        assertEquals(listOf(ConversionAdapter.RIGHT_MESSAGE, ConversionAdapter.LEFT_MESSAGE),
            (0..1).map { binding.listContent.adapter!!.getItemViewType(it) })
        assertEquals(View.VISIBLE, binding.tvBroom.visibility)
    }

    @Test
    fun faceToFaceLayoutShowsTheBubbleInBothPanes() {
        val activity = open().get()
        val opposite = faceToFace(activity)

        // The wait checks both panes, since each has its own list and adapter.
        say(activity, opposite.binding.tvMicFirst, "good morning") {
            bubbles(opposite.binding.secondContent).isNotEmpty() && bubbles(opposite.binding.firstContent).isNotEmpty()
        }

        // Both panes list the one translation.
        assertEquals(listOf("[fr] good morning"), bubbles(opposite.binding.firstContent).map { it.messageDes })
        assertEquals(listOf("[fr] good morning"), bubbles(opposite.binding.secondContent).map { it.messageDes })
    }

    @Test
    fun faceToFaceSwapTradesTheTwoLanguages() {
        val activity = open().get()
        val opposite = faceToFace(activity)

        // One tap on the rotate control swaps the pair from en→fr to fr→en in LanguagePrefs. The
        // first pane's label then shows fr's display name.
        tapOnScreen(opposite.binding.flRotate)

        assertEquals(listOf("fr", "en"), listOf(LanguagePrefs.getFromCodeTalk(), LanguagePrefs.getToCodeTalk()))
        assertEquals(LanguagePrefs.getDisplayName("fr"), opposite.binding.tvFirst.text.toString())
    }

    @Test
    fun bubbleCopiesAndSpeaksItsTranslation() {
        val activity = open().get()
        val binding = parallel(activity).binding
        // Reports the speech engine as initialised with SUCCESS, as the platform would; under
        // Robolectric no ready signal comes otherwise.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        say(activity, binding.ivMicFrom, "good morning") { bubbles(binding.listContent).size == 1 }
        // Lays out the list so that row 0 has a view holder whose buttons can be clicked.
        layOut(binding.listContent)
        val row = binding.listContent.findViewHolderForAdapterPosition(0)!!.itemView

        // Copy and loudspeaker both act on the translation, not on the spoken source.
        row.findViewById<View>(R.id.ivCopyConversion).performClick()
        row.findViewById<View>(R.id.ivLoudspeakerConversion).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[fr] good morning", clipboard.primaryClip!!.getItemAt(0).text.toString())
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("[fr] good morning", tts.lastSpokenText)
        // The speech language is set to the bubble's target code, fr.
        assertEquals("fr", tts.currentLanguage.language)
    }

    @Test
    fun faceToFaceBubbleSpeaksInTheLanguageItWasTranslatedInto() {
        // This pair differs from setUp's en→fr, so the spoken language must come from each bubble
        // rather than from the default pair.
        LanguagePrefs.setFromCodeTalk("fr")
        LanguagePrefs.setToCodeTalk("tr")
        val activity = open().get()
        val opposite = faceToFace(activity)
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        // tvMicFirst speaks fr, which gives "[tr] bonjour"; tvMicSecond speaks tr, which gives
        // "[fr] bir çay lütfen". The second wait counts two bubbles in the first pane.
        say(activity, opposite.binding.tvMicFirst, "bonjour") { bubbles(opposite.binding.firstContent).size == 1 }
        say(activity, opposite.binding.tvMicSecond, "bir çay lütfen") { bubbles(opposite.binding.firstContent).size == 2 }

        // Each pane is laid out and both its rows are tapped in turn, idling after each tap. The
        // text and language last given to the speech shadow are recorded each time, so 2 panes × 2
        // rows give 4 pairs.
        val spoken = listOf(opposite.binding.firstContent, opposite.binding.secondContent).flatMap { pane ->
            layOut(pane)
            (0..1).map { position ->
                pane.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivLoudspeakerConversion).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
                tts.lastSpokenText to tts.currentLanguage.language
            }
        }

        // Both panes hold the bubbles in the same order, so the expected list is the same two
        // pairs twice. Each row speaks its own translation in the code it was translated into.
        assertEquals(List(2) { listOf("[tr] bonjour" to "tr", "[fr] bir çay lütfen" to "fr") }.flatten(), spoken)
        // Once speech ends, the first speaker's mic shows its mic again.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).utteranceProgressListener.onDone("speech")
        shadowOf(Looper.getMainLooper()).idle()
        // createdFromResId tells which drawable the image view now holds.
        assertEquals(R.drawable.ic_text_mic, shadowOf(opposite.binding.tvMicFirst.drawable).createdFromResId)
    }

    @Test
    fun broomClearsTheConversationAfterTheConfirm() {
        val activity = open().get()
        val fragment = parallel(activity)
        say(activity, fragment.binding.ivMicFrom, "good morning") { bubbles(fragment.binding.listContent).size == 1 }

        fragment.binding.tvBroom.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The broom only asks first: after the idle, the bubble is still there.
        assertEquals(1, bubbles(fragment.binding.listContent).size)
        // The confirm dialog sits in the fragment's child manager, tagged with its simple class
        // name.
        val dialog = fragment.childFragmentManager.findFragmentByTag(ConfirmDeleteDialog::class.java.simpleName) as ConfirmDeleteDialog
        dialog.requireView().findViewById<View>(R.id.tvDelete).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(bubbles(fragment.binding.listContent).isEmpty())
        // With the list empty, the broom hides again.
        assertEquals(View.GONE, fragment.binding.tvBroom.visibility)
    }

    @Test
    fun pickedAndSwappedPairSurvivesARestart() {
        val first = open()
        val binding = parallel(first.get()).binding
        // Tapping the To label opens the language picker as a dialog in the fragment's child
        // manager.
        binding.tvTo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = parallel(first.get()).childFragmentManager
            .findFragmentByTag(LanguageSelectDialog::class.java.simpleName) as LanguageSelectDialog
        // The pair goes from en→fr to en→de when de is picked for To. The overturn swap then makes
        // it de→en, which the new instance must read back.
        picker.onLanguageSelected(LanguageInfo(languageCode = "de"))
        binding.tvOverturn.performClick()
        // Destroys the first instance fully, so the second can only get the pair from stored
        // preferences.
        first.pause().stop().destroy()

        val again = parallel(open().get()).binding
        assertEquals("de", LanguagePrefs.getFromCodeTalk())
        assertEquals("en", LanguagePrefs.getToCodeTalk())
        assertEquals(LanguagePrefs.getDisplayName("de"), again.tvFrom.text.toString())
        assertEquals(LanguagePrefs.getDisplayName("en"), again.tvTo.text.toString())
    }

    @Test
    fun tutorialShowsOnTheFirstTwoVisitsOnly() {
        // Three separate visits, each opened and destroyed; only the stored visit count changes
        // between them.
        val shown = (1..3).map {
            val controller = open()
            val binding = parallel(controller.get()).binding
            val state = listOf(binding.llTutorial.visibility, binding.tvOk.visibility, binding.llTutorialMic.visibility)
            controller.pause().stop().destroy()
            state
        }

        // Visit 1 shows the tutorial with its OK and hides the mic hint. Visit 2 shows the mic
        // hint instead of the OK, and visit 3 hides the whole tutorial.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), shown[0])
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.VISIBLE), shown[1])
        assertEquals(View.GONE, shown[2][0])
    }

    @Test
    fun tutorialHidesAfterOkAndStaysHiddenWhenTheLayoutComesBack() {
        val activity = open().get()
        val binding = parallel(activity).binding
        // The first visit after setUp shows the tutorial.
        assertTrue(binding.tvOk.isShown)

        tapOnScreen(binding.tvOk)
        // OK hides the first step and does not move on to the overturn step or its second OK.
        assertFalse(binding.tvOk.isShown || binding.tvTutorialOverturn.isShown || binding.tvOkSecond.isShown)

        // Opening face to face and closing it builds a new side-by-side fragment, which must still
        // keep the tutorial hidden for this visit.
        faceToFace(activity).binding.ivClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(parallel(activity).binding.llTutorial.isShown)
    }
}
