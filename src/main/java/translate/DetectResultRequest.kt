package translate

import app.flow.TaskRequest

/**
 * Input for DetectResultTask: the queue id that ImageTranslateTask got for the uploaded picture.
 */
class DetectResultRequest(
    val queueId: Long
) : TaskRequest
