/*
 * Shows a LanguageSelectDialog for the target side, without the auto entry, on a bare
 * AppCompatActivity. It checks that searching narrows the list and that a click hands the chosen
 * LanguageInfo to onLanguageSelected. The main looper is idled after showing, typing and clicking,
 * since each of these posts work. The list is measured and laid out by hand so its first row has a
 * view holder to click.
 */
package languagepicker

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TranslateInputBaseBinding
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.domain.models.LanguageInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageSelectDialogTest {

    @Test
    fun searchNarrowsTheSheetAndAPickReachesTheCaller() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked: LanguageInfo? = null
        val dialog = LanguageSelectDialog().apply {
            setLanguageType(LANGUAGE_TYPE.TO_TYPE)
            showAutoLanguage = false
            onLanguageSelected = { picked = it }
        }
        dialog.show(host.supportFragmentManager, "languages")
        shadowOf(Looper.getMainLooper()).idle()

        val binding = dialog.binding as TranslateInputBaseBinding
        // Typing "fre" must narrow the view model's items to French alone.
        binding.inputEdit.setText("fre")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("fr"), dialog.viewModel.items.map { (it as LanguageInfo).languageCode })

        val list: RecyclerView = binding.collectionView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // !! fails the test with a null pointer if no row was laid out at position 0.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("fr", picked?.languageCode)
    }
}
