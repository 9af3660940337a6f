package app.result.handlers

import androidx.lifecycle.viewModelScope
import app.cache.CachedValue
import app.cache.CachedValueHolder
import app.detectobject.DetectObjectViewModel
import app.detectobject.launchObserveState
import app.util2.AppUtils
import com.valvivia.translateapp.domain.models.DictionaryInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch

/**
 * One collector for several flows. `kind` fixes both the owner type and the value type, so a
 * mismatched pairing throws ClassCastException.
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
            1 -> {
                // Null values are sent through the channel as the NULL marker.
                val v: Any = value ?: NULL
                (owner as ProducerScope<Any>).send(v)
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
            else -> {
                (owner as CachedValueHolder).current.set(value as CachedValue)
            }
        }
    }
}
