/*
 * Drives the polling of a file translation. Each emitted value is checked for a finished url; when
 * there is none, the collector waits and then issues the translate request again for the queue id
 * it was given.
 */
package flow

import com.valvivia.translateapp.data.model.ValueInfoFile
import app.util2.AppUtils
import filepicker.SelectFileViewModel
import filepicker.translateRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects FileTranslateTask's (file info, queue id). Once the server gives the translated file's
 * url it is posted as the view model's success; until then the same queue is polled again.
 * [kind] is 1, the file-translate collector, at its only call.
 */
class AppOpenLoadedAction(
    private val viewModel: SelectFileViewModel,
    private val path: String,
    private val languageOutput: String,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not a Pair throws ClassCastException here, and so does a first element
        // that is not ValueInfoFile.
        val (info, queueId) = value as Pair<ValueInfoFile, Long>
        val url = info.url
        if (url != null) {
            AppUtils.postSuccess(viewModel.scope, url)
        } else {
            // delay suspends without blocking a thread, so the next request goes out at least 1000
            // ms after this answer.
            delay(POLL_INTERVAL_MS)
            // The request's third value is the queue to poll (FileTranslateRequest.queueId).
            translateRequest(path, languageOutput, queueId, viewModel)
        }
    }

    companion object {
        const val POLL_INTERVAL_MS = 1000L
    }
}
