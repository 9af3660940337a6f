package app.detectobject.result

import app.util2.AppUtils
import com.valvivia.translateapp.domain.models.ResultObjectInfo
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE

fun VolumeViewModel.setVolumeType(type: VOLUMN_TYPE) {
    // Work on a copy of the current list; start empty when there is none
    val currentList = (stateFlow.value.value as List<Any?>?)?.toMutableList() ?: mutableListOf()

    val index = currentList.indexOfFirst { item ->
        (item as? ResultObjectInfo)?.id == resultInfo.id
    }

    if (index != -1) {
        // The match is replaced by a copy of resultInfo, not of the list entry. With no match, the
        // list is reposted unchanged.
        currentList[index] = resultInfo.copy(isAudio = type)
    }

    AppUtils.postSuccess(stateFlow, currentList)
}
