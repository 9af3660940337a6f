/*
 * Inflates full_text_activity through DataBindingUtil and checks that the fields of the resulting
 * FullscreenBinding are the same view instances that findViewById returns in the inflated tree.
 */
package app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.eztg.all.translator.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingInflateTest {

    @Test
    fun fullTextLayoutInflatesIntoItsBindingThroughTheAppMapper() {
        // The layout is inflated under Theme_Translator, so the theme attributes it uses resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Translator)
        val binding = DataBindingUtil.inflate<FullscreenBinding>(
            LayoutInflater.from(context), R.layout.full_text_activity, null, false
        )

        val root = binding.root
        // The root view itself is held as fullscreenFrame.
        assertSame(root, binding.fullscreenFrame)
        assertSame(root.findViewById<View>(R.id.ivBack), binding.ivBack)
        // The field name contentText differs from the id fullscreen_content; the binding still
        // maps that id to it.
        assertSame(root.findViewById<View>(R.id.fullscreen_content), binding.contentText)
        // The binding clears the layout tag once its views are found.
        assertNull(root.tag)
    }
}
