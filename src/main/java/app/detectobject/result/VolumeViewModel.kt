/*
 * Holds a result screen's list state. The list lives in the Result held by stateFlow; the
 * extension functions copy it, change entries and post it back, and uiState exposes it read-only.
 * resultInfo names the item that setVolumeType rewrites, so it must be set before updateVolumeType
 * is called.
 */
package app.detectobject.result

import app.util2.AppUtils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvivia.translateapp.data.model.ValueObjectDetect
import com.valvivia.translateapp.domain.models.ResultObjectInfo
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.Result

class VolumeViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val valueObjectDetect: ValueObjectDetect? =
        savedStateHandle.get("KEY_VALUE_DETECT_OBJECT")
    val languageCode: String? =
        savedStateHandle.get("KEY_LANGUAGE_CODE_DETECT")
    val imagePath: String? =
        savedStateHandle.get("KEY_IMAGE_PATH")

    /**
     * Its value field holds the row list, which setVolumeType, toggleVolume and saveRate read as a
     * nullable List<Any?>.
     */
    val stateFlow: MutableStateFlow<Result> =
        MutableStateFlow(Result())
    val uiState: StateFlow<Result> = stateFlow.asStateFlow()

    var resultInfo: ResultObjectInfo = ResultObjectInfo()

    /**
     * Loading starts as soon as the view model is created and runs in viewModelScope, so it is
     * cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            ImagePreviewLoader(this@VolumeViewModel).load()
        }
    }

    /** The rating is sent: the rate row leaves the list. */
    fun saveRate() {
        // Boolean entries are dropped, and a null list posts an empty one.
        AppUtils.postSuccess(stateFlow, (stateFlow.value.value as List<Any?>?).orEmpty().filter { it !is Boolean })
    }

    /**
     * The matching entry is replaced by a copy of resultInfo itself with the new type; with no id
     * match the list is posted again unchanged.
     */
    fun updateVolumeType(type: VOLUMN_TYPE) {
        viewModelScope.launch {
            setVolumeType(type)
        }
    }
}
