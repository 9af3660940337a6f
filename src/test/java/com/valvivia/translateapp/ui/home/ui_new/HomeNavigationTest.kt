/*
 * Checks two behaviours of the new home screen under Robolectric. For swap, the test starts from
 * the stored pair English to French, taps swap and advances the main looper's clock past the label
 * animation. It then checks that the labels are back in layout order and that the codes and
 * display names have traded places. The tile test taps each feature card and the history icon in
 * turn and expects the matching screen to start. Before each tap it resets
 * InterstitialManager.lastShownTime so no interstitial holds back the navigation.
 */
package com.valvivia.translateapp.ui.home.ui_new

import ads.interstitial.InterstitialManager
import android.os.Looper
import android.view.View
import app.support.LanguagePrefs
import com.valvivia.translateapp.ui.conversion.ConversionActivity
import com.valvivia.translateapp.ui.dictionary.DictionaryNewActivity
import com.valvivia.translateapp.ui.history.HistoryActivity
import com.valvivia.translateapp.ui.phrase.PhraseDialogueActivity
import com.valvivia.translateapp.ui.screen_translator.ScreenTranslatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The new home: swap exchanges the stored pair and its labels; each feature tile opens its screen. */
@RunWith(RobolectricTestRunner::class)
class HomeNavigationTest {

    /**
     * Opens a fresh home through create, start and resume; each test gets its own instance.
     */
    private fun open(): HomeNewActivity = Robolectric.buildActivity(HomeNewActivity::class.java).setup().get()

    @Test
    fun swapExchangesTheLanguages() {
        // The codes are stored before the screen opens so its labels start as English and French.
        LanguagePrefs.setFromCode("en")
        LanguagePrefs.setToCode("fr")
        val home = open()

        home.binding.swapIcon.performClick()
        // Advances the looper clock by 400 ms so the swap animation runs to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        // Both labels slide across and end in place: the source still left of the target.
        val from = home.binding.languageFromText
        val to = home.binding.languageToText
        // Zero translationX on both labels means the slide animation has ended and each label sits
        // in its own layout place.
        assertEquals(listOf(0f, 0f), listOf(from.translationX, to.translationX))
        assertTrue(from.right <= home.binding.swapIcon.left && home.binding.swapIcon.right <= to.left)
        assertEquals("fr", LanguagePrefs.getFromCode())
        assertEquals("en", LanguagePrefs.getToCode())
        assertEquals(LanguagePrefs.getDisplayName("fr"), home.binding.languageFromText.text.toString())
        assertEquals(LanguagePrefs.getDisplayName("en"), home.binding.languageToText.text.toString())
    }

    @Test
    fun eachTileOpensItsScreen() {
        val home = open()
        // Each pair is a clickable view and the activity class it should start.
        val tiles: List<Pair<View, Class<*>>> = listOf(
            home.binding.conversionCard to ConversionActivity::class.java,
            home.binding.phraseCard to PhraseDialogueActivity::class.java,
            home.binding.screenCard to ScreenTranslatorActivity::class.java,
            home.binding.dictionaryCard to DictionaryNewActivity::class.java,
            home.binding.historyIcon to HistoryActivity::class.java,
        )
        for ((tile, screen) in tiles) {
            // Inside the gap after the last interstitial, so the next step runs at once.
            InterstitialManager.lastShownTime = System.currentTimeMillis()
            tile.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the intent it returns, so each pass sees only its own
            // tap's start.
            assertEquals(screen.name, shadowOf(home).nextStartedActivity?.component?.className)
        }
    }
}
