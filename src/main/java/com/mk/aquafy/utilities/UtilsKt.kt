/*
 * Builds home-screen shortcuts for drinks and offers small number-format, color, drawable and
 * resource helpers. addShortcut makes a launch intent for DrinkShortcutActivity on an IO coroutine
 * and renders an icon with createShortcutBitmap, which uses circleCrop on the unpinned path. Back
 * on the main thread it either asks ShortcutManager to pin the shortcut or sends the legacy
 * launcher install broadcast. The shared numberFormat is built once with the default locale and
 * handed out by getNumberFormat, while createNumberFormat returns a fresh instance on each call.
 */
package com.mk.aquafy.utilities

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.mk.aquafy.R
import com.mk.aquafy.data.models.Drink
import com.mk.aquafy.day.DrinkShortcutActivity

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.hydration.DrinkHelper

import timber.log.Timber

/**
 * Built once with the default locale at load time and shared by every getNumberFormat caller, so
 * changing it affects them all; two fraction digits turn 1.2345 into 1.23.
 */
private val numberFormat: NumberFormat = DecimalFormat.getInstance(Locale.getDefault()).apply {
    maximumFractionDigits = 2
}

/**
 * A new instance each call, so a caller may change it without touching the shared formatter.
 */
fun createNumberFormat(maximumFractionDigits: Int): NumberFormat {
    return DecimalFormat.getInstance(Locale.getDefault()).apply { this.maximumFractionDigits = maximumFractionDigits }
}

fun addShortcut(ctx: Context, drink: Drink) {
    // GlobalScope ties the work to no screen's lifetime; any exception inside is caught and logged
    // at debug level, and the caller gets no result either way.
    GlobalScope.launch(Dispatchers.IO) {
        try {

            // The drink id travels as the "id" extra; CLEAR_TASK together with NEW_TASK starts the
            // activity in a fresh task.
            val intent = Intent(ctx, DrinkShortcutActivity::class.java)
                .putExtra("id", drink.id)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .setAction(Intent.ACTION_VIEW)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val shortcutManager =
                    ctx.getSystemService(ShortcutManager::class.java)
                // Launchers that cannot pin fall back to the install broadcast below.
                if (shortcutManager.isRequestPinShortcutSupported) {
                    // The id joins the app name and drink id, so repeated requests for one drink
                    // reuse the same shortcut id.
                    val id: String = ctx.getString(R.string.app_name) + "_" + drink.id

                    val shortcutBuilder =
                        ShortcutInfo.Builder(ctx, id)
                            .setShortLabel(drink.title)
                            .setIntent(intent)

                    // Pinned icons are 432x432 with a 188x188 drink image and no label.
                    val iconBmp = createShortcutBitmap(ctx, drink, true)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        shortcutBuilder.setIcon(Icon.createWithAdaptiveBitmap(iconBmp))
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        shortcutBuilder.setIcon(Icon.createWithBitmap(iconBmp))
                    }
                    // Pinning is requested on the main thread; the null callback means no
                    // confirmation is delivered.
                    withContext(Dispatchers.Main) {
                        shortcutManager.requestPinShortcut(shortcutBuilder.build(), null)
                    }
                } else {
                    // Unpinned icons are 192x192, circle-cropped and labelled.
                    val iconBmp = createShortcutBitmap(ctx, drink, false)
                    withContext(Dispatchers.Main) {
                        sendInstallBroadcast(ctx, intent, drink.title, iconBmp)
                    }
                }

            } else {
                val iconBmp = createShortcutBitmap(ctx, drink, false)
                withContext(Dispatchers.Main) {
                    sendInstallBroadcast(ctx, intent, drink.title, iconBmp)
                }
            }

        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}

/**
 * Builds the legacy install broadcast carrying the launch intent, label and bitmap; "duplicate"
 * false asks the launcher not to add a second copy.
 */
