package app.detectobject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import translate.DetectResultRequest
import translate.DetectResultTask

/**
 * Upstream errors go to LogErrorCollector, and delayMs feeds both request and handler.
 */
suspend fun observeStateCoroutine(delayMs: Long, viewModel: DetectObjectViewModel) {
    val sessionFlow = DetectResultTask().buildFlow(DetectResultRequest(delayMs))
    sessionFlow
        .onStart(EmptyCoroutine(2))
        .catch(LogErrorCollector(viewModel))
        .collect(DetectResultHandler(viewModel, delayMs))
}
