/*
 * Builds the older result screen from an intent with the input, the translation and both language
 * codes. The test copies the translation and checks the clipboard, then taps the star twice to add
 * and remove the FavoriteStore entry. Finally it opens full text and checks that FullTextActivity
 * receives the translation under KEY_CONTENT. Favourites are cleared first so the star starts
 * unset.
 */
package com.valvivia.translateapp.ui.result_translate

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import app.support.FavoriteStore
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.result_translate.full_text.FullTextActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The old result screen that InputActivity opens: copy puts the translation on the clipboard, the
 * star toggles the favourite, and the translation opens in full text.
 */
@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {

    @Test
    fun copiesTogglesTheFavouriteAndOpensFullText() {
        FavoriteStore.preferences.edit().clear().commit()
        // These extras are what the screen reads: the input, the translation and the source and
        // target codes.
        val intent = Intent().putExtra("textInput", "thank you").putExtra("result", "[de] thank you")
            .putExtra("lgIn", "en").putExtra("lgOut", "de")
        val activity = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()

        activity.findViewById<ImageView>(R.id.ivCopyResult).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("[de] thank you", clipboard.primaryClip!!.getItemAt(0).text.toString())

        val star = activity.findViewById<ImageView>(R.id.ivFavorite)
        star.performClick()
        // The favourite is keyed by all four values, so contains must be given the same input,
        // result and codes.
        assertTrue(FavoriteStore.contains("thank you", "[de] thank you", "en", "de"))
        star.performClick()
        assertFalse(FavoriteStore.contains("thank you", "[de] thank you", "en", "de"))

        // The zoom icon passes the translation on under the KEY_CONTENT extra.
        activity.findViewById<ImageView>(R.id.ivFullResult).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FullTextActivity::class.java.name, next.component!!.className)
        assertEquals("[de] thank you", next.getStringExtra("KEY_CONTENT"))
    }
}
