/*
 * A speech player's VOLUMN_TYPE is mapped onto the speaker controls of one of four screens, and b
 * picks the screen. Kind 1 edits ResultNewActivity's binding views directly. Kinds 2 and 3 push
 * the state into a conversion fragment's view model, and any other kind pushes it into
 * DetectObjectResultActivity's viewState. Because b and c are both fields and methods, b() and c()
 * inside this class call the methods, while a bare b or c reads the field.
 */
package com.facebook.ads

import com.eztg.all.translator.R
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE
import com.valvivia.translateapp.ui.detect_object.result.DetectObjectResultActivity
import com.valvivia.translateapp.ui.result_translate.ResultNewActivity
import conversation.OppositeConversionFragment
import app.conversion.ConversionFragment
import app.util2.AppUtils

// [b] selects which kind of object [c] holds
class VolumeStateListener(@JvmField val c: Any, @JvmField val b: Int) : (VOLUMN_TYPE) -> Unit {

    /** A SpeechController's state: PLAYING shows the playing state (c), PREPARE the idle one (a). */
    override fun invoke(type: VOLUMN_TYPE) {
        // LOADING changes nothing, so whatever icon or spinner was showing stays until PLAYING or
        // PREPARE arrives.
        when (type) {
            // This calls the method c(), not the field c.
            VOLUMN_TYPE.PLAYING -> c()
            VOLUMN_TYPE.PREPARE -> a()
            VOLUMN_TYPE.LOADING -> {}
        }
    }

    /**
     * Returns the view chosen by [b] to its idle state. For 1 it shows the speaker icon again and
     * hides the spinner of the side that was speaking. For 2, 3 and any other value it sets
     * PREPARE. If [c] is not the type its branch expects, the cast throws ClassCastException.
     */
    fun a() {
        when (b) {
            1 -> {
                // Each branch casts at the moment it runs, so a wrong c fails only when a state
                // arrives, not when the listener is built.
                val activity = c as ResultNewActivity
                // isVolumeInput picks whether the source or the destination icon and spinner
                // change; the other side is left untouched.
                if (activity.isVolumeInput) {
                    AppUtils.makeVisible(activity.binding.volumeSourceIcon)
                    // When idle, the source icon goes back to the black speaker and the
                    // destination icon to the blue one.
                    activity.binding.volumeSourceIcon.setImageResource(R.drawable.ic_volume_high_black)
                    AppUtils.makeGone(activity.binding.speakSourceProgress)
                } else {
                    AppUtils.makeVisible(activity.binding.volumeDesIcon)
                    activity.binding.volumeDesIcon.setImageResource(R.drawable.ic_volume_high_blue)
                    AppUtils.makeGone(activity.binding.speakDesProgress)
                }
            }
            // Both flags are cleared before the state moves to PREPARE, so the fragment no longer
            // counts as converting or outputting.
            2 -> {
                val fragment = c as OppositeConversionFragment
                fragment.isConverting = false
                fragment.isOutputActive = false
                fragment.getConversionViewModel().updateAudio(VOLUMN_TYPE.PREPARE)
            }
            3 -> {
                val fragment = c as ConversionFragment
                // Only the view model's audio state changes here; no fields on the fragment are
                // cleared.
                fragment.viewModel.updateAudio(VOLUMN_TYPE.PREPARE)
            }
            else -> {
                // Any [b] other than 1, 2 or 3 lands here, so 0 or a negative value also expects a
                // DetectObjectResultActivity.
                val activity = c as DetectObjectResultActivity
                // The detect-object screen receives the state through viewState instead of having
                // views changed here.
                activity.viewState.updateVolumeType(VOLUMN_TYPE.PREPARE)
            }
        }
    }

    /**
     * Same body as a(), so both entry points leave the view in the same idle state.
     */
    fun b() {
        // A change to a() must be repeated here, because the two bodies are kept separately.
        when (b) {
            1 -> {
                val activity = c as ResultNewActivity
                if (activity.isVolumeInput) {
                    AppUtils.makeVisible(activity.binding.volumeSourceIcon)
                    activity.binding.volumeSourceIcon.setImageResource(R.drawable.ic_volume_high_black)
                    AppUtils.makeGone(activity.binding.speakSourceProgress)
                } else {
                    AppUtils.makeVisible(activity.binding.volumeDesIcon)
                    activity.binding.volumeDesIcon.setImageResource(R.drawable.ic_volume_high_blue)
                    AppUtils.makeGone(activity.binding.speakDesProgress)
                }
            }
            2 -> {
                val fragment = c as OppositeConversionFragment
                fragment.isConverting = false
                fragment.isOutputActive = false
                fragment.getConversionViewModel().updateAudio(VOLUMN_TYPE.PREPARE)
            }
            3 -> {
                val fragment = c as ConversionFragment
                fragment.viewModel.updateAudio(VOLUMN_TYPE.PREPARE)
            }
            else -> {
                val activity = c as DetectObjectResultActivity
                activity.viewState.updateVolumeType(VOLUMN_TYPE.PREPARE)
            }
        }
    }

    /**
     * Marks playback as started. For 1 the speaking side's icon becomes a stop button and its
     * spinner hides. The other kinds set PLAYING. Unlike a(), case 2 leaves isConverting and
     * isOutputActive as they are.
     */
    fun c() {
        when (b) {
            1 -> {
                val activity = c as ResultNewActivity
                if (activity.isVolumeInput) {
                    AppUtils.makeVisible(activity.binding.volumeSourceIcon)
                    // Both sides show the same stop icon while playing, unlike their two idle
                    // colours.
                    activity.binding.volumeSourceIcon.setImageResource(R.drawable.ic_stop)
                    // The playing side's spinner is hidden when playback starts, whatever had
                    // shown it.
                    AppUtils.makeGone(activity.binding.speakSourceProgress)
                } else {
                    AppUtils.makeVisible(activity.binding.volumeDesIcon)
                    activity.binding.volumeDesIcon.setImageResource(R.drawable.ic_stop)
                    AppUtils.makeGone(activity.binding.speakDesProgress)
                }
            }
            2 -> {
                val fragment = c as OppositeConversionFragment
                fragment.getConversionViewModel().updateAudio(VOLUMN_TYPE.PLAYING)
            }
            3 -> {
                val fragment = c as ConversionFragment
                fragment.viewModel.updateAudio(VOLUMN_TYPE.PLAYING)
            }
            else -> {
                val activity = c as DetectObjectResultActivity
                activity.viewState.updateVolumeType(VOLUMN_TYPE.PLAYING)
            }
        }
    }
}
