/*
 * Holds the weight array as a nullable list of untyped values, whose elements Gson builds
 * generically.
 */
package app.fitness

import com.google.gson.annotations.SerializedName

data class Weight(
    @SerializedName("weight")
    val weight: List<Any>?
)
