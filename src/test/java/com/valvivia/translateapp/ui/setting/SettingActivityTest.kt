/*
 * Opens SettingActivity and checks what each row starts: the purchase screen with the calling
 * screen's name, the app-language screen in setting mode, a feedback link, a share intent, a
 * rating dialog and finishing on back. The second test checks that a language code saved through
 * LanguageStore becomes the locale of a newly opened screen.
 */
package com.valvivia.translateapp.ui.setting

import android.content.Intent
import android.view.View
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.iap.IapActivity
import com.valvivia.translateapp.ui.language.LanguageAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import setup.LanguageStore

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Every click opens a new activity, so one row's started intent never shows up in the next
     * row's check.
     */
    private fun click(id: Int): Intent? = open().let {
        it.findViewById<View>(id).performClick()
        shadowOf(it).nextStartedActivity
    }

    @Test
    fun eachRowStartsWhatItSays() {
        click(R.id.ll_remove_ads)!!.let {
            assertEquals(IapActivity::class.java.name, it.component?.className)
            assertEquals("SettingActivity", it.getStringExtra("KEY_SCREEN_NAME"))
        }
        click(R.id.ll_language)!!.let {
            assertEquals(LanguageAppActivity::class.java.name, it.component?.className)
            assertTrue(it.getBooleanExtra("IS_SETTING_KEY", false))
        }
        // Not purchased: the feedback form.
        assertEquals("https", click(R.id.ll_feedback)!!.data?.scheme)
        assertEquals(Intent.ACTION_SEND, click(R.id.ll_share)!!.action)
        open().findViewById<View>(R.id.ll_rate).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Back is checked on its own fresh activity, because finishing shows up only in
        // isFinishing.
        assertTrue(open().apply { findViewById<View>(R.id.iv_back).performClick() }.isFinishing)
    }

    @Test
    fun theChosenAppLanguageReachesTheScreens() {
        LanguageStore.saveLanguageCode(RuntimeEnvironment.getApplication(), "fr")
        // Saving the code before open() means the locale is applied while the activity is being
        // created.
        assertEquals("fr", open().resources.configuration.locales[0].language)
    }
}
