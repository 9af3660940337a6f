/*
 * Hosts the conversation layouts in the single container flConversion and passes speech-recogniser
 * results on to SpeechInputHelper. setupViews first bumps the stored visit counter, then installs
 * ConversionFragment synchronously; later layout swaps go through replaceFragment.
 */
package com.valvivia.translateapp.ui.conversion

import android.content.Intent
import androidx.fragment.app.Fragment
import app.conversion.ConversionFragment
import app.databinding.FrameBinding
import app.support.LanguagePrefs
import app.support.SpeechInputHelper
import app.ui3.BaseActivity
import com.eztg.all.translator.R

/**
 * The conversation screen: hosts the side-by-side ConversionFragment first, and the face-to-face
 * OppositeConversionFragment when the user swaps layouts. Each visit counts up
 * count_join_conversion, which the first two visits turn into the tutorial overlay.
 */
class ConversionActivity : BaseActivity<FrameBinding>(R.layout.conversion_activity) {

    /** Set once the tutorial has been decided for this visit. */
    var isReady = false

    override fun getContainerId(): Int = R.id.flConversion

    override fun setupViews() {
        val prefs = LanguagePrefs.preferences
        // This reads and then writes the counter: the first visit stores 0 + 1 = 1 and the second
        // stores 2. apply() writes in the background, so the method does not wait for storage.
        prefs.edit().putInt("count_join_conversion", prefs.getInt("count_join_conversion", 0) + 1).apply()
        // commitNow installs the fragment before setupViews returns, so the container is filled
        // once setup ends; replaceFragment's plain commit runs later on the main thread.
        supportFragmentManager.beginTransaction().replace(getContainerId(), ConversionFragment()).commitNow()
    }

    /** Shows [fragment] in place of the current conversation layout. */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(getContainerId(), fragment).commit()
    }

    /** The recogniser started by SpeechInputHelper answers here. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first so the activity and fragment handling still happen; the helper then
        // receives the same request code, result code and data.
        SpeechInputHelper.onActivityResult(requestCode, resultCode, data)
    }
}
