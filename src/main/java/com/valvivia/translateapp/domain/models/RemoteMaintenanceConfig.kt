/*
 * Gson-mapped remote settings: a language lens timeout and two maintenance switches, keyed by
 * snake_case JSON names.
 */
package com.valvivia.translateapp.domain.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so JSON that omits a key leaves that default in place.
 */
@Keep
data class RemoteMaintenanceConfig (
    @SerializedName("time_out_language_lens")
    var timeOutLanguageLens: Long = 5,
    @SerializedName("is_enable_maintenance_file_translator")
    var isEnableMaintenanceFileTranslator: Boolean = false,
    @SerializedName("is_enable_maintenance_language_lens")
    var isEnableMaintenanceLanguageLens: Boolean = false
)
