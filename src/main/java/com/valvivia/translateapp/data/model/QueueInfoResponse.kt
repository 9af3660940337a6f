/*
 * Gson model for a queue reply; queueId stays null when queue_id is absent.
 */
package com.valvivia.translateapp.data.model

import com.google.gson.annotations.SerializedName

data class QueueInfoResponse(
    @SerializedName(value = "queue_id")
    var queueId: Long? = null
)
