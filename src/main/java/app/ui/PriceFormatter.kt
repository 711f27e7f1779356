/*
 * Only the price characters are styled; the " / " separator, the period and any line break are
 * appended plain, and newLine puts the break before the separator.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.mk.aquafy.R

object PriceFormatter {

/**
 * Builds a bold, colored price label, followed by " / period" when a period is given.
 */
fun buildPriceSpan(
    ctx: Context,
    price: String,
    period: String,
    newLine: Boolean
): SpannableStringBuilder {
    val color = ContextUtils.getThemeColor(ctx, R.attr.price)
    val bigBoldSpan = StyleSpan(Typeface.BOLD)
    val sizeInPx = ctx.resources.getDimensionPixelSize(R.dimen.priceSize)
    // Pixels become dp, and the span is built with dip = true, so text renders near the resource
    // size: at density 2.0, 36 px gives 18 dp, drawn as 36 px.
    val sizeInDp = pxToDp(sizeInPx)
    val sizeSpan = AbsoluteSizeSpan(sizeInDp, true)
    val colorSpan =  ForegroundColorSpan(color)

    return SpannableStringBuilder().apply {
        append(price)
        // Exclusive-exclusive bounds keep the text appended later from inheriting these spans.
        setSpan(sizeSpan, 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(colorSpan, 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(bigBoldSpan, 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (period.isNotEmpty()) {
            if (newLine)
                append("\n")
            append(" / ")

            append(SpannableStringBuilder(period))
        }

    }
}

fun format(ctx: Context, price: String, period: String, newLine: Boolean) = buildPriceSpan(ctx, price, period, newLine)
}
