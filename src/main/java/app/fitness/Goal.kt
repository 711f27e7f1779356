/*
 * Holds a goal amount and start date string, and both may be null.
 */
package app.fitness

import com.google.gson.annotations.SerializedName

data class Goal(
    @SerializedName("goal")
    val goal: Int?,
    @SerializedName("startDate")
    val startDate: String?
)
