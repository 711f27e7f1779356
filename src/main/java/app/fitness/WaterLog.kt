/*
 * Wraps the single WaterLogEntry found under the JSON key waterLog.
 */
package app.fitness

import com.google.gson.annotations.SerializedName

data class WaterLog(
    @SerializedName("waterLog")
    val waterLog: WaterLogEntry
)
