/*
 * Wraps a nullable Goal read from the JSON key goal.
 */
package app.fitness

import com.google.gson.annotations.SerializedName

data class WaterGoal(
    @SerializedName("goal")
    val goal: Goal?
)
