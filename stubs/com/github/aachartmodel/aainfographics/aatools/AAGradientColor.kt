// Stand-in for AAChartCore-Kotlin's gradient colour tools.
package com.github.aachartmodel.aainfographics.aatools

enum class AALinearGradientDirection { ToTop }

object AAGradientColor {
    fun linearGradient(direction: AALinearGradientDirection, startColor: String, endColor: String): Map<String, Any> =
        mapOf("direction" to direction, "stops" to arrayOf(startColor, endColor))
}
