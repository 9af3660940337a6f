/*
 * Cycles one result item's audio state and posts the rebuilt list back to the view model's state
 * flow, matching items by id.
 */
package app.detectobject.result

import app.util2.AppUtils
import com.valvivia.translateapp.domain.models.ResultObjectInfo
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE

fun VolumeViewModel.toggleVolume(info: ResultObjectInfo) {
    val current = (stateFlow.value.value as List<Any?>?)?.toMutableList()

    // Advances the selected item's state; every other item is reset to PREPARE
    val newAudioState = info.isAudio.let { audio ->
        when (audio) {
            // The next state comes from the passed info, not from the list's copy of it: PREPARE
            // gives LOADING, LOADING gives PLAYING, PLAYING gives PREPARE.
            VOLUMN_TYPE.PREPARE -> VOLUMN_TYPE.LOADING
            VOLUMN_TYPE.LOADING -> VOLUMN_TYPE.PLAYING
            VOLUMN_TYPE.PLAYING -> VOLUMN_TYPE.PREPARE
        }
    }

    // With no current list, an empty list is posted.
    val updatedList = current?.map {
        // Entries that are not ResultObjectInfo pass through unchanged.
        if (it is ResultObjectInfo) {
            if (it.id == info.id) {
                it.copy(isAudio = newAudioState)
            } else {
                it.copy(isAudio = VOLUMN_TYPE.PREPARE)
            }
        } else it
    } ?: ArrayList()

    AppUtils.postSuccess(stateFlow, updatedList)
}
