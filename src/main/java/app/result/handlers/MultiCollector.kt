package app.result.handlers

import androidx.lifecycle.viewModelScope
import app.detectobject.DetectObjectViewModel
import app.detectobject.launchObserveState
import app.util2.AppUtils
import com.valvivia.translateapp.domain.models.DictionaryInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * One collector for several flows. `kind` fixes both the owner type and the value type, so a
 * mismatched pairing throws ClassCastException. Kind 1 and the default were library code merged
 * in by the optimiser; they wait, left out, in MultiCollectorLibraryCases.kt.
 */
class MultiCollector(
    val owner: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    // Each kind expects its own owner type and value type.
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as DictionaryInfo
                AppUtils.postSuccess((owner as TranslateViewModel).stateFlow, value)
            }
            2 -> {
                // Accepts Int or Long emissions alike as the queue id.
                val longValue = (value as Number).toLong()
                val now = System.currentTimeMillis()
                owner as DetectObjectViewModel
                owner.lastUpdate = now

                // Each emission cancels the pending poll and starts polling this queue id.
                owner.job?.cancel()
                owner.job =
                    launchObserveState(owner, longValue)
            }
        }
    }
}
