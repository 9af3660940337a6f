/*
 * A single blocking step for the flow framework. It casts the request, pauses, calls the
 * detect-result endpoint synchronously on the calling thread, and returns the labels. Each call
 * costs at least 500 ms plus the network round trip.
 */
package translate

import app.flow.FlowBuilder
import app.flow.TaskRequest
import com.valvivia.translateapp.data.model.ValueObjectDetect
import network.ApiClient
import retrofit2.Response
import com.valvivia.translateapp.data.model.DetectObjectResponse

/**
 * One poll of a queued object detection: the labels found so far, none while the server is still
 * working. The caller polls again until labels come or its time runs out.
 */
class DetectResultTask : FlowBuilder() {
    override fun produce(request: TaskRequest): ValueObjectDetect {
        // A request of any other TaskRequest type throws ClassCastException here.
        val queueId = (request as DetectResultRequest).queueId
        // A short pause between polls, so a pending queue is not asked in a tight loop.
        Thread.sleep(POLL_INTERVAL_MS)
        val response: Response<DetectObjectResponse> =
            ApiClient.translateService().getDetectResult(queueId).execute()
        // A non-2xx status fails the step, with the status code in the message.
        if (!response.isSuccessful) {
            throw Exception("Detect result failed with code: ${response.code()}")
        }
        // A 2xx answer with no body, or a body without labels, gives an empty ValueObjectDetect
        // rather than null.
        return response.body()?.valueObjectDetect ?: ValueObjectDetect()
    }

    companion object {
        const val POLL_INTERVAL_MS = 500L
    }
}
