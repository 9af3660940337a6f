/*
 * Shows a piece of text from the launching intent full-screen, with the font auto-sized to fill
 * the view and a back icon that closes the screen; onCreate sets an explode exit transition first.
 */
package com.valvivia.translateapp.ui.result_translate.full_text

import android.os.Bundle
import android.transition.Explode
import android.util.TypedValue
import android.view.Window
import androidx.core.widget.TextViewCompat
import app.ui3.BaseActivity
import com.eztg.all.translator.R
import app.databinding.FullscreenBaseBinding
import app.util2.AppUtils.setClickListener

class FullTextActivity : BaseActivity<FullscreenBaseBinding>(R.layout.full_text_activity) {

    override fun setupViews() {
        super.setupViews()
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.contentText, 1, 1000000, 1, TypedValue.COMPLEX_UNIT_DIP
        )

        binding.contentText.text = intent.getStringExtra("KEY_CONTENT")
        binding.ivBack.setClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call has to come
        // before super.onCreate.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        window.exitTransition = Explode()
        super.onCreate(savedInstanceState)
    }

    companion object
}