private fun sendInstallBroadcast(
    context: Context,
    intent: Intent,
    name: String,
    bitmap: Bitmap?
) {
    val launcherIntent = Intent("android.intent.action.CREATE_SHORTCUT")
    launcherIntent.putExtra("android.intent.extra.shortcut.INTENT", intent)
    launcherIntent.putExtra("android.intent.extra.shortcut.NAME", name)
    launcherIntent.putExtra("android.intent.extra.shortcut.ICON", bitmap)
    // Overwrites the action set in the constructor, so only INSTALL_SHORTCUT is sent.
    launcherIntent.action = "com.android.launcher.action.INSTALL_SHORTCUT"
    launcherIntent.putExtra("duplicate", false)
    context.sendBroadcast(launcherIntent)
}


@ColorInt
fun Context.getColor(res: Int): Int {
    return ContextCompat.getColor(this, res)
}


/**
 * A BitmapDrawable hands back its own bitmap instead of a copy; any other drawable is drawn into a
 * new ARGB bitmap of its intrinsic size, or 1x1 when it reports none.
 */
fun Drawable.drawableToBitmap(): Bitmap {
    if (this is BitmapDrawable && this.bitmap != null) {
        return bitmap
    }

    val bitmap: Bitmap = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
        Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    } else {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    val canvas = Canvas(bitmap)
    // This leaves the drawable's bounds changed after the call.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/**
 * getIdentifier yields 0 for an unknown name, and that lookup then throws instead of returning
 * null.
 */
fun String.getDrawableByName(ctx: Context): Drawable {
    return ContextCompat.getDrawable(
        ctx,
        ctx.resources.getIdentifier(this, "drawable", ctx.packageName)
    )!!
}

fun getNumberFormat() = numberFormat

fun Int.getResourceEntryName(ctx: Context): String {
    return ctx.resources.getResourceEntryName(this)
}


private fun createShortcutBitmap(context: Context, drink: Drink, pinned: Boolean): Bitmap {
    val drinkName = DrinkHelper.getName(context, drink)

    val drinkColor = DrinkHelper.getColor(context, drink)


    val drinkDrawable: Drawable = DrinkHelper.getIcon(context, drink)
    // mutate keeps the tint from spreading to other drawables that share the same resource state.
    drinkDrawable.mutate()
    drinkDrawable.setTint(drinkColor)

    var drinkBitmap: Bitmap =
        if (pinned) {
            Bitmap.createBitmap(188, 188, ARGB_8888)
        } else {
            Bitmap.createBitmap(94, 94, ARGB_8888)
        }
    var canvas = Canvas(drinkBitmap)
    drinkDrawable.setBounds(0, 0, drinkBitmap.width, drinkBitmap.height)
    drinkDrawable.draw(canvas)

    //A big canvas, representing the whole shortcut
    val backgroundBitmap =
        if (pinned) Bitmap.createBitmap(432, 432, ARGB_8888) else Bitmap.createBitmap(
            192,
            192,
            ARGB_8888
        )
    // Only the background is filled; the drink bitmap stays transparent around its shape.
    Canvas(backgroundBitmap).drawColor(
        ContextCompat.getColor(
            context,
            R.color.sheetsNightBackground
        )
    ) //Underfill

    // The result has the background's size and config, so every layer below is composed into it.
    val shortcutBitmap =
        Bitmap.createBitmap(backgroundBitmap.width, backgroundBitmap.height, backgroundBitmap.config)
    var holderCanvas = Canvas(shortcutBitmap)

    if (pinned) {//On Android 8+ we don't need a pretty icon - just a fill and a drawing. These get round-cropped by themselves.
        holderCanvas.drawBitmap(backgroundBitmap, Matrix(), null)
        // The drink is centred: (432/2 - 188/2) puts it at 122,122 when pinned, and (192/2 - 94/2)
        // puts it at 49,49 otherwise.
        holderCanvas.drawBitmap(
            drinkBitmap,
            (backgroundBitmap.width / 2 - drinkBitmap.width / 2).toFloat(),
            (backgroundBitmap.height / 2 - drinkBitmap.height / 2).toFloat(), null
        )
    } else {//Pre-oreo we need everything to fit
        // Both inputs are square, so circleCrop keeps their full size: the background becomes a
        // 192 disc and the drink a 94 disc.
        holderCanvas.drawBitmap(circleCrop(backgroundBitmap), Matrix(), null)
        holderCanvas.drawBitmap(
            circleCrop(drinkBitmap),
            (backgroundBitmap.width / 2 - drinkBitmap.width / 2).toFloat(),
            (backgroundBitmap.height / 2 - drinkBitmap.height / 2).toFloat(), null
        )

        // middle align text vertically
        var labelBitmap =
            if (pinned) Bitmap.createBitmap(432, 432, ARGB_8888) else Bitmap.createBitmap(
                192,
                192,
                ARGB_8888
            )
        // The label layer matches the shortcut size and stays transparent outside the pill.
        var labelCanvas = Canvas(labelBitmap)

        val y: Int
        val x: Float


        val fm = Paint.FontMetrics()

        // The drink color fills the pill first; the same paint is switched to white for the text
        // later.
        var paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = drinkColor
            style = Paint.Style.FILL
            isFakeBoldText = true
            textSize = 30F
            isAntiAlias = true
            getFontMetrics(fm)
        }

        // baseline offset so the text sits inside its label box
        fun Paint.getMiddleY(): Int {
            val metrics = fontMetrics
            // Rounds the full text height up and subtracts descent to get a baseline; an ascent of
            // -28 and descent of 7.5 give ceil(35.5)=36, minus 7.5 is 28.5, truncated to 28.
            return (ceil(metrics.descent - metrics.ascent).toInt() - metrics.descent).toInt()
        }

        // x/y
        x = 20F
        // The extra 5 moves the baseline further down inside the 48-pixel-high pill.
        y = paint.getMiddleY() + 5

        // The pill is as wide as the text plus 20, and the text starts at 10, leaving 10 pixels on
        // each side.
        labelCanvas.drawRoundRect(
            RectF(0f, 0f, paint.measureText(drinkName) + x, 48F),
            6f,
            6f,
            paint
        )


        labelCanvas.drawRoundRect(
            RectF(0f, 0f, paint.measureText(drinkName) + x, 48F),
            6f,
            6f,
            paint
        )

        paint.color = Color.WHITE
        labelCanvas.drawText(drinkName, 10F, y.toFloat(), paint)

        // The label is drawn at the top-left, over the cropped circle.
        holderCanvas.drawBitmap(labelBitmap, 0F, 0F, null)


    }
    return shortcutBitmap
}



/**
 * The side of the square is the smaller dimension and the radius is half of it, so a 192x192 input
 * gives radius 96. Because the input is drawn with its own rect as both source and destination, a
 * non-square input is cut from the top-left and not centred.
 */
private fun circleCrop(input: Bitmap): Bitmap {
    val canvasBitmap: Bitmap = if (input.width > input.height) {
        Bitmap.createBitmap(input.height, input.height, ARGB_8888)
    } else {
        Bitmap.createBitmap(input.width, input.width, ARGB_8888)
    }
    val canvas = Canvas(canvasBitmap)
    val paint = Paint()
    val rect = Rect(0, 0, input.width, input.height)
    var r: Float
    r = if (input.width > input.height) {
        (input.height / 2).toFloat()
    } else {
        (input.width / 2).toFloat()
    }
    paint.isAntiAlias = true
    // Starts from fully transparent pixels so only the circle keeps alpha.
    canvas.drawARGB(0, 0, 0, 0)
    paint.color = 0xff424242.toInt()
    canvas.drawCircle(r, r, r, paint)
    // With SRC_IN, input pixels survive only where the circle made the destination opaque, so the
    // grey color never shows.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(input, rect, rect, paint)
    return canvasBitmap
}
