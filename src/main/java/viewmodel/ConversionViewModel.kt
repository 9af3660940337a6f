/*
 * The whole conversation lives as the value of one MutableStateFlow of Result. Every change reads
 * that list back, builds a new list and posts it through AppUtils.postSuccess, so observers see a
 * replacement list rather than an edit in place.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.util2.AppUtils
import com.valvivia.translateapp.domain.models.ConversionInfo
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import result.Result

/**
 * The conversation of one ConversionActivity, shared by both layouts: a posted list of
 * ConversionInfo, oldest first. Posting a list to [deleteSuccess] replaces it (the broom posts an
 * empty one); [uiState] and [conversions] are the same list for the two layouts to observe.
 */
class ConversionViewModel : ViewModel() {
    val deleteSuccess: MutableStateFlow<Result> = MutableStateFlow(Result())
    val uiState: StateFlow<Result> = deleteSuccess.asStateFlow()
    val conversions: StateFlow<Result> get() = uiState

    /** The bubble being read aloud, whose speaker icon follows the speech state. */
    var current: ConversionInfo? = null

    private var nextId = 0

    /**
     * Reads the list back from the current Result. A null value gives an empty list, and any
     * element that is not a ConversionInfo is dropped.
     */
    private fun items(): List<ConversionInfo> =
        (deleteSuccess.value.value as List<*>?).orEmpty().filterIsInstance<ConversionInfo>()

    /** Adds [info] as the newest bubble, with an id of its own. */
    fun addConversion(info: ConversionInfo) {
        // Ids count up from 0 and are never reset, even after the list is replaced with an empty
        // one. Bubbles added after a clear still get ids not used before.
        info.id = nextId++
        AppUtils.postSuccess(deleteSuccess, items() + info)
    }

    /** Shows [type] on the current bubble; every other bubble goes back to idle. */
    fun updateAudio(type: VOLUMN_TYPE) {
        // With no current bubble there is no id to match, so bubbles added through addConversion
        // all go back to PREPARE.
        val id = current?.id
        AppUtils.postSuccess(deleteSuccess, items().map {
            val state = if (it.id == id) type else VOLUMN_TYPE.PREPARE
            // Items whose state is already right keep their instance; only the items that change
            // are copied.
            if (it.isAudio == state) it else it.copy(isAudio = state)
        })
    }
}
