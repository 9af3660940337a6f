/*
 * Shows the language-lens results in rvResult from the VolumeViewModel's uiState and acts as the
 * ActionHandler that ResultAdapter reports to. A row's label is spoken through a lazily built
 * SpeechController with a volume listener. At setup the Play review flow is requested and its
 * completion goes to ReviewCompleteListener. Back is routed through ResultClickListener with code
 * 0.
 */
package com.valvivia.translateapp.ui.detect_object.result

import ads.interstitial.InterstitialManager
import action.ActionHandler
import android.app.Activity
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.DetectObjectResultActivityBinding
import app.detectobject.result.ResultAdapter
import app.detectobject.result.ResultClickListener
import app.detectobject.result.ReviewCompleteListener
import app.detectobject.result.VolumeViewModel
import app.ui3.BaseActivity
import com.eztg.all.translator.R
import com.facebook.ads.VolumeStateListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.launch
import speech.SpeechController

/**
 * Result of the language lens: the picture with its boxes, one row per box (its crop and its
 * translated label, to speak or copy), then the rating row that can start the in-app review.
 */
class DetectObjectResultActivity :
    BaseActivity<DetectObjectResultActivityBinding>(R.layout.detect_object_result_activity), ActionHandler {

    /**
     * ActionHandler needs the hosting activity, and this screen is its own host.
     */
    override val realActivity: Activity
        get() = this

    val viewState: VolumeViewModel by viewModels()

    val interstitialAd = lazy { InterstitialManager(this, this) }

    /** The Play review flow's client; asked for a ReviewInfo when the screen opens. */
    lateinit var reviewManagerInstance: ReviewManager

    /** The ReviewInfo that a rating of 4 or more launches; null until one is fetched. */
    var reviewManager: ReviewInfo? = null

    /** Speaks a row's label. */
    val reviewDialog by lazy { SpeechController(this) }

    val resultAdapter = ResultAdapter()

    override fun initViews() {
        super.initViews()
        // The host is set before the adapter is attached to the list.
        resultAdapter.host = this
        // Reading reviewDialog here creates the SpeechController, and then the volume listener is
        // attached to it.
        reviewDialog.volumeListener = VolumeStateListener(this, 0)
        binding.rvResult.setBaseAdapter(resultAdapter)
        binding.rvResult.setupLayout()
        // The review request is made on every opening and completes asynchronously, so
        // reviewManager may still be null when the user rates.
        reviewManagerInstance = ReviewManagerFactory.create(this)
        reviewManagerInstance.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(this, 1))
        setupBackCallback()
    }

    override fun observeState() {
        lifecycleScope.launch {
            // Each emission replaces the whole list. The state's value is cast to a list, and a
            // null value submits null.
            viewState.uiState.collect { binding.rvResult.submitList(it.value as List<Any?>?) }
        }
    }

    override fun onBackActionCallback() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            ResultClickListener(this@DetectObjectResultActivity, 0).invoke(binding.root)
        }
    }
}
