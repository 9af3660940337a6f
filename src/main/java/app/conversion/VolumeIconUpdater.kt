/*
 * Passes each speech-controller state straight to the view model's updateAudio, whatever kind the
 * updater was built with.
 */
package app.conversion

import com.valvivia.translateapp.domain.models.VOLUMN_TYPE

/**
 * The speech controller's state, shown on the bubble being read aloud. The fragment uses kind 3
 * only.
 */
internal class VolumeIconUpdater(private val fragment: ConversionFragment, private val kind: Int) : (VOLUMN_TYPE) -> Unit {
    override fun invoke(type: VOLUMN_TYPE) {
        fragment.viewModel.updateAudio(type)
    }
}
