package app.detectobject

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import util.catchFlow
import translate.DetectResultRequest
import translate.DetectResultTask

/**
 * Upstream errors go to LogErrorCollector, and the queue id feeds both request and handler.
 */
suspend fun observeStateCoroutine(queueId: Long, viewModel: DetectObjectViewModel) {
    val sessionFlow = DetectResultTask().buildFlow(DetectResultRequest(queueId))
    sessionFlow
        .onStart(EmptyCoroutine(2, null) as suspend FlowCollector<Any?>.() -> Unit)
        .catchFlow(LogErrorCollector(viewModel, null) as suspend (Throwable) -> Unit)
        .collect(DetectResultHandler(viewModel, queueId))
}

/** Polls the queue id in the view model's scope; the job is the one to cancel. */
fun launchObserveState(viewModel: DetectObjectViewModel, queueId: Long): Job =
    viewModel.viewModelScope.launch { observeStateCoroutine(queueId, viewModel) }
