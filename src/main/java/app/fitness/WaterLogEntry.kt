/*
 * One logged water amount together with the log id it was stored under.
 */
package app.fitness

import com.google.gson.annotations.SerializedName

data class WaterLogEntry(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("logId")
    val logId: Long
)
