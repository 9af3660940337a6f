/*
 * Checks on several screens that picking a language changes only the side it was opened for, both
 * in LanguagePrefs and in the label next to the opener. Each test starts from the pair en to es,
 * with the local TranslateServer running and camera permission granted. Most screens open the
 * LanguageSelectDialog sheet, which pick drives by typing a name into its search box and clicking
 * the first match. The offline path instead opens LanguageActivity and sets its selection
 * directly. assertPicked compares the whole stored pair, so a pick that also moves the other side
 * fails.
 */
package languagepicker

import android.Manifest
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.databinding.TakePhotoBinding
import app.databinding.TranslateInputBaseBinding
import app.support.LanguagePrefs
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.TransLanguage
import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity
import com.valvivia.translateapp.ui.language.LanguageActivity
import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity
import com.valvivia.translateapp.ui.take_photo.preview.PreviewImageOcrActivity
import com.valvivia.translateapp.ui.take_photo.result.ResultOcrActivity
import com.valvivia.translateapp.ui.text_translate.TranslatorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.TranslateServer

/** A language pick lands on its own side, in the stored pair and in the label beside the picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LanguagePicksTest {
    private lateinit var server: TranslateServer

    @Before
    fun setUp() {
        server = TranslateServer.start()
        LanguagePrefs.setFromCode("en")
        LanguagePrefs.setToCode("es")
        // Granted on the App instance before any activity is built, so screens that use the camera
        // find the permission already held.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the sheet with [opener], searches [name] and picks its row. */
    private fun pick(activity: FragmentActivity, opener: View, name: String) {
        opener.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The opener is expected to show the sheet under this tag; the cast throws if no such
        // fragment is found.
        val sheet = activity.supportFragmentManager.findFragmentByTag("LanguageSelectDialog") as LanguageSelectDialog
        val binding = sheet.binding as TranslateInputBaseBinding
        binding.inputEdit.setText(name)
        shadowOf(Looper.getMainLooper()).idle()
        // The list is measured and laid out at a fixed 1000 by 2000 px so its first rows get view
        // holders to click; position 0 is the top search match.
        binding.collectionView.measure(0, 0)
        binding.collectionView.layout(0, 0, 1000, 2000)
        // !! fails with a null pointer if the search left no rows.
        binding.collectionView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertPicked(from: String, to: String, label: TextView, code: String) {
        // Pairs compare as a whole, for example ("it" to "es") against what is stored after a
        // single source pick.
        assertEquals(from to to, LanguagePrefs.getFromCode() to LanguagePrefs.getToCode())
        // The label must show the display name LanguagePrefs gives for the picked code.
        assertEquals(LanguagePrefs.getDisplayName(code), label.text.toString())
    }

    @Test
    fun oldTranslatorSheetsSetTheirOwnSide() {
        val activity = Robolectric.buildActivity(TranslatorActivity::class.java).setup().get()
        // The second pick must keep the first: after Italian on the source side the target stays
        // es, and German then changes only the target.
        pick(activity, activity.binding.btFrom, "Italian")
        assertPicked("it", "es", activity.binding.tvFrom, "it")
        pick(activity, activity.binding.btTo, "German")
        assertPicked("it", "de", activity.binding.tvTo, "de")
    }

    @Test
    fun oldTranslatorOfflinePickersSetTheirOwnSide() {
        val activity = Robolectric.buildActivity(TranslatorActivity::class.java).setup().get()
        // A null active network makes the translator treat the device as offline, so each opener
        // starts LanguageActivity instead of the sheet.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        for ((button, code) in listOf(activity.binding.btFrom to "it", activity.binding.btTo to "de")) {
            button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The picker is built from the intent the translator started, so it reads the same
            // extras.
            val picker = Robolectric.buildActivity(LanguageActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            // The source picker offers "auto" and opens on the source; the target picker neither.
            val isSource = button == activity.binding.btFrom
            // Using the opposite value as the default makes a missing extra fail the check.
            assertEquals(isSource, picker.intent.getBooleanExtra("KEY_IS_SOURCE", !isSource))
            // The picker must open on the side's current code: en for the source and es for the
            // target, from setUp.
            assertEquals(if (isSource) "en" else "es", picker.intent.getStringExtra("KEY_CODE"))
            // Sets the selection directly instead of clicking a row, then confirms with the done
            // button.
            @Suppress("UNCHECKED_CAST")
            picker.selectedLanguage = (LanguagePrefs.getLanguages() as List<TransLanguage>).first { it.languageCode == code }
            picker.findViewById<View>(R.id.tv_done).performClick()
        }
        assertPicked("it", "de", activity.binding.tvTo, "de")
        // assertPicked checks only one label, so the source label is checked separately.
        assertEquals(LanguagePrefs.getDisplayName("it"), activity.binding.tvFrom.text.toString())
    }

    @Test
    fun cameraTranslateKeepsItsTargetPick() {
        val activity = Robolectric.buildActivity(TakePhotoActivity::class.java).setup().get()
        // The camera screen only offers a target, so the pick must leave the source at en.
        pick(activity, activity.binding.tvSelectLanguage, "German")
        assertPicked("en", "de", activity.binding.tvSelectLanguage, "de")
    }

    @Test
    fun detectObjectKeepsItsTargetPick() {
        val activity = Robolectric.buildActivity(DetectObjectActivity::class.java).setup().get()
        pick(activity, activity.binding.tvLanguageTo, "German")
        assertPicked("en", "de", activity.binding.tvLanguageTo, "de")
    }

    @Test
    fun cropScreenKeepsItsTargetPickForItsTranslation() {
        val activity = Robolectric.buildActivity(PreviewImageOcrActivity::class.java).setup().get()
        // This screen's binding is cast to TakePhotoBinding to reach its label.
        val label = (activity.binding as TakePhotoBinding).languageLabel
        pick(activity, label, "German")
        assertPicked("en", "de", label, "de")
        // The pick must also reach the view model's state, which the crop's translation uses.
        assertEquals("de", activity.viewModel.value.language)
    }

    @Test
    fun ocrResultKeepsItsTargetPick() {
        val activity = Robolectric.buildActivity(ResultOcrActivity::class.java).setup().get()
        pick(activity, activity.binding.tvLanguageDes, "German")
        assertPicked("en", "de", activity.binding.tvLanguageDes, "de")
    }
}
